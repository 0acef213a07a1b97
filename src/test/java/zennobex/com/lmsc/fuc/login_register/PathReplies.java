package zennobex.com.lmsc.fuc.login_register;

import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** Test backend answering by request path (for requests the app sends side by side). */
public class PathReplies extends Dispatcher {

    private final Map<String, String> mReplies = new HashMap<>();
    private boolean mOthersFail;

    /** Paths not named get a 404 (a failed request) instead of a bare ok. */
    public PathReplies othersFail() {
        mOthersFail = true;
        return this;
    }

    public PathReplies on(String path, String data) {
        // Wrapped in the status 0 envelope. A later on() for the same path replaces the earlier
        // reply.
        mReplies.put(path, "{\"status\":0,\"message\":\"ok\",\"data\":" + data + "}");
        return this;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        // Keyed by the encoded path only, so query strings don't change the answer.
        String body = mReplies.get(request.getRequestUrl().encodedPath());
        if (body == null && mOthersFail) return new MockResponse().setResponseCode(404);
        // Unnamed paths get an ok with no data unless othersFail was set.
        return new MockResponse().setBody(body != null ? body : "{\"status\":0,\"message\":\"ok\"}");
    }

    /** The sign-in/register reply for user 42, and the chat token the app then asks for. */
    public static PathReplies signedInAs42() {
        // One reply serves all three sign-in paths, so any way in ends as user 42 with sign s42.
        String user = "{\"auth\":{\"user_id\":\"42\",\"sign\":\"s42\"},\"nickname\":\"Li\"}";
        return new PathReplies().on("/api/user/login", user).on("/api/user/register/account", user)
                .on("/api/user/login/wechat", user)
                .on("/api/chat/token", "{\"token\":\"42\"}");
    }
}
