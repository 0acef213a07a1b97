/*
 * Holds one parsed hot page as three independent lists under DataBean: AdBean banners with title,
 * image and link, AnchorBean summaries, and LiveBean entries. Each LiveBean keeps its stream
 * address inside a nested PlayUrlBean with one rtmp field. Reaching it takes
 * getPlay_url().getRtmp(), where either step can return null. All classes expose only getters.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.hot;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply of hot: one page of live entries, with the banner ads and recommended anchors.
 */
public class HotModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The three lists are unrelated; AnchorBean has no id, so nothing ties an anchor entry to
         * a live entry beyond matching other fields.
         */
        private List<AdBean> ad;
        private List<AnchorBean> anchor;
        private List<LiveBean> live;

        public List<AdBean> getAd() {
            return ad;
        }

        public List<AnchorBean> getAnchor() {
            return anchor;
        }

        public List<LiveBean> getLive() {
            return live;
        }

        public static class AdBean {
            private String title;
            private String image;
            private String link;

            public String getTitle() {
                return title;
            }

            public String getImage() {
                return image;
            }

            public String getLink() {
                return link;
            }
        }

        public static class AnchorBean {
            private String nickname;
            private String header;
            private String v;

            public String getNickname() {
                return nickname;
            }

            public String getHeader() {
                return header;
            }

            public String getV() {
                return v;
            }
        }

        public static class LiveBean {
            private String room_id;
            private String anchor_uid;
            private String title;
            private String nickname;
            private String cover_image;
            private String tag_name;
            /**
             * price and views are Strings; parse them before comparing or summing.
             */
            private String price;
            private String views;
            private String v;
            /**
             * live_status is the one int in LiveBean, so it reads as 0 when nothing sets it.
             */
            private int live_status;
            private PlayUrlBean play_url;

            public String getRoom_id() {
                return room_id;
            }

            public String getAnchor_uid() {
                return anchor_uid;
            }

            public String getTitle() {
                return title;
            }

            public String getNickname() {
                return nickname;
            }

            public String getCover_image() {
                return cover_image;
            }

            public String getTag_name() {
                return tag_name;
            }

            public String getPrice() {
                return price;
            }

            public String getViews() {
                return views;
            }

            public String getV() {
                return v;
            }

            public int getLive_status() {
                return live_status;
            }

            public PlayUrlBean getPlay_url() {
                return play_url;
            }

            /**
             * Same shape as the PlayUrlBean classes nested in KnoKnoModel and LecturerInfoModel,
             * but a separate type, so instances cannot be passed between them.
             */
            public static class PlayUrlBean {
                private String rtmp;

                public String getRtmp() {
                    return rtmp;
                }
            }
        }
    }
}
