/*
 * Describes the distribution detail reply, where the data object pairs a per-member list with one
 * totals object. Every amount, the totals included, is kept as text, so callers format or parse it
 * themselves. Any key the reply omits leaves its field null.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.fragment.detail;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply of the distribution detail request: one row per member and the totals.
 */
public class DistributionDetailModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        /**
         * Null if the reply has no total, so read it only after a null check.
         */
        private TotalBean total;

        public List<ListBean> getList() {
            return list;
        }

        public TotalBean getTotal() {
            return total;
        }

        public static class ListBean {
            private String nickname;
            private String header;
            private String amount;
            /**
             * Held apart from amount as a second text value; nothing here relates the two.
             */
            private String service_amount;

            public String getNickname() {
                return nickname;
            }

            public String getHeader() {
                return header;
            }

            public String getAmount() {
                return amount;
            }

            public String getService_amount() {
                return service_amount;
            }
        }

        public static class TotalBean {
            private String member;
            private String video;
            private String live;
            private String goods;
            /**
             * Read as given; nothing here checks it against member, video, live and goods.
             */
            private String sum;

            public String getMember() {
                return member;
            }

            public String getVideo() {
                return video;
            }

            public String getLive() {
                return live;
            }

            public String getGoods() {
                return goods;
            }

            public String getSum() {
                return sum;
            }
        }
    }
}
