/*
 * One page of a member's list: a count, and rows with mobi, nickname, header and v, all kept as
 * the text the reply sends.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.member.detail;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply of a member's list request.
 */
public class MemberDetailModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Stays 0, and list stays null, when the reply lacks them, so check list before iterating.
         */
        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String mobi;
            private String nickname;
            private String header;
            private String v;

            public String getMobi() {
                return mobi;
            }

            public String getNickname() {
                return nickname;
            }

            public String getHeader() {
                return header;
            }

            public String getV() {
                return v;
            }
        }
    }
}
