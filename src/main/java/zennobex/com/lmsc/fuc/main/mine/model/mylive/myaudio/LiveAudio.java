/*
 * One page of the anchor's audio works: a count and rows with title, album title, cover, price,
 * length and creation time, all as text. Because the length is text, showing it as minutes needs
 * parsing first; "183", for example, becomes 3:03.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.myaudio;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * One page of the anchor's audio works.
 */
public class LiveAudio extends BaseModel {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private int count;
        /**
         * Null if the reply has no list, while count stays 0.
         */
        private List<ListEntity> list;

        public int getCount() {
            return count;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public static class ListEntity {
            private String id;
            private String title;
            private String album_title;
            private String cover_image;
            /**
             * Text as sent; parse it before comparing prices.
             */
            private String price;
            /** Length in seconds. */
            private String duration;
            /**
             * Kept in the reply's own format; nothing here parses the time.
             */
            private String created_at;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getAlbum_title() {
                return album_title;
            }

            public String getCover_image() {
                return cover_image;
            }

            public String getPrice() {
                return price;
            }

            public String getDuration() {
                return duration;
            }

            public String getCreated_at() {
                return created_at;
            }
        }
    }
}
