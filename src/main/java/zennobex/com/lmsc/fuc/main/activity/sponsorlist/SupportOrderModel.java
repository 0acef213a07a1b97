/*
 * Read-only reply that holds the payer's balance next to two small objects: the activity, of which
 * only its title is kept, and its user, of which only the header is kept.
 */
package zennobex.com.lmsc.fuc.main.activity.sponsorlist;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * The order for sponsoring an activity: the activity, its owner and the payer's balance.
 */
public class SupportOrderModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * balance is text; it has to be parsed before it can be compared with an amount to pay.
         */
        private String balance;
        private ActivityBean activity;
        private ActivityUserBean activity_user;

        public String getBalance() {
            return balance;
        }

        public ActivityBean getActivity() {
            return activity;
        }

        public ActivityUserBean getActivity_user() {
            return activity_user;
        }

        public static class ActivityBean {

            private String title;

            public String getTitle() {
                return title;
            }
        }

        public static class ActivityUserBean {

            private String header;

            public String getHeader() {
                return header;
            }
        }
    }
}
