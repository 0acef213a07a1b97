/*
 * Deserialised into data, which holds the sender's nickname and avatar, the two int counters count
 * and num, and the list of claims, each with a nickname, avatar and amount. The ints read 0 when
 * absent, while the strings and the list read null.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.live.bean;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply of getRedPackList: a red packet's sender, how many of its num parts were taken (count),
 * and who took how much.
 */
public class RedPackListModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String nickname;
        private String header;
        /**
         * Together with num this gives what is left: count 3 with num 5 leaves two parts
         * unclaimed.
         */
        private int count;
        private int num;
        private List<ListBean> list;

        public String getNickname() {
            return nickname;
        }

        public String getHeader() {
            return header;
        }

        public int getCount() {
            return count;
        }

        public int getNum() {
            return num;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String nickname;
            private String header;
            /**
             * The claimed amount, kept as a string; it is not parsed here.
             */
            private String amount;

            public String getNickname() {
                return nickname;
            }

            public String getHeader() {
                return header;
            }

            public String getAmount() {
                return amount;
            }
        }
    }
}
