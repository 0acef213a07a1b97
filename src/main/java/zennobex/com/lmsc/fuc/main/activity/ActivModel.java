/*
 * Holds the parsed activities reply as a list of rows. One ActivInfoModel class serves every row
 * kind, so it carries the fields of all kinds side by side, and getItemType returns whatever type
 * setType stored, as MultiItemEntity asks, so rows of different kinds can share one list.
 * PrizeBean and Notice are the nested entries for an activity's prizes and for the winners notice;
 * the two photo and notice setters copy their lists, while the prize setter keeps the list it is
 * given.
 */
package zennobex.com.lmsc.fuc.main.activity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import zennobex.com.lmsc.lib.common.adapter.entity.MultiItemEntity;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * The activities list, parsed by ActivPresenter into rows: 0 recommended (photo pager), 1 an
 * activity with its prizes, 2 an advert image, 3 the winners notice. size is the count of
 * activities on the page.
 */
public class ActivModel extends BaseModel {

    /**
     * Stored as given; nothing here ties it to the length of data.
     */
    private int size;
    private List<ActivInfoModel> data;

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public List<ActivInfoModel> getData() {
        return data;
    }

    public void setData(List<ActivInfoModel> data) {
        this.data = data;
    }

    public static class ActivInfoModel implements MultiItemEntity {

        /**
         * Defaults to 0 until setType is called, so a row that is never given a type reports
         * itself as a recommended row.
         */
        private int type;
        private String recommendId;
        private String recommendTitle;
        private String recommendSummary;
        private ArrayList<String> recommendPhotos;
        private String adId;
        private String adImage;
        private ArrayList<Notice> notice;
        private String id;
        private String title;
        private String summary;
        private List<PrizeBean> prize;

        @Override
        public int getItemType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getRecommendId() {
            return recommendId;
        }

        public void setRecommendId(String recommendId) {
            this.recommendId = recommendId;
        }

        public String getRecommendTitle() {
            return recommendTitle;
        }

        public void setRecommendTitle(String recommendTitle) {
            this.recommendTitle = recommendTitle;
        }

        public String getRecommendSummary() {
            return recommendSummary;
        }

        public void setRecommendSummary(String recommendSummary) {
            this.recommendSummary = recommendSummary;
        }

        public ArrayList<String> getRecommendPhotos() {
            return recommendPhotos;
        }

        /**
         * The argument is copied into a new ArrayList, so later changes to the caller's list do
         * not reach this row and the getter can return an ArrayList whatever list type was passed;
         * the argument must not be null.
         */
        public void setRecommendPhotos(List<String> recommendPhotos) {
            this.recommendPhotos = new ArrayList<>(recommendPhotos);
        }

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public String getAdImage() {
            return adImage;
        }

        public void setAdImage(String adImage) {
            this.adImage = adImage;
        }

        public ArrayList<Notice> getNotice() {
            return notice;
        }

        /**
         * Copied the same way as the photos, with the same non-null rule.
         */
        public void setNotice(List<Notice> notice) {
            this.notice = new ArrayList<>(notice);
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public List<PrizeBean> getPrize() {
            return prize;
        }

        /**
         * Unlike photos and notices, the prize list is kept as passed, so the caller's later
         * changes to it show here.
         */
        public void setPrize(List<PrizeBean> prize) {
            this.prize = prize;
        }

        /**
         * One prize of an activity; every field, num and sale_price included, is a string, so any
         * arithmetic must parse them first.
         */
        public static class PrizeBean {

            private String name;
            private String goods_name;
            private String goods_id;
            private String num;
            private String sale_price;
            private String default_image;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getSale_price() {
                return sale_price;
            }

            public void setSale_price(String sale_price) {
                this.sale_price = sale_price;
            }

            public String getDefault_image() {
                return default_image;
            }

            public void setDefault_image(String default_image) {
                this.default_image = default_image;
            }
        }

        public static class Notice {

            private String noticeNickname;
            /**
             * The price is a BigDecimal, unlike the prize's sale_price string, so decimal amounts
             * stay exact: 0.10 stays 0.10 rather than a nearby binary floating-point value.
             */
            private BigDecimal noticePrice;
            private String noticePrizeName;
            private String noticePrize;

            public String getNoticeNickname() {
                return noticeNickname;
            }

            public void setNoticeNickname(String noticeNickname) {
                this.noticeNickname = noticeNickname;
            }

            public BigDecimal getNoticePrice() {
                return noticePrice;
            }

            public void setNoticePrice(BigDecimal noticePrice) {
                this.noticePrice = noticePrice;
            }

            public String getNoticePrizeName() {
                return noticePrizeName;
            }

            public void setNoticePrizeName(String noticePrizeName) {
                this.noticePrizeName = noticePrizeName;
            }

            public String getNoticePrize() {
                return noticePrize;
            }

            public void setNoticePrize(String noticePrize) {
                this.noticePrize = noticePrize;
            }
        }
    }
}
