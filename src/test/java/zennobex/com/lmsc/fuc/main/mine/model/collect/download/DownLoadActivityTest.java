/*
 * Seeds the audio database with downloads before the download screen starts. One test stores a
 * finished audio linked to its album and expects the album row. The other stores a half-downloaded
 * audio and expects it listed as paused on the third page. Both read texts through the
 * WalletRecordsTest helper.
 */
package zennobex.com.lmsc.fuc.main.mine.model.collect.download;

import android.app.Activity;

import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.bean.DownLoadAlbumInfo;
import zennobex.com.lmsc.common.bean.DownLoadAudioInfo;
import zennobex.com.lmsc.common.data.download.DownloadManager;
import zennobex.com.lmsc.common.data.realm.AudioDataBase;
import zennobex.com.lmsc.fuc.MowApplication;

import static zennobex.com.lmsc.fuc.main.mine.model.mywellet.WalletRecordsTest.texts;

public class DownLoadActivityTest extends AppTest {

    @Test
    public void downloadedAudioListsItsAlbum() throws Exception {
        signIn("7");
        // The album is attached to the audio through setDownLoadAlbumInfo, so saving the audio
        // alone carries both records.
        DownLoadAlbumInfo album = new DownLoadAlbumInfo();
        album.setAlbumId("a77");
        album.setTitle("宋词选读");
        album.setAudioTitle("第一讲");
        album.setAudio_num("1");
        DownLoadAudioInfo audio = new DownLoadAudioInfo();
        audio.setId("s77");
        audio.setAlbum_id("a77");
        audio.setTitle("第一讲");
        audio.setDownLoadAlbumInfo(album);
        audio.setState(AudioDataBase.STATE_DONE);
        // Saved before the activity is built, so the screen finds it when it loads.
        MowApplication.getDataManager().mAudioDataBase.saveAudio(audio);

        Activity activity = Robolectric.buildActivity(DownLoadActivity.class).setup().get();
        // The expected row shows the album title followed by the audio title.
        waitUntil(() -> texts(activity.getWindow().getDecorView()).contains("[宋词选读][第一讲]"));
        // "1集" comes from the album's audio_num "1".
        waitUntil(() -> texts(activity.getWindow().getDecorView()).contains("[1集]"));
    }

    @Test
    public void unfinishedDownloadIsListedAsPaused() throws Exception {
        signIn("7");
        DownLoadAudioInfo audio = new DownLoadAudioInfo();
        audio.setId("s78");
        audio.setAlbum_id("a78");
        audio.setTitle("第二讲");
        audio.setReadLength(512);
        // 512 of 1024 bytes, half done.
        audio.setCountLength(1024);
        audio.setState(DownloadManager.STATE_DOWNLOADING);
        MowApplication.getDataManager().mAudioDataBase.saveAudio(audio);

        // The view pager's third page, index 2, holds this row.
        Activity activity = Robolectric.buildActivity(DownLoadActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(2);
        // no download task runs after a restart, so the row is marked paused
        waitUntil(() -> texts(activity.getWindow().getDecorView()).contains("[已暂停][第二讲][][512.000B/1.000KB]"));
    }
}
