/*
 * Holds one page of points entries, each with rule text, an update time and a value as strings,
 * beside a count.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.my_integration;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply of the points record request.
 */
public class IntegrationModel extends BaseModel {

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
            private String rule_name_text;
            private String updated_at;
            /**
             * A string shown as sent; whether it carries a sign depends on the reply, so display
             * code should not add one without checking.
             */
            private String value;

            public String getRule_name_text() {
                return rule_name_text;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
