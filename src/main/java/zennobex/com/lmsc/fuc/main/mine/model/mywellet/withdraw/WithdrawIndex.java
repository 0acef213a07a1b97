/*
 * Holds the withdraw screen's reply: the withdrawable amount, the tip text and a bank card. The
 * card class is Parcelable so it can travel in an Intent, and its write method and Parcel
 * constructor must handle the six fields in the same order. Every card field has a setter but only
 * id, bank_name and user_card can be read back, so a card can be filled by hand, for example from
 * a UserBank entry.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.withdraw;

import android.os.Parcel;
import android.os.Parcelable;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply of the withdraw account request: the withdrawable amount, the tips and the default card.
 */
public class WithdrawIndex extends BaseModel {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * A string, so parse it before comparing it with an amount the user enters.
         */
        private String withdraw;
        private String withdraw_tips;
        /**
         * Nothing here ensures the card is set, so readers check it for null before use.
         */
        private BankEntity bank;

        public String getWithdraw() {
            return withdraw;
        }

        public String getWithdraw_tips() {
            return withdraw_tips;
        }

        public BankEntity getBank() {
            return bank;
        }

        /**
         * A bank card; passed back from the card list in an Intent.
         */
        public static class BankEntity implements Parcelable {
            private String id;
            private String bank_id;
            private String bank_name;
            private String user_card;
            private String user_name;
            private String mobi;

            /**
             * Lets a card be built empty and then filled through its setters.
             */
            public BankEntity() {
            }

            /**
             * Reads the strings back in exactly the order writeToParcel wrote them. A Parcel has
             * no field names, so swapping two lines here swaps their values, and bank_name would
             * land in bank_id.
             */
            protected BankEntity(Parcel in) {
                id = in.readString();
                bank_id = in.readString();
                bank_name = in.readString();
                user_card = in.readString();
                user_name = in.readString();
                mobi = in.readString();
            }

            /**
             * Writes id, bank_id, bank_name, user_card, user_name, mobi. A field added here must
             * be added at the same position in the Parcel constructor.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(bank_id);
                dest.writeString(bank_name);
                dest.writeString(user_card);
                dest.writeString(user_name);
                dest.writeString(mobi);
            }

            @Override
            public int describeContents() {
                // 0 because the card holds no file descriptors.
                return 0;
            }

            /**
             * Android looks up this static field by the name CREATOR to rebuild a card from a
             * Parcel, so renaming it breaks reading the card out of an Intent.
             */
            public static final Creator<BankEntity> CREATOR = new Creator<BankEntity>() {
                @Override
                public BankEntity createFromParcel(Parcel in) {
                    return new BankEntity(in);
                }

                @Override
                public BankEntity[] newArray(int size) {
                    // Returns an array of nulls of the requested size, as Parcelable arrays
                    // require.
                    return new BankEntity[size];
                }
            };

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * bank_id, user_name and mobi have setters but no getters; their values still travel
             * in the Parcel with the other fields.
             */
            public void setBank_id(String bank_id) {
                this.bank_id = bank_id;
            }

            public String getBank_name() {
                return bank_name;
            }

            public void setBank_name(String bank_name) {
                this.bank_name = bank_name;
            }

            public String getUser_card() {
                return user_card;
            }

            public void setUser_card(String user_card) {
                this.user_card = user_card;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public void setMobi(String mobi) {
                this.mobi = mobi;
            }
        }
    }
}
