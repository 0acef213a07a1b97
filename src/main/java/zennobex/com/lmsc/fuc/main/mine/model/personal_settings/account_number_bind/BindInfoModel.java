/*
 * Holds the parsed list of bound accounts. Each row pairs an account_type code with an other
 * object giving that account's unique_id and nickname.
 */
package zennobex.com.lmsc.fuc.main.mine.model.personal_settings.account_number_bind;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * The accounts bound to the user: account_type "0" is the phone, "1" WeChat.
 */
public class BindInfoModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * Kept as a string, so callers compare it with "0" or "1" by equals rather than as a
             * number.
             */
            private String account_type;
            /**
             * Null when the row has no other object, so reading unique_id or nickname needs a
             * check first.
             */
            private OtherBean other;

            public String getAccount_type() {
                return account_type;
            }

            public OtherBean getOther() {
                return other;
            }

            public static class OtherBean {
                private String unique_id;
                private String nickname;

                public String getUnique_id() {
                    return unique_id;
                }

                public String getNickname() {
                    return nickname;
                }
            }
        }
    }
}
