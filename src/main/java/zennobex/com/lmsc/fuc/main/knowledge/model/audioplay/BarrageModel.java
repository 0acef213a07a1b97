/*
 * Holds the parsed barrage reply as a tree of getters: one DataBean with a list of ListBean
 * entries, each giving a comment text with a nickname, header and likes.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.audioplay;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply of barrage: comments of an audio shown as a scrolling barrage, the first one (the
 * hottest) also shown under the cover.
 */
public class BarrageModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * No code here assigns it, so check for null before indexing; get(0) on an empty list
         * throws.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String comment;
            private String nickname;
            private String header;
            private String v;
            /**
             * likes is a count held as a String; parse it before comparing.
             */
            private String likes;

            public String getComment() {
                return comment;
            }

            public String getNickname() {
                return nickname;
            }

            public String getHeader() {
                return header;
            }

            public String getV() {
                return v;
            }

            public String getLikes() {
                return likes;
            }
        }
    }
}
