/*
 * A page of partners or members: a count plus rows that carry both a row id and a user_id, with
 * contact, display and area text. Nothing changes a value once it is decoded, and a key missing
 * from the reply leaves its field null or 0.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.partner;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply of the partner or member list request.
 */
public class DistributionPartnerModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * Distinct from user_id; both are kept, so take care which one a caller passes on.
             */
            private String id;
            private String user_id;
            private String mobi;
            private String nickname;
            private String header;
            private String area;
            private String v;

            public String getId() {
                return id;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getMobi() {
                return mobi;
            }

            public String getNickname() {
                return nickname;
            }

            public String getHeader() {
                return header;
            }

            public String getArea() {
                return area;
            }

            public String getV() {
                return v;
            }
        }
    }
}
