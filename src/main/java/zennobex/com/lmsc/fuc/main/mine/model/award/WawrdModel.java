/*
 * Holds one page of the reply. Each ListBean carries to_user_id, mobi, address, nickname, header
 * and lv, all as Strings that may be null.
 */
package zennobex.com.lmsc.fuc.main.mine.model.award;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * One page of the users the current user brought in (headhunter list).
 */
public class WawrdModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * May be null or empty when the page has no entries; the class has no paging fields, so
         * the caller tracks which page it asked for.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String to_user_id;
            private String mobi;
            private String address;
            private String nickname;
            private String header;
            private String lv;

            public String getTo_user_id() {
                return to_user_id;
            }

            public String getMobi() {
                return mobi;
            }

            public String getAddress() {
                return address;
            }

            public String getNickname() {
                return nickname;
            }

            public String getHeader() {
                return header;
            }

            public String getLv() {
                return lv;
            }
        }
    }
}
