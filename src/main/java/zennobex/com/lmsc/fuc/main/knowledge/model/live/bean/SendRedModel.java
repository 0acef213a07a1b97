/*
 * Parses the result of sending a red packet: data holds the integers bag_id, num and amount, which
 * are 2, 0 and 1666 in the sample.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.live.bean;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

public class SendRedModel extends BaseModel {

    /**
     * data : {"bag_id":2,"num":0,"amount":1666}
     */

    public DataBean data;

    public static class DataBean {
        /**
         * bag_id : 2
         * num : 0
         * amount : 1666
         */

        public int bag_id;
        public int num;
        public int amount;
    }
}
