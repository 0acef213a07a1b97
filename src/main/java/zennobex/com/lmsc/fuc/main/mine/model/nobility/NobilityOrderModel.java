package zennobex.com.lmsc.fuc.main.mine.model.nobility;

import java.io.Serializable;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply of the VIP order request: the order to pay, passed on to the payment screen in an Intent.
 */
public class NobilityOrderModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable so it can travel as an Intent extra; any field added must be serializable too,
     * as these Strings are.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String amount;
        private String balance;

        public String getId() {
            return id;
        }

        public String getAmount() {
            return amount;
        }

        public String getBalance() {
            return balance;
        }
    }
}
