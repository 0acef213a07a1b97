/*
 * Carries the partner record reply: a data object with one list of rows, each naming a user by id
 * and nickname.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.fragment;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply of the partner record request: the business or city projects joined.
 */
public class BusinessModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when the reply carries no list, since nothing here gives it a default.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String user_id;
            private String nickname;

            public String getUser_id() {
                return user_id;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }
}
