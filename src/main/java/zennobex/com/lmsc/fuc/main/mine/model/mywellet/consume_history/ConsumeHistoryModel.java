/*
 * Holds one page of consumption records, each with an order number, time, title, amount, type and
 * topic as strings. Beside the records sit two string lists, type and topic, and a count.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.consume_history;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply of the consumption record request: one page of records plus the labels for their type and
 * topic codes.
 */
public class ConsumeHistoryModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int count;
        /**
         * Reading a label by a record's type means parsing that string as an index, for example
         * "1" gives the second entry. A code that is not a number, or is at least the list's size,
         * throws.
         */
        private List<String> type;
        /**
         * Read against ListBean.topic the same way as type, and with the same failure cases.
         */
        private List<String> topic;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<String> getType() {
            return type;
        }

        public List<String> getTopic() {
            return topic;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String order_sn;
            private String created_at;
            private String item_title;
            /**
             * Kept as a string, so it displays as sent but has to be parsed before any sum.
             */
            private String item_amount;
            private String type;
            private String topic;

            public String getOrder_sn() {
                return order_sn;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getItem_title() {
                return item_title;
            }

            public String getItem_amount() {
                return item_amount;
            }

            public String getType() {
                return type;
            }

            public String getTopic() {
                return topic;
            }
        }
    }
}
