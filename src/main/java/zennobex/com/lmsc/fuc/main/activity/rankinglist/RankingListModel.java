/*
 * Read-only reply: data holds enter_count and enter_list, and each entrant has id, nickname, vote,
 * prize, likes and a list of photo urls.
 */
package zennobex.com.lmsc.fuc.main.activity.rankinglist;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * An activity's entrants ranked by votes.
 */
public class RankingListModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * enter_count is a separate number from the reply and is not computed from the size of
         * enter_list.
         */
        private int enter_count;
        private List<EnterListBean> enter_list;

        public int getEnter_count() {
            return enter_count;
        }

        public List<EnterListBean> getEnter_list() {
            return enter_list;
        }

        public static class EnterListBean {

            private String id;
            private String nickname;
            /**
             * vote and prize are strings while likes is an int, so only likes can be used in
             * arithmetic without parsing. An unfilled likes reads as 0 and an unfilled string as
             * null.
             */
            private String vote;
            private String prize;
            private int likes;
            private List<PhotosBean> photos;

            public String getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getVote() {
                return vote;
            }

            public String getPrize() {
                return prize;
            }

            public int getLikes() {
                return likes;
            }

            public List<PhotosBean> getPhotos() {
                return photos;
            }

            /**
             * Each photo carries only its url; photos is null when it was not filled.
             */
            public static class PhotosBean {

                private String url;

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
