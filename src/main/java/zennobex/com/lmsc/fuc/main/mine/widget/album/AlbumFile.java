/*
 * One device image as the picker keeps it: path, MIME type, size, duration, width, height and a
 * checked flag. The setters are used while reading the media store, and Parcelable support lets
 * lists of these files travel in Intents and Bundles.
 */
package zennobex.com.lmsc.fuc.main.mine.widget.album;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One image on the device, as the album picker lists and returns it.
 */
public class AlbumFile implements Parcelable {

    private String path;
    private String mimeType;
    private long size;
    private long duration;
    private int width;
    private int height;
    private boolean checked;

    public AlbumFile() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding or moving a field
     * means changing both methods the same way, or every later field is read wrongly.
     */
    protected AlbumFile(Parcel in) {
        path = in.readString();
        mimeType = in.readString();
        size = in.readLong();
        duration = in.readLong();
        width = in.readInt();
        height = in.readInt();
        // The flag travels as one byte, 1 for checked and 0 otherwise, and any nonzero byte reads
        // back as true.
        checked = in.readByte() != 0;
    }

    public static final Creator<AlbumFile> CREATOR = new Creator<AlbumFile>() {
        @Override
        public AlbumFile createFromParcel(Parcel in) {
            return new AlbumFile(in);
        }

        @Override
        public AlbumFile[] newArray(int size) {
            // Returns an array of nulls, which the parcel code then fills.
            return new AlbumFile[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(mimeType);
        dest.writeLong(size);
        dest.writeLong(duration);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
