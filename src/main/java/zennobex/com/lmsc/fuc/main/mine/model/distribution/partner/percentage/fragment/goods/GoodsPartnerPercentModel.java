/*
 * An income reply as a list of entries plus one total. Each entry has a name, an update time, an
 * amount and its own list of items carrying only a title, so one entry can stand for several
 * titles.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.partner.percentage.fragment.goods;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply of the income request for goods, knowledge or live percentages.
 */
public class GoodsPartnerPercentModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        private TotalBean total;

        public List<ListBean> getList() {
            return list;
        }

        public TotalBean getTotal() {
            return total;
        }

        public static class ListBean {
            private String name;
            private String updated_at;
            private String amount;
            /**
             * Null when an entry has no items, so a row that joins the titles has to handle that
             * case.
             */
            private List<ItemBean> item;

            public String getName() {
                return name;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public String getAmount() {
                return amount;
            }

            public List<ItemBean> getItem() {
                return item;
            }

            public static class ItemBean {
                private String title;

                public String getTitle() {
                    return title;
                }
            }
        }

        public static class TotalBean {
            /**
             * Text, like every amount here, so it is shown as sent rather than summed from the
             * entries.
             */
            private String amount;

            public String getAmount() {
                return amount;
            }
        }
    }
}
