/*
 * Maps the reply into data, then live, which holds the total count and the rows of the current
 * page. count is an int and reads 0 when the key is absent, while list stays null, so a caller
 * must handle both defaults.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.audio;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply of alllive: one page of a lecturer's live rooms (previews), with the total count.
 */
public class AllAudioModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private LiveBean live;

        public LiveBean getLive() {
            return live;
        }

        public static class LiveBean {
            /**
             * Total across all pages, not the size of list: with count 23 and a first page of 10
             * rows, 13 rows are still to load.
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
                 * price and views are strings as received; nothing here parses them.
                 */
                private String price;
                private String cover_image;
                private String views;

                public String getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getPrice() {
                    return price;
                }

                public String getCover_image() {
                    return cover_image;
                }

                public String getViews() {
                    return views;
                }
            }
        }
    }
}
