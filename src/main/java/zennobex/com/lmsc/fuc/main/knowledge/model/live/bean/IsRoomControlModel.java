/*
 * Parses a response whose data carries a single integer flag, is_room_control, which is 1 in the
 * sample.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.live.bean;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

public class IsRoomControlModel extends BaseModel {

    /**
     * data : {"is_room_control":1}
     */

    public DataBean data;

    public static class DataBean {

        /**
         * is_room_control : 1
         */
        public int is_room_control;
    }
}
