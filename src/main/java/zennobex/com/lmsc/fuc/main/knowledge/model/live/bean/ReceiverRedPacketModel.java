/*
 * Parses a red-packet claim result; amount is kept as a String, so fractional values like 0.049
 * survive unchanged.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.live.bean;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

public class ReceiverRedPacketModel extends BaseModel {

    /**
     * data : {"amount":"0.049"}
     */

    public DataBean data;

    public static class DataBean {
        /**
         * amount : 0.049
         */

        public String amount;
    }
}
