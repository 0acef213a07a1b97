/*
 * Holds the user's bank cards, each with its bank and holder strings and a selected flag. selected
 * is the only field with a setter, so it is the one the app changes, for example when marking the
 * card picked in a list.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.bank;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply of the user's bank cards request.
 */
public class UserBank extends BaseModel {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String id;
        private String bank_id;
        /**
         * The six string fields match WithdrawIndex's BankEntity, which is Parcelable while this
         * class is not, so a card sent through an Intent is copied field by field into a
         * BankEntity.
         */
        private String bank_name;
        private String user_card;
        private String user_name;
        private String mobi;
        /**
         * Starts false unless the reply sets it. The setter does not touch other cards, so keeping
         * only one card selected is the caller's job.
         */
        private boolean selected;

        public String getId() {
            return id;
        }

        public String getBank_id() {
            return bank_id;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getUser_card() {
            return user_card;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getMobi() {
            return mobi;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
