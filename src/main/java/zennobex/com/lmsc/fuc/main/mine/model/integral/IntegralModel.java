/*
 * Holds the reply for the user's points. data carries the total as text, today's points as an int
 * and a list of today's entries, and each entry's count, remark and value are read by
 * IntegralAdapter.
 */
package zennobex.com.lmsc.fuc.main.mine.model.integral;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Describe:获取当前用户积分
 */
public class IntegralModel extends BaseModel {

    public DataBean data;

    public static class DataBean {
        /**
         * countPoint : 0
         * todayPoint : 0
         * today : [{"count":"1","remark":"APP注册","value":10}]
         */

        public String countPoint;
        public int todayPoint;
        public List<TodayBean> today;

        /**
         * count is a String, not a number, and the adapter tests it against "0".
         */
        public static class TodayBean {
            /**
             * count : 1
             * remark : APP注册
             * value : 10
             */

            public String count;
            public String remark;
            public int value;
        }
    }

}
