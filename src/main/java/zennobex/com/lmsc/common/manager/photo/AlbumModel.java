package zennobex.com.lmsc.common.manager.photo;

/**
 * A photo album on the device: its name, how many photos it has, its latest photo, and whether it
 * is the one shown.
 */
public class AlbumModel {
    private String name;
    private int count;
    private String recent;
    private boolean isCheck;

    public AlbumModel(String name, int count, String recent) {
        this.name = name;
        this.count = count;
        // Path of the album's latest photo; null for an empty album.
        this.recent = recent;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public void increaseCount() {
        // Photos are counted one at a time as media rows are read.
        count++;
    }

    public String getRecent() {
        return recent;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
