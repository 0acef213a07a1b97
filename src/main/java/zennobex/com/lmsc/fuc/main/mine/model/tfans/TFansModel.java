/*
 * Holds one parsed page of loyal fans. data gives a count and the list of fans, each with avatar,
 * nickname, level, date, address and a numeric is_star flag.
 */
package zennobex.com.lmsc.fuc.main.mine.model.tfans;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * One page of the user's loyal fans.
 */
public class TFansModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int, so a reply without count reads as 0 rather than null.
         */
        private int count;
        /**
         * Null when the reply has no list key.
         */
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String header;
            private String nickname;
            private String lv;
            private String date;
            private String address;
            /**
             * An int, unlike the other fields; when absent from the JSON it reads as 0.
             */
            private int is_star;

            public String getHeader() {
                return header;
            }

            public String getNickname() {
                return nickname;
            }

            public String getLv() {
                return lv;
            }

            public String getDate() {
                return date;
            }

            public String getAddress() {
                return address;
            }

            public int getIs_star() {
                return is_star;
            }
        }
    }
}
