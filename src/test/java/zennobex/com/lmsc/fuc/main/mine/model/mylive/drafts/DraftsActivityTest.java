/*
 * Opens the drafts screen after calling signIn with "42" and installing the Routes dispatcher with
 * no path added. It passes once the expected date string appears among the screen's texts. setup()
 * has already driven the activity through create, start and resume when the wait begins.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.drafts;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.fuc.main.mine.Routes;

import static zennobex.com.lmsc.fuc.main.mine.Screen.texts;

public class DraftsActivityTest extends AppTest {

    @Test
    public void draftsShowTheSavedDrafts() throws Exception {
        signIn("42");
        server.setDispatcher(new Routes());
        Activity activity = Robolectric.buildActivity(DraftsActivity.class, new Intent(RuntimeEnvironment.getApplication(), DraftsActivity.class)).setup().get();
        waitUntil(() -> texts(activity).contains("2017/11/12"));
    }
}
