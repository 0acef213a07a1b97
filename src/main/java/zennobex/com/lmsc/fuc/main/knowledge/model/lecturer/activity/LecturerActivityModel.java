/*
 * Holds the parsed reply as a tree of beans read only through getters: the base reply carries
 * data, data carries the activity list, and each activity carries its prize list. With no setters
 * or constructors, the private fields are filled by name from the reply, so each field name has to
 * stay equal to its key.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.activity;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply of myActivityData for a lecturer: the lecturer's activities with up to three prizes each.
 */
public class LecturerActivityModel extends BaseModel {

    /**
     * Stays null unless the reply fills it, so getData can return null and callers should check
     * before calling getList.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * No default is set, so an absent key leaves this null, not an empty list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String title;
            private String summary;
            /**
             * Nothing here limits the size of this list, so any count the reply sends is kept.
             */
            private List<PrizeBean> prize;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getSummary() {
                return summary;
            }

            public List<PrizeBean> getPrize() {
                return prize;
            }

            public static class PrizeBean {
                private String goods_name;
                private String default_image;
                /**
                 * num and sale_price stay strings as received; a caller doing arithmetic must
                 * parse them and allow for null or non-numeric values.
                 */
                private String num;
                private String sale_price;

                public String getGoods_name() {
                    return goods_name;
                }

                public String getDefault_image() {
                    return default_image;
                }

                public String getNum() {
                    return num;
                }

                public String getSale_price() {
                    return sale_price;
                }
            }
        }
    }
}
