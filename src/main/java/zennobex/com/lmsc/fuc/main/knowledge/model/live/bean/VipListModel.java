/*
 * Parses the VIP plan list: a list of plans, each described entirely by strings, even numeric
 * values such as days and first_gold.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.live.bean;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

public class VipListModel extends BaseModel {

    /**
     * data : [{"id":"1","name":"会员","days":"30","icon":"","first_fee":"","renew_fee":"","first_gold":"375","renew_gold":"","unit":"0"},{"id":"2","name":"双子座会员","days":"30","icon":"","first_fee":"","renew_fee":"","first_gold":"563","renew_gold":"","unit":""},{"id":"3","name":"天蝎座会员","days":"30","icon":"","first_fee":"","renew_fee":"","first_gold":"750","renew_gold":"","unit":""},{"id":"4","name":"射手座会员","days":"30","icon":"","first_fee":"","renew_fee":"","first_gold":"938","renew_gold":"","unit":""},{"id":"5","name":"房控","days":"30","icon":"","first_fee":"","renew_fee":"","first_gold":"1125","renew_gold":"","unit":""}]
     */

    public List<DataBean> data;

    /**
     * Every field except sendNum appears in the sample payload, so sendNum stays 0 unless the JSON
     * supplies it. Absent values arrive as empty strings, so a caller that parses days or
     * first_gold (for example "375" to 375) must handle "" first.
     */
    public static class DataBean {
        /**
         * id : 1
         * name : 会员
         * days : 30
         * icon :
         * first_fee :
         * renew_fee :
         * first_gold : 375
         * renew_gold :
         * unit : 0
         */
        public int sendNum;

        public String id;
        public String name;
        public String days;
        public String icon;
        public String first_fee;
        public String renew_fee;
        /**
         * first_gold is numeric text such as "375", while renew_gold is empty in every sample
         * entry.
         */
        public String first_gold;
        public String renew_gold;
        public String unit;
    }
}
