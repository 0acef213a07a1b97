/*
 * Deserialised into data; every field is a string as received, so the pay screen has to parse
 * price, balance and points itself and allow for null or non-numeric values.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.pay;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply of placeOrder: the order shown on the pay screen, with the user's balance and points.
 */
public class PayInfoModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String cover_image;
        private String price;
        private String balance;
        /**
         * This is a string flag, not a boolean, and its values are not checked here.
         */
        private String is_point;
        /**
         * userPoint is camel-case while the other keys use underscores; each field name has to
         * match its key exactly.
         */
        private String userPoint;
        private String point;

        public String getTitle() {
            return title;
        }

        public String getCover_image() {
            return cover_image;
        }

        public String getPrice() {
            return price;
        }

        public String getBalance() {
            return balance;
        }

        public String getIs_point() {
            return is_point;
        }

        public String getUserPoint() {
            return userPoint;
        }

        public String getPoint() {
            return point;
        }
    }
}
