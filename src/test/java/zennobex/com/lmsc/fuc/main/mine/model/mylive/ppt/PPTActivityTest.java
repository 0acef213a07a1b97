/*
 * Checks that the PPT screen lists the uploaded page named "Slide one" from a one-entry
 * /api/user/resource reply.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.ppt;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.fuc.main.mine.Routes;

import static zennobex.com.lmsc.fuc.main.mine.Screen.texts;

public class PPTActivityTest extends AppTest {

    @Test
    public void pptPagesListTheUploadedPages() throws Exception {
        signIn("42");
        // other is empty and content is a single image name. The music test answers the same path
        // with a different reply shape.
        server.setDispatcher(new Routes().on("/api/user/resource", "{\"status\":0,\"message\":\"ok\",\"data\":{\"count\":1,\"list\":[{\"id\":\"4\",\"name\":\"Slide one\",\"content\":\"p.png\",\"other\":\"\"}]}}"));
        Activity activity = Robolectric.buildActivity(PPTActivity.class, new Intent(RuntimeEnvironment.getApplication(), PPTActivity.class)).setup().get();
        waitUntil(() -> texts(activity).contains("Slide one"));
    }
}
