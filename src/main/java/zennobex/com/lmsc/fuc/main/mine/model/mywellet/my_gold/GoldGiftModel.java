/*
 * Holds one page of gold gift entries, each with a title, a gold amount and an update time as
 * strings, beside a count.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.my_gold;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply of the gold gift request: gifts received or sent.
 */
public class GoldGiftModel extends BaseModel {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Separate from list.size(), which counts only this page.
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
            private String item_title;
            /**
             * Kept as a string and never parsed here, so any sign or formatting shows exactly as
             * sent.
             */
            private String gold;
            private String updated_at;

            public String getItem_title() {
                return item_title;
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
