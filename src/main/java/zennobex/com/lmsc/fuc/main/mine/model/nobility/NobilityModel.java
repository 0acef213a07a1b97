/*
 * Holds the parsed VIP level list. data has one entry per level, each with an id, a name, a unit,
 * and the first-time and renewal prices both as a fee and in gold, all as strings from the JSON.
 */
package zennobex.com.lmsc.fuc.main.mine.model.nobility;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply of the VIP list request: the levels that can be opened and their fees.
 */
public class NobilityModel extends BaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String unit;
        /**
         * Fees and gold amounts stay strings, so any arithmetic needs parsing first; an absent key
         * leaves the field null.
         */
        private String first_fee;
        private String first_gold;
        private String renew_fee;
        private String renew_gold;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUnit() {
            return unit;
        }

        public String getFirst_fee() {
            return first_fee;
        }

        public String getFirst_gold() {
            return first_gold;
        }

        public String getRenew_fee() {
            return renew_fee;
        }

        public String getRenew_gold() {
            return renew_gold;
        }
    }
}
