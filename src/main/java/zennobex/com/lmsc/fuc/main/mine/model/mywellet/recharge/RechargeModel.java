package zennobex.com.lmsc.fuc.main.mine.model.mywellet.recharge;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply of the recharge account request: how much gold one yuan buys.
 */
public class RechargeModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A string, so parse it before multiplying; with a rate of "10", 5 yuan buys 50 gold.
         */
        private String rmb_to_gold_rate;

        public String getRmb_to_gold_rate() {
            return rmb_to_gold_rate;
        }
    }
}
