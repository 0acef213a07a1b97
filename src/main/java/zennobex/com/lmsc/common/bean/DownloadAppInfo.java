/*
 * Tracks one app-update download as a Realm row: the source url, the file path, a state code, the
 * bytes read, the expected length and an md5 string. Because the row is keyed by versionCode, the
 * progress of each version lives in at most one row.
 */
package zennobex.com.lmsc.common.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Progress of one app-update download, kept per version code.
 * State: 1 downloading, 3 failed or stopped, 4 write error, 5 done.
 */
public class DownloadAppInfo extends RealmObject {
    /**
     * This is the primary key, so no two rows can hold the same version code.
     */
    @PrimaryKey
    private int versionCode;
    private String url;
    private String savePath;
    private int state;
    /**
     * Both lengths are byte counts, stored as long so files larger than 2 GB still fit.
     */
    private long readLength;
    private long countLength;
    private String md5;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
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

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
