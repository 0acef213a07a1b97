/*
 * Holds one page of white-list users under data: a count, plus a list whose entries each have id,
 * pretty_id, nickname, header, v and summary as strings.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.white_list;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * One page of the users let into a paid live or album for free.
 */
public class WhiteListModel extends BaseModel {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Kept apart from the list, which holds only this page, so count and list.size() need not
         * match.
         */
        private int count;
        private List<ListEntity> list;

        public int getCount() {
            return count;
        }

        public List<ListEntity> getList() {
            return list;
        }

        /**
         * One user on the list. There are no setters, so each value is whatever the reply carried.
         */
        public static class ListEntity {
            private String id;
            private String pretty_id;
            private String nickname;
            private String header;
            private String v;
            private String summary;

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
        }
    }
}
