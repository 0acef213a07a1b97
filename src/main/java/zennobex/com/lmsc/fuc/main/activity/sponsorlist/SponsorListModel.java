/*
 * Read-only reply: data holds a count and a list of sponsors, each with nickname, header and
 * money.
 */
package zennobex.com.lmsc.fuc.main.activity.sponsorlist;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * An activity's sponsors ranked by the money they gave.
 */
public class SponsorListModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * count comes from the reply and is not computed from the size of the list.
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
            private String header;
            /**
             * money is text, so ordering or adding sponsors needs parsing. Nothing here sorts the
             * list; it stays in the order received.
             */
            private String money;

            public String getNickname() {
                return nickname;
            }

            public String getHeader() {
                return header;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
