/*
 * Holds one published version record, its version and its apk location, and carries it between
 * Android components as a Parcelable.
 */
package zennobex.com.lmsc.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A published app version: its version code and where its apk is.
 */
public class AppVersion implements Parcelable {
    public String version;
    public String versionUrl;

    public AppVersion() {
    }

    /**
     * Reads the two strings in the same order writeToParcel writes them. The two orders must
     * change together, or the fields swap.
     */
    protected AppVersion(Parcel in) {
        this.version = in.readString();
        this.versionUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.version);
        dest.writeString(this.versionUrl);
    }

    public static final Creator<AppVersion> CREATOR = new Creator<AppVersion>() {
        @Override
        public AppVersion createFromParcel(Parcel source) {
            return new AppVersion(source);
        }

        @Override
        public AppVersion[] newArray(int size) {
            return new AppVersion[size];
        }
    };
}
