/*
 * Calls the common service directly and blocks for its first emission, then reads the request the
 * mock backend recorded to see which query parameters, headers and body the app attached.
 */
package zennobex.com.lmsc.fuc;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;
import zennobex.com.lmsc.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** MowApplication.UserIdInterceptor: the signed-in user's user_id and sign go with every request but those marked needUserId:false. */
public class UserIdInterceptorTest extends AppTest {

    private static final String OK = "{\"status\":0,\"message\":\"ok\",\"data\":{\"onoff\":1}}";

    @Test
    public void signedInRequestCarriesUserIdAndSign() throws Exception {
        signIn("9");
        reply(OK);
        // blockingFirst waits for the reply, so the request is already recorded when it is taken.
        MowApplication.getDataManager().mCommonService.getIsShowLayout().blockingFirst();
        HttpUrl url = request().getRequestUrl();
        assertEquals("9", url.queryParameter("user_id"));
        assertEquals("sign-9", url.queryParameter("sign"));
    }

    @Test
    public void signedOutRequestCarriesNoUser() throws Exception {
        reply(OK);
        MowApplication.getDataManager().mCommonService.getIsShowLayout().blockingFirst();
        // Without signIn no user id is stored, so the parameter is absent.
        assertNull(request().getRequestUrl().queryParameter("user_id"));
    }

    @Test
    public void needUserIdFalseRequestCarriesNoUserNorTheMarker() throws Exception {
        signIn("9");
        reply(OK);
        Map<String, Object> feedback = new HashMap<>();
        feedback.put("content", "Nice app");
        MowApplication.getDataManager().mCommonService.getRequestSuggestionUrl(feedback).blockingFirst();
        RecordedRequest request = request();
        assertEquals("/api/feedback/add", request.getRequestUrl().encodedPath());
        assertNull(request.getRequestUrl().queryParameter("user_id"));
        assertNull(request.getRequestUrl().queryParameter("sign"));
        // The request reaches the backend without the marker header, and its form body holds only
        // the caller's field.
        assertNull(request.getHeader(MowApplication.HEADER_NEED_USER_ID));
        assertEquals("content=Nice%20app", request.getBody().readUtf8());
    }
}
