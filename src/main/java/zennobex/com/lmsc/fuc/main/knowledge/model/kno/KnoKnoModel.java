/*
 * Holds one parsed page of albums under DataBean: a list of ListBean albums and a list of
 * AnchorBean anchors. Each AnchorBean may carry a LiveBean, which in turn holds a PlayUrlBean with
 * an rtmp field. Getting a stream from an anchor therefore takes three nested getters, each of
 * which may return null. Album entries and live entries both carry an anchor_uid field.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.kno;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply of albumList: one page of albums of a class, with the class's anchors.
 */
public class KnoKnoModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Both lists are returned as stored, without copies, and stay null if nothing sets them.
         */
        private List<ListBean> list;
        private List<AnchorBean> anchor;

        public List<ListBean> getList() {
            return list;
        }

        public List<AnchorBean> getAnchor() {
            return anchor;
        }

        public static class ListBean {
            private String id;
            private String title;
            private String nickname;
            /**
             * anchor_uid here and id in AnchorBean are both Strings, so compare them with equals
             * rather than ==.
             */
            private String anchor_uid;
            private String pretty_id;
            /**
             * price, play_times and audio_num are numbers kept as Strings; parse them before
             * arithmetic.
             */
            private String price;
            private String play_times;
            private String audio_num;
            private String cover_image;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAnchor_uid() {
                return anchor_uid;
            }

            public String getPretty_id() {
                return pretty_id;
            }

            public String getPrice() {
                return price;
            }

            public String getPlay_times() {
                return play_times;
            }

            public String getAudio_num() {
                return audio_num;
            }

            public String getCover_image() {
                return cover_image;
            }
        }

        public static class AnchorBean {
            private String id;
            private String nickname;
            private String header;
            /**
             * live is a single object, not a list, so an anchor holds at most one live entry here;
             * check it for null before reading room_id or play_url.
             */
            private LiveBean live;

            public String getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getHeader() {
                return header;
            }

            public LiveBean getLive() {
                return live;
            }

            public static class LiveBean {
                private String room_id;
                private String anchor_uid;
                private String price;
                private String title;
                private PlayUrlBean play_url;

                public String getRoom_id() {
                    return room_id;
                }

                public String getAnchor_uid() {
                    return anchor_uid;
                }

                public String getPrice() {
                    return price;
                }

                public String getTitle() {
                    return title;
                }

                public PlayUrlBean getPlay_url() {
                    return play_url;
                }

                public static class PlayUrlBean {
                    private String rtmp;

                    public String getRtmp() {
                        return rtmp;
                    }
                }
            }
        }
    }
}
