/*
 * One page of the anchor's resources, with each row able to travel between screens as a
 * Parcelable. Besides the decoded id, name, content and other, every row carries checked and
 * playStatus, which track selection and playback on the device. writeToParcel and the Parcel
 * constructor keep all six fields in one shared order.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.music;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * One page of the anchor's resources: background music, or PPT courseware (same shape).
 */
public class MusicModel extends BaseModel {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private int count;
        private List<ListEntity> list;

        public int getCount() {
            return count;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public static class ListEntity implements Parcelable {
            private String id;
            private String name;
            /** Music: the file url. PPT: a JSON array of the page image urls. */
            private String content;
            /** JSON text with extra facts, e.g. {"duration": "183"}. */
            private String other;
            /**
             * Starts false and changes only through setChecked.
             */
            private boolean checked;
            /** 0 stopped, 1 playing, 2 paused. */
            private int playStatus;

            /**
             * Leaves every field at its default: null text, false and 0.
             */
            public ListEntity() {
            }

            /**
             * Reads the fields in exactly the order writeToParcel wrote them; swapping a field, or
             * adding one on one side only, would shift every later value.
             */
            protected ListEntity(Parcel in) {
                id = in.readString();
                name = in.readString();
                content = in.readString();
                other = in.readString();
                // A boolean travels as one byte, 1 for true and 0 for false, so checked true is
                // written as 1 and reads back as true.
                checked = in.readByte() != 0;
                playStatus = in.readInt();
            }

            /**
             * Parcel needs this public static CREATOR to rebuild rows, whole arrays included
             * through newArray.
             */
            public static final Creator<ListEntity> CREATOR = new Creator<ListEntity>() {
                @Override
                public ListEntity createFromParcel(Parcel in) {
                    return new ListEntity(in);
                }

                @Override
                public ListEntity[] newArray(int size) {
                    return new ListEntity[size];
                }
            };

            @Override
            public int describeContents() {
                // No file descriptors are written, so the content flags are 0.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(name);
                dest.writeString(content);
                dest.writeString(other);
                // The on-device state is parcelled too, so a row handed to another screen keeps
                // its selection and playback status.
                dest.writeByte((byte) (checked ? 1 : 0));
                dest.writeInt(playStatus);
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getContent() {
                return content;
            }

            public String getOther() {
                return other;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public int getPlayStatus() {
                return playStatus;
            }

            public void setPlayStatus(int playStatus) {
                this.playStatus = playStatus;
            }
        }
    }
}
