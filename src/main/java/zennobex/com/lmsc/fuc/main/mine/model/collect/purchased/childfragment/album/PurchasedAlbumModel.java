/*
 * Holds the purchased albums reply: the data object carries a count and one page of album rows,
 * each with an id, title, cover and a few counts. Nothing here sets a value after decoding, so any
 * key the reply omits leaves its field at the Java default: null for text, 0 for the count.
 */
package zennobex.com.lmsc.fuc.main.mine.model.collect.purchased.childfragment.album;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply of the purchased albums request.
 */
public class PurchasedAlbumModel extends BaseModel {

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

        public static class ListEntity {
            private String id;
            private String title;
            /**
             * The audio count, play count and price arrive as text, so parse them before any
             * arithmetic and expect null when a key is missing.
             */
            private String audio_num;
            private String play_times;
            private String price;
            private String cover_image;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getAudio_num() {
                return audio_num;
            }

            public String getPlay_times() {
                return play_times;
            }

            public String getPrice() {
                return price;
            }

            public String getCover_image() {
                return cover_image;
            }
        }
    }
}
