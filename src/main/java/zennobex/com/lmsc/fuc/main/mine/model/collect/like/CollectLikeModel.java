/*
 * Holds the liked-audio reply as a list of ListBean rows. Each row has a subset of the fields of
 * SpecialDetailsModel's AudioBean, but as a separate type with no setters and no section role.
 */
package zennobex.com.lmsc.fuc.main.mine.model.collect.like;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply of the liked audio request.
 */
public class CollectLikeModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * May be null or empty; unlike CollectModel there is no count field.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Not an AudioBean, so code that takes AudioBean lists would need each row copied field by
         * field through the AudioBean setters. audio_num and updated_at have no counterpart here
         * and would stay null.
         */
        public static class ListBean {
            private String id;
            private String album_id;
            private String title;
            private String comment;
            private String cover_image;
            private String created_at;
            private String duration;
            private String play_times;
            /**
             * price, duration and play_times are text like the other fields and must be parsed
             * before use as numbers.
             */
            private String price;
            private String video_url;

            public String getId() {
                return id;
            }

            public String getAlbum_id() {
                return album_id;
            }

            public String getTitle() {
                return title;
            }

            public String getComment() {
                return comment;
            }

            public String getCover_image() {
                return cover_image;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getDuration() {
                return duration;
            }

            public String getPlay_times() {
                return play_times;
            }

            public String getPrice() {
                return price;
            }

            public String getVideo_url() {
                return video_url;
            }
        }
    }
}
