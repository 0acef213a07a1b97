/*
 * The user's activities, one page at a time: a count and rows with an id, title and total, all
 * decoded as given.
 */
package zennobex.com.lmsc.fuc.main.mine.model.myactivity;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply of the user's activities request (joined or published).
 */
public class MyActivityModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Stays 0 if the reply has no count.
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
            private String id;
            private String title;
            /**
             * Text, not a number; parse it before comparing or adding.
             */
            private String total;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getTotal() {
                return total;
            }
        }
    }
}
