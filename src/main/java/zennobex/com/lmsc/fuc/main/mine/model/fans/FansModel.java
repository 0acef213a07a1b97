/*
 * One page of fans: a count and rows describing each user. hasFans is the only field with a
 * setter, so a row's follow state can be changed in place while everything else stays as decoded.
 */
package zennobex.com.lmsc.fuc.main.mine.model.fans;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * One page of a user's fans.
 */
public class FansModel extends BaseModel {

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
            private String pretty_id;
            private String nickname;
            private String header;
            private String v;
            private String summary;
            /**
             * Text rather than a boolean; compare it against the exact values the reply uses.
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

            public String getV() {
                return v;
            }

            public String getSummary() {
                return summary;
            }

            public String getHasFans() {
                return hasFans;
            }

            /**
             * The change lives only in this object; nothing here sends it back to the server.
             */
            public void setHasFans(String hasFans) {
                this.hasFans = hasFans;
            }
        }
    }
}
