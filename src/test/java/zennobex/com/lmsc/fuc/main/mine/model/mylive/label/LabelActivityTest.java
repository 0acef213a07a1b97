/*
 * Checks that the label screen lists the tags from /api/album_tag. The reply holds one group,
 * "Topic", with a limit of 3 and a single tag, "History", and the test passes when that tag's name
 * shows on screen.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.label;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.fuc.main.mine.Routes;

import static zennobex.com.lmsc.fuc.main.mine.Screen.texts;

public class LabelActivityTest extends AppTest {

    @Test
    public void labelsShowTheAlbumTagGroups() throws Exception {
        signIn("42");
        // The reply nests tags under each group's list. Only the inner tag name is waited for, so
        // the group name and its limit go unchecked.
        server.setDispatcher(new Routes().on("/api/album_tag", "{\"status\":0,\"message\":\"ok\",\"data\":[{\"id\":\"1\",\"name\":\"Topic\",\"limit\":3,\"list\":[{\"id\":\"11\",\"name\":\"History\"}]}]}"));
        Activity activity = Robolectric.buildActivity(LabelActivity.class, new Intent(RuntimeEnvironment.getApplication(), LabelActivity.class)).setup().get();
        waitUntil(() -> texts(activity).contains("History"));
    }
}
