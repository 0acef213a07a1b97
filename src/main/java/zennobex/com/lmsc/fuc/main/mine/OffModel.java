package zennobex.com.lmsc.fuc.main.mine;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * The on/off switch for the extra entries (1 shows them).
 */
public class OffModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An unset onoff stays 0, so the extra entries stay hidden.
         */
        private int onoff;

        public int getOnoff() {
            return onoff;
        }
    }
}
