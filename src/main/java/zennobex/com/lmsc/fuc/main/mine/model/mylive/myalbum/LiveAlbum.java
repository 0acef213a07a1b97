/*
 * One page of the anchor's albums, with rows that can also be built locally. Each row is a
 * MultiItemEntity, so a list adapter can read itemType to pick its layout. Each row is also a
 * Parcelable, so it can pass between screens, and the Parcel constructor and writeToParcel must
 * keep the same field order.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.myalbum;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import zennobex.com.lmsc.lib.common.adapter.entity.MultiItemEntity;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * One page of the anchor's albums.
 */
public class LiveAlbum extends BaseModel {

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

        public static class ListEntity implements MultiItemEntity, Parcelable {
            private String id;
            private String title;
            private String cover_image;
            private String price;
            private String updated_at;
            /** 0 an album row, 1 the "add album" row of the album chooser. */
            private int itemType;

            /**
             * Leaves itemType at 0 unless the reply sets it.
             */
            public ListEntity() {
            }

            /**
             * Builds a row with only its type set, for example new ListEntity(1) for the add row.
             * Its id, title and other text stay null, so binding that type should not rely on
             * them.
             */
            public ListEntity(int itemType) {
                this.itemType = itemType;
            }

            /**
             * Must read in the order writeToParcel writes: five strings, then the int itemType.
             */
            protected ListEntity(Parcel in) {
                id = in.readString();
                title = in.readString();
                cover_image = in.readString();
                price = in.readString();
                updated_at = in.readString();
                itemType = in.readInt();
            }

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
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(title);
                dest.writeString(cover_image);
                dest.writeString(price);
                dest.writeString(updated_at);
                // itemType is parcelled too, so an add row stays an add row after crossing
                // screens.
                dest.writeInt(itemType);
            }

            @Override
            public int getItemType() {
                // Returns the stored type as set by the constructor or the reply; no value is
                // checked.
                return itemType;
            }

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCover_image() {
                return cover_image;
            }

            public String getPrice() {
                return price;
            }

            public String getUpdated_at() {
                return updated_at;
            }
        }
    }
}
