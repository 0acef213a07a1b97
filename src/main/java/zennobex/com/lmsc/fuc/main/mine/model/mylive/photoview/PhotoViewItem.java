/*
 * Carries an image URL and a fallback image resource id through a Parcel, so an item can be passed
 * in Intents or Bundles.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.photoview;

import android.os.Parcel;
import android.os.Parcelable;

public class PhotoViewItem implements Parcelable {
    public static final Creator<PhotoViewItem> CREATOR = new Creator<PhotoViewItem>() {
        @Override
        public PhotoViewItem createFromParcel(Parcel in) {
            return new PhotoViewItem(in);
        }

        @Override
        public PhotoViewItem[] newArray(int size) {
            return new PhotoViewItem[size];
        }
    };
    public String imageUrl;
    public int defaultImageRes;

    public PhotoViewItem() {
    }

    /**
     * Fields are read in the same order writeToParcel writes them, string then int; changing one
     * order without the other mixes up the values.
     */
    protected PhotoViewItem(Parcel in) {
        this.imageUrl = in.readString();
        this.defaultImageRes = in.readInt();
    }

    @Override
    public int describeContents() {
        // Zero declares no special objects such as file descriptors in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imageUrl);
        dest.writeInt(this.defaultImageRes);
    }
}
