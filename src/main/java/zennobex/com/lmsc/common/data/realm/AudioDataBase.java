/*
 * Keeps the app's downloaded audios and their albums in the default Realm. Each call opens its own
 * Realm instance and closes it before returning. The read and delete calls run inside Observables,
 * so the work happens on whatever scheduler they are subscribed on. Reads return detached copies,
 * which stay usable after the Realm is closed. saveAudio adds an audio to its album's list only
 * when the audio is in the finished state. The deletes remove the files on disk along with the
 * rows, and drop an album once no audio row refers to it.
 */
package zennobex.com.lmsc.common.data.realm;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import zennobex.com.lmsc.common.bean.DownLoadAlbumInfo;
import zennobex.com.lmsc.common.bean.DownLoadAudioInfo;

/**
 * Downloaded audios and their albums, kept in the Realm; an audio with state 6 is downloaded and
 * listed in its album.
 */
public class AudioDataBase {
    /**
     * The state value that marks an audio as fully downloaded; only audios in this state are added
     * to an album's list or returned by getDownLoadAudios.
     */
    public static final int STATE_DONE = 6;

    /**
     * Emits every stored album that lists at least one audio, each as a detached copy.
     */
    public Observable<List<DownLoadAlbumInfo>> getDownLoadAlbums() {
        return Observable.fromCallable(new Callable<List<DownLoadAlbumInfo>>() {
            @Override
            public List<DownLoadAlbumInfo> call() {
                Realm realm = Realm.getDefaultInstance();
                List<DownLoadAlbumInfo> albums = new ArrayList<>();
                for (DownLoadAlbumInfo album : realm.where(DownLoadAlbumInfo.class).findAll()) {
                    // Albums whose audio list is empty are left out, even though the album row is
                    // still stored.
                    if (!album.realmGet$audios().isEmpty()) {
                        albums.add(realm.copyFromRealm(album));
                    }
                }
                realm.close();
                return albums;
            }
        });
    }

    /**
     * Emits detached copies of the audios in state STATE_DONE; audios in any other state are not
     * included.
     */
    public Observable<List<DownLoadAudioInfo>> getDownLoadAudios() {
        return Observable.fromCallable(new Callable<List<DownLoadAudioInfo>>() {
            @Override
            public List<DownLoadAudioInfo> call() {
                Realm realm = Realm.getDefaultInstance();
                List<DownLoadAudioInfo> audios = realm.copyFromRealm(
                        realm.where(DownLoadAudioInfo.class).equalTo("state", STATE_DONE).findAll());
                realm.close();
                return audios;
            }
        });
    }

    /** Deletes the album with its audios and their files; emits whether it was there. */
    public Observable<Boolean> deleteAlbum(final String albumId) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Realm realm = Realm.getDefaultInstance();
                realm.beginTransaction();
                // Audios are found by their album_id field, not through the album's list, so
                // audios that were never listed in the album are deleted too.
                for (DownLoadAudioInfo audio : realm.where(DownLoadAudioInfo.class).equalTo("album_id", albumId).findAll()) {
                    deleteFile(audio.getSavePath());
                    audio.deleteFromRealm();
                }
                // The result reports only whether an album row was removed. An album id that
                // matches only audio rows still has those audios and files deleted, but emits
                // false.
                boolean deleted = realm.where(DownLoadAlbumInfo.class).equalTo("albumId", albumId).findAll().deleteAllFromRealm();
                realm.commitTransaction();
                realm.close();
                return deleted;
            }
        });
    }

    /** Deletes the audio and its file, and its album once it has no audio left; emits whether it was there. */
    public Observable<Boolean> deleteAudio(final String audioId) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Realm realm = Realm.getDefaultInstance();
                realm.beginTransaction();
                // The two-argument overload does the work and relies on this open transaction.
                boolean deleted = deleteAudio(realm, audioId);
                realm.commitTransaction();
                realm.close();
                return deleted;
            }
        });
    }

    /**
     * True only when a row exists, it has a save path, and that file is present. A row whose file
     * was removed gives false.
     */
    public boolean isFileExists(String audioId) {
        DownLoadAudioInfo audio = findAudio(audioId);
        return audio != null && !TextUtils.isEmpty(audio.getSavePath()) && new File(audio.getSavePath()).exists();
    }

    /** A detached copy of the stored audio, or null. */
    public DownLoadAudioInfo findAudio(String audioId) {
        Realm realm = Realm.getDefaultInstance();
        DownLoadAudioInfo audio = realm.where(DownLoadAudioInfo.class).equalTo("id", audioId).findFirst();
        DownLoadAudioInfo copy = audio == null ? null : realm.copyFromRealm(audio);
        realm.close();
        return copy;
    }

    /** Stores the audio; a downloaded one is also listed in its album. */
    public void saveAudio(DownLoadAudioInfo info) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        DownLoadAlbumInfo newAlbum = info.getDownLoadAlbumInfo();
        // When an album with the same id is already stored, the incoming album takes over that
        // album's audio list. copyToRealmOrUpdate then keeps the audios already listed instead of
        // replacing them with the incoming album's list.
        if (newAlbum != null) {
            DownLoadAlbumInfo storedAlbum = realm.where(DownLoadAlbumInfo.class)
                    .equalTo("albumId", newAlbum.getAlbumId()).findFirst();
            // Skipped when the incoming album is the stored managed object itself, because its
            // list is already the stored one.
            if (storedAlbum != null && storedAlbum != newAlbum) {
                newAlbum.realmSet$audios(storedAlbum.realmGet$audios());
            }
        }
        DownLoadAudioInfo stored = realm.copyToRealmOrUpdate(info);
        DownLoadAlbumInfo album = stored.getDownLoadAlbumInfo();
        // contains stops a second save of the same finished audio from listing it twice.
        if (info.getState() == STATE_DONE && album != null && !album.realmGet$audios().contains(stored)) {
            album.realmGet$audios().add(stored);
        }
        realm.commitTransaction();
        realm.close();
    }

    /** Deletes the audio's row and file, and its album once empty; within a write transaction. */
    public boolean deleteAudio(Realm realm, String audioId) {
        DownLoadAudioInfo audio = realm.where(DownLoadAudioInfo.class).equalTo("id", audioId).findFirst();
        if (audio == null) {
            return false;
        }
        deleteFile(audio.getSavePath());
        // The album id and album link are read before deleteFromRealm, because the managed audio
        // can no longer be read once it is deleted.
        String albumId = audio.getAlbum_id();
        DownLoadAlbumInfo album = audio.getDownLoadAlbumInfo();
        if (album != null) {
            album.realmGet$audios().remove(audio);
        }
        audio.deleteFromRealm();
        // The count includes audio rows in every state, so an album stays while any unfinished
        // audio still refers to it.
        if (albumId != null && realm.where(DownLoadAudioInfo.class).equalTo("album_id", albumId).count() == 0) {
            realm.where(DownLoadAlbumInfo.class).equalTo("albumId", albumId).findAll().deleteAllFromRealm();
        }
        return true;
    }

    /**
     * An empty or null path is skipped; whether the file was actually deleted is not checked.
     */
    private static void deleteFile(String path) {
        if (!TextUtils.isEmpty(path)) {
            new File(path).delete();
        }
    }
}
