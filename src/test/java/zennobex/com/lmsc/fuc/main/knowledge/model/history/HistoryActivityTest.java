/*
 * Checks the play history screen, whose list comes from the default Realm rather than from the
 * server. The @Before method replaces every stored HistoryModel with one known album whose audio
 * field holds a JSON list of two parts. Each test opens HistoryActivity through open(), which
 * waits until that album's title is on screen. Tapping the row starts the audio player with the
 * saved position, progress and parts when signed in, and the sign-in screen otherwise.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.history;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import io.realm.Realm;
import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.fuc.login_register.login.LoginActivity;
import zennobex.com.lmsc.fuc.main.knowledge.Screen;
import zennobex.com.lmsc.fuc.main.knowledge.model.audioplay.AudioPlayActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.SpecialDetailsModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Play history: the albums played on this device, read from the Realm, each reopening its player. */
public class HistoryActivityTest extends AppTest {

    @Before
    public void storeOnePlayedAlbum() {
        HistoryModel album = new HistoryModel();
        album.setId("a1");
        album.setTitle("Rome");
        album.setContent("Ann");
        album.setTime("2026-12-01");
        album.setProgress(45);
        album.setPosition(1);
        // Stored as a JSON string; the tap test expects it to reach the player as a list of
        // AudioBean objects, with index 1 titled "Part two".
        album.setAudio("[{\"id\":\"u1\",\"title\":\"Part one\"},{\"id\":\"u2\",\"title\":\"Part two\"}]");
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Deleting every row inside the same transaction keeps albums from other tests out of the
        // list, so the screen shows exactly this one album.
        realm.where(HistoryModel.class).findAll().deleteAllFromRealm();
        realm.copyToRealmOrUpdate(album);
        realm.commitTransaction();
    }

    private Activity open() throws Exception {
        final Activity history = Robolectric.buildActivity(HistoryActivity.class, new Intent()).setup().get();
        waitUntil(() -> Screen.find(history.getWindow().getDecorView(), "Rome") != null);
        return history;
    }

    @Test
    public void playHistoryListsPlayedAlbumsAndResumesOne() throws Exception {
        signIn("42");
        Activity history = open();
        List<String> texts = Screen.texts(history.getWindow().getDecorView());
        // Progress 45 is shown as 已播：45%, and title, content and time each appear as their own
        // text.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("播放历史", "Rome", "Ann", "2026-12-01", "已播：45%")));

        Screen.tapRow(history.getWindow().getDecorView(), "Rome");
        Intent play = shadowOf(history).getNextStartedActivity();
        assertEquals(AudioPlayActivity.class.getName(), play.getComponent().getClassName());
        // The -1 defaults make a missing extra fail; the stored position 1 and progress 45 must
        // come through unchanged.
        assertEquals(1, play.getIntExtra("position", -1));
        assertEquals(45, play.getIntExtra("progress", -1));
        List<SpecialDetailsModel.DataBean.AudioBean> audio = (List<SpecialDetailsModel.DataBean.AudioBean>) play.getSerializableExtra("InfoActivity");
        assertEquals("Part two", audio.get(1).getTitle());
    }

    @Test
    public void signedOutTapOpensSignInInstead() throws Exception {
        // No signIn here, so the tap has to lead to LoginActivity.
        Activity history = open();
        Screen.tapRow(history.getWindow().getDecorView(), "Rome");
        assertEquals(LoginActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
        // A second empty read proves the tap started only the sign-in screen and not the player as
        // well.
        assertEquals(null, shadowOf(history).getNextStartedActivity());
    }
}
