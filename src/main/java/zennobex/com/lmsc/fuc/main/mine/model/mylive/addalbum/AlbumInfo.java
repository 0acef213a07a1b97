/*
 * Gson model for the album-detail response. Beyond the base response fields it holds a single
 * DataEntity with the album's id, cover, title, class, tag, price, two rates, visibility flag,
 * summary images and point settings. Every value is kept as a String, including price and rates,
 * so any numeric use must parse them. The JSON key "public" is mapped to publicX because public is
 * a Java keyword.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.addalbum;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * 专辑详情
 */
public class AlbumInfo extends BaseModel {
    /**
     * Null when the response has no data object, so callers should check it before reading fields.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        private String id;
        private String cover_image;//封面
        private String title;//标题
        private String album_class_name;//专辑分类名称
        private String album_class;
        private String album_tag;
        /**
         * Price and both rates stay as the strings the server sent; no parsing or validation
         * happens here.
         */
        private String price;
        private String city_partner_rate;
        private String two_level_rate;
        /**
         * Gson reads the JSON key "public" into this field, since a Java field cannot be named
         * public.
         */
        @SerializedName("public")
        private String publicX;
        /**
         * A list of strings for the summary images; null when the key is absent.
         */
        private List<String> summary;

        /**
         * Kept as a String; the code here does no interpretation of its value.
         */
        private String is_point;
        private String pointtip;//tip

        public String getPointtip() {
            return pointtip;
        }


        public void setPointtip(String pointtip) {
            this.pointtip = pointtip;
        }

        public String getIs_point() {
            return is_point;
        }

        public void setIs_point(String is_point) {
            this.is_point = is_point;
        }

        public List<String> getSummary() {
            return summary;
        }

        public void setSummary(List<String> summary) {
            this.summary = summary;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCover_image() {
            return cover_image;
        }

        public void setCover_image(String cover_image) {
            this.cover_image = cover_image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAlbum_class() {
            return album_class;
        }

        public void setAlbum_class(String album_class) {
            this.album_class = album_class;
        }

        public String getAlbum_tag() {
            return album_tag;
        }

        public void setAlbum_tag(String album_tag) {
            this.album_tag = album_tag;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCity_partner_rate() {
            return city_partner_rate;
        }

        public void setCity_partner_rate(String city_partner_rate) {
            this.city_partner_rate = city_partner_rate;
        }

        public String getTwo_level_rate() {
            return two_level_rate;
        }

        public void setTwo_level_rate(String two_level_rate) {
            this.two_level_rate = two_level_rate;
        }

        public String getPublicX() {
            return publicX;
        }

        public void setPublicX(String publicX) {
            this.publicX = publicX;
        }

        public String getAlbum_class_name() {
            return album_class_name;
        }

        public void setAlbum_class_name(String album_class_name) {
            this.album_class_name = album_class_name;
        }
    }
}
