/*
 * Parses a pay-check response whose data holds one integer, dialog, which is 0 in the sample.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.live.bean;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

public class LiveIsPayModel extends BaseModel {

    /**
     * data : {"dialog":0}
     */

    public DataBean data;

    public static class DataBean {
        /**
         * dialog : 0
         */

        public int dialog;
    }
}
