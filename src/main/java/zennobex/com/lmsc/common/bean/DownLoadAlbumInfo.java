/*
 * Stores one album's details as a Realm object keyed by albumId, together with the list of its
 * downloaded audio rows. The counts and favourite flags are held as strings.
 */
package zennobex.com.lmsc.common.bean;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * An album of which audios were downloaded, kept in the Realm by its id; audios are its downloaded
 * audios.
 */
public class DownLoadAlbumInfo extends RealmObject {
    /**
     * This is the Realm primary key, so no two stored albums can share an albumId.
     */
    @PrimaryKey
    private String albumId;
    private String title;
    private String audioTitle;
    private String cover_image;
    private String audio_num;
    private String favorite;
    private String has_favorite;
    /**
     * Starts as an empty list rather than null, so audios can be added to a new album before it is
     * stored.
     */
    private RealmList<DownLoadAudioInfo> audios = new RealmList<>();

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAudioTitle() {
        return audioTitle;
    }

    public void setAudioTitle(String audioTitle) {
        this.audioTitle = audioTitle;
    }

    public String getCover_image() {
        return cover_image;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public String getAudio_num() {
        return audio_num;
    }

    public void setAudio_num(String audio_num) {
        this.audio_num = audio_num;
    }

    public String getFavorite() {
        return favorite;
    }

    public void setFavorite(String favorite) {
        this.favorite = favorite;
    }

    public String getHas_favorite() {
        return has_favorite;
    }

    public void setHas_favorite(String has_favorite) {
        this.has_favorite = has_favorite;
    }

    /**
     * Accessors for the audios list. They read and write the field directly under these names.
     */
    public RealmList<DownLoadAudioInfo> realmGet$audios() {
        return audios;
    }

    public void realmSet$audios(RealmList<DownLoadAudioInfo> audios) {
        this.audios = audios;
    }
}
