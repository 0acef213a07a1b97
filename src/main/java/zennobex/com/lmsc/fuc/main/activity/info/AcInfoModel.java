/*
 * Holds the parsed reply for one activity's detail page: vote and entry counts, the activity info
 * with its photos and prize list, the supporters, and the entries with their photos. Nested static
 * beans mirror each nested object of the reply. AcInfoPresenter.getInfo produces it, and
 * SearchEnterModel reuses its EnterListBean so search hits carry the same fields as detail
 * entries.
 */
package zennobex.com.lmsc.fuc.main.activity.info;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

public class AcInfoModel extends BaseModel {

    public DataBean data;

    public static class DataBean {

        public int vote_count;
        public int enter_count;
        public InfoBean info;
        public List<SupportBean> support;
        public List<EnterListBean> enter_list;

        public static class InfoBean {
            public String id;
            public String user_id;
            public String title;
            public String rule;
            public String details;
            public String user_name;
            public String time_end;
            /**
             * Unlike the other info values, total is parsed as a float.
             */
            public float total;
            public String views;
            public List<String> photos;
            public List<PrizeBean> prize;


            public static class PrizeBean {

                public String goods_id;
                public String name;
                public String goods_name;
                public String num;
                public String default_image;
                public String sale_price;

            }
        }

        public static class SupportBean {

            public String user_id;
            public String nickname;
            public String header;
            public String mobi;
            public String money;

        }

        public static class EnterListBean {

            public String id;
            public String user_id;
            public String header;
            public String nickname;
            /**
             * An entry's vote is a String here, while the activity-wide vote_count above is an
             * int.
             */
            public String vote;
            public List<PhotosBean> photos;


            /**
             * Each entry photo carries its pixel size along with its URL.
             */
            public static class PhotosBean {

                public String url;
                public int height;
                public int width;

            }
        }
    }
}
