/*
 * Deserialised into data, whose four fields are plain strings.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.pay;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply of vipOrder: the VIP level being bought and the user's balance.
 */
public class VipOrderModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String icon;
        /**
         * amount and balance are left unparsed, so a caller comparing them must convert both and
         * allow for null.
         */
        private String amount;
        private String balance;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getAmount() {
            return amount;
        }

        public String getBalance() {
            return balance;
        }
    }
}
