/*
 * Holds one page of gold conversion records, each a money amount, a gold amount and an update time
 * as strings, beside a count.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.gold_withdraw_history;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply of the gold conversion record request.
 */
public class GoldWithdrawHistory extends BaseModel {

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

        /**
         * One conversion. money and gold are the two sides of it, and both need parsing for
         * arithmetic.
         */
        public static class ListEntity {
            private String money;
            private String gold;
            private String updated_at;

            public String getMoney() {
                return money;
            }

            public String getGold() {
                return gold;
            }

            public String getUpdated_at() {
                return updated_at;
            }
        }
    }
}
