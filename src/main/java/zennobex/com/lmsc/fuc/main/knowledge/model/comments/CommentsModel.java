/*
 * Holds one parsed page of comments: DataBean has a count and a list of ListBeanX comments, each
 * with its own ReplyBean of count and ListBean replies. The reply entries keep only nickname and
 * comment, fewer fields than CommentDetailsModel's reply entries, so code moving between the two
 * must not expect id, header or created_at here. All classes expose only getters.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.comments;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply of album_audio_comment: one page of an audio's comments, each with its first replies.
 */
public class CommentsModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int separate from list; it can differ from list.size() and stays 0 if never set.
         */
        private int count;
        private List<ListBeanX> list;

        public int getCount() {
            return count;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        public static class ListBeanX {
            private String id;
            private String header;
            private String nickname;
            private String comment;
            private String created_at;
            private String likes;
            /**
             * has_likes is an int and likes a String, so compare has_likes numerically and parse
             * likes before arithmetic.
             */
            private int has_likes;
            private ReplyBean reply;

            public String getId() {
                return id;
            }

            public String getHeader() {
                return header;
            }

            public String getNickname() {
                return nickname;
            }

            public String getComment() {
                return comment;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getLikes() {
                return likes;
            }

            public int getHas_likes() {
                return has_likes;
            }

            public ReplyBean getReply() {
                return reply;
            }

            public static class ReplyBean {
                /**
                 * Like the page count above, this reply count need not match the length of the
                 * reply list.
                 */
                private int count;
                private List<ListBean> list;

                public int getCount() {
                    return count;
                }

                public List<ListBean> getList() {
                    return list;
                }

                public static class ListBean {
                    private String nickname;
                    private String comment;

                    public String getNickname() {
                        return nickname;
                    }

                    public String getComment() {
                        return comment;
                    }
                }
            }
        }
    }
}
