/*
 * Holds the parsed reply of the withdrawal record request. data wraps a total count and the list
 * of withdrawal rows, and each row keeps its bank, card, time, amount and status as the strings
 * the JSON carries.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.withdrawhistory;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply of the withdraw record request.
 */
public class WithdrawHistory extends BaseModel {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private int count;
        /**
         * Gson leaves this null when the reply has no list key, so callers check before iterating.
         */
        private List<ListEntity> list;

        public int getCount() {
            return count;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public static class ListEntity {
            private String bank_name;
            private String user_card;
            private String created_at;
            private String amount;
            /**
             * The JSON key "status" is read into statusX, so getStatusX returns it.
             */
            @SerializedName("status")
            private String statusX;

            public String getBank_name() {
                return bank_name;
            }

            public String getUser_card() {
                return user_card;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getAmount() {
                return amount;
            }

            public String getStatusX() {
                return statusX;
            }
        }
    }
}
