/*
 * Holds a parsed follow-list reply: DataBean carries total and count as ints and a list of
 * ListBean users. Unlike most reply models here, both the top data and the list have setters, so
 * callers can swap in a different DataBean or replace the list. The getters return those same
 * objects.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.follow;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply of the follow lists: the users followed, with paging totals.
 */
public class FollowModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole DataBean; nothing is copied, so the caller's object is shared.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int total;
        private int count;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Stores the given list as it is, without copying; later changes to that list show through
         * getList().
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String id;
            private String pretty_id;
            private String nickname;
            private String header;
            private String summary;
            private String v;
            private String exp;
            private String music;
            private String fans;
            /**
             * hasFans keeps camel case unlike the other fields and is a String here, while
             * LecturerInfoModel holds its hasFans as an int.
             */
            private String hasFans;

            public String getId() {
                return id;
            }

            public String getPretty_id() {
                return pretty_id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getHeader() {
                return header;
            }

            public String getSummary() {
                return summary;
            }

            public String getV() {
                return v;
            }

            public String getExp() {
                return exp;
            }

            public String getMusic() {
                return music;
            }

            public String getFans() {
                return fans;
            }

            public String getHasFans() {
                return hasFans;
            }
        }
    }
}
