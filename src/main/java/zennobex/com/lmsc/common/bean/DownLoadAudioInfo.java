/*
 * Keeps one audio's metadata as a Realm row, together with its download progress: the save path, a
 * state code, the bytes read so far and the expected total. DownloadManager sends readLength as
 * the start of a ranged request, so a paused download resumes where it stopped. downLoadAlbumInfo
 * links the audio to its album row. playStatus is excluded from Realm, so it exists only on this
 * object and starts at 0 on any copy read back from the database.
 */
package zennobex.com.lmsc.common.bean;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

/**
 * One downloaded (or downloading) audio, kept in the Realm by its id.
 * State: 1 downloading, 2 or 3 paused, 4 waiting, 5 error, 6 done. Play status (not stored): 0 idle,
 * 1 playing, 2 paused.
 */
public class DownLoadAudioInfo extends RealmObject {
    /**
     * This is the Realm primary key. DownloadManager also uses the same id as the key of its
     * running tasks.
     */
    @PrimaryKey
    private String id;
    private String url;
    private String duration;
    private String file_size;
    private String anchor_uid;
    private String album_id;
    private String title;
    private String price;
    private String cover_image;
    private String play_times;
    private String has_favorite;
    private String favorite;
    private String comment;
    /**
     * The file the bytes are written to. DownloadManager creates its parent folders and deletes
     * the file before downloading again from the start.
     */
    private String savePath;
    /**
     * Link to the album row. It may be null, and getAlbumTitle allows for that.
     */
    private DownLoadAlbumInfo downLoadAlbumInfo;
    private int state;
    /**
     * Bytes already on disk. For example, 2000 makes DownloadManager send the range "bytes=2000-".
     */
    private long readLength;
    /**
     * Expected full length in bytes, or 0 when the server reported no length. Listeners receive it
     * together with readLength.
     */
    private long countLength;
    /**
     * Realm ignores this field, so it is never stored and reads back as 0 (idle).
     */
    @Ignore
    private int playStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getFile_size() {
        return file_size;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }

    public String getAnchor_uid() {
        return anchor_uid;
    }

    public void setAnchor_uid(String anchor_uid) {
        this.anchor_uid = anchor_uid;
    }

    public String getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(String album_id) {
        this.album_id = album_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCover_image() {
        return cover_image;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public String getPlay_times() {
        return play_times;
    }

    public void setPlay_times(String play_times) {
        this.play_times = play_times;
    }

    public String getHas_favorite() {
        return has_favorite;
    }

    public void setHas_favorite(String has_favorite) {
        this.has_favorite = has_favorite;
    }

    public String getFavorite() {
        return favorite;
    }

    public void setFavorite(String favorite) {
        this.favorite = favorite;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public DownLoadAlbumInfo getDownLoadAlbumInfo() {
        return downLoadAlbumInfo;
    }

    public void setDownLoadAlbumInfo(DownLoadAlbumInfo downLoadAlbumInfo) {
        this.downLoadAlbumInfo = downLoadAlbumInfo;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getReadLength() {
        return readLength;
    }

    public void setReadLength(long readLength) {
        this.readLength = readLength;
    }

    public long getCountLength() {
        return countLength;
    }

    public void setCountLength(long countLength) {
        this.countLength = countLength;
    }

    public int getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }

    /** Title of the album the audio belongs to. */
    public String getAlbumTitle() {
        return downLoadAlbumInfo == null ? null : downLoadAlbumInfo.getTitle();
    }
}
