/*
 * Holds one page of income entries in a single shape wide enough for all three income lists. Each
 * list's screen reads only the fields it uses, so a field one list never fills can be empty for
 * another. Every amount is a string and has to be parsed before doing arithmetic.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.income;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply of the income request, shared by the goods, knowledge and live income lists.
 */
public class IncomeResult extends BaseModel {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Separate from list.size(), which covers only this page.
         */
        private int count;
        private List<ListEntity> list;

        public int getCount() {
            return count;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public static class ListEntity {
            private String name;
            private String nickname;
            private String mobile;
            private String updated_at;
            private String amount;
            /**
             * An entry carries both amount and gold, so a screen picks the one its list reports
             * rather than adding them together.
             */
            private String gold;
            private String sub_topic;
            private String item_title;
            /**
             * The only nested list. Each item holds just a name, so one entry can name several
             * things, and showing them means joining their names.
             */
            private List<ItemEntity> item;

            public String getName() {
                return name;
            }

            public String getNickname() {
                return nickname;
            }

            public String getMobile() {
                return mobile;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public String getAmount() {
                return amount;
            }

            public String getGold() {
                return gold;
            }

            public String getSub_topic() {
                return sub_topic;
            }

            public String getItem_title() {
                return item_title;
            }

            public List<ItemEntity> getItem() {
                return item;
            }

            /**
             * Has a single name field and no setter.
             */
            public static class ItemEntity {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
