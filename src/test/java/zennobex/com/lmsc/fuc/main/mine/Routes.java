/*
 * Serves canned JSON by request path. Tests chain on calls to register routes, and the mock server
 * calls dispatch for each request.
 */
package zennobex.com.lmsc.fuc.main.mine;

import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** Backend replies by request path, for screens that send several requests in no fixed order. */
public class Routes extends Dispatcher {

    /**
     * Keys are exact paths, so calling on again for the same path replaces the earlier reply.
     */
    private final Map<String, String> replies = new HashMap<>();

    public Routes on(String path, String json) {
        replies.put(path, json);
        return this;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        // encodedPath leaves out the query string, so paging parameters don't affect the match.
        // "/api/user/anchor" and "/api/user/anchor/save" stay separate routes, and any path with
        // no route gets a 404.
        String json = replies.get(request.getRequestUrl().encodedPath());
        return json == null ? new MockResponse().setResponseCode(404)
                : new MockResponse().setBody(json).setHeader("Content-Type", "application/json");
    }
}
