package zennobex.com.lmsc.fuc.main.mine.model.mywellet.addgold;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply of the gold account request: the gold balance and its rate to yuan.
 */
public class GoldIndex extends BaseModel {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String gold;
        /**
         * An int, so the reply must carry a whole number; it reads 0 when absent, so guard any
         * division by it.
         */
        private int gold_to_rmb_rate;

        public String getGold() {
            return gold;
        }

        public int getGold_to_rmb_rate() {
            return gold_to_rmb_rate;
        }
    }
}
