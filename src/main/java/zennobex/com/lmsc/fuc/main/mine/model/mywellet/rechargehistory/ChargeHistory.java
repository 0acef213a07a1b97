/*
 * Holds one page of recharge records, each with an order number, update time, amount and real
 * amount as strings, beside a count.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.rechargehistory;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply of the recharge record request.
 */
public class ChargeHistory extends BaseModel {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Separate from list.size(), which covers only this page.
         */
        private int count;
        private List<ListEntity> list;

        public int getCount() {
            return count;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public static class ListEntity {
            private String order_sn;
            private String updated_at;
            private String amount;
            /**
             * A separate figure from amount for the same order. The two need not be equal, so a
             * screen shows whichever one its label names.
             */
            private String real_amount;

            public String getOrder_sn() {
                return order_sn;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public String getAmount() {
                return amount;
            }

            public String getReal_amount() {
                return real_amount;
            }
        }
    }
}
