/*
 * One audio's stored settings for the add-audio screen: its title, album link, price, the two
 * rates, cover and point options. Every value, numbers included, is text.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.addaudio;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * One audio of the anchor, as edited on the add-audio screen.
 */
public class AudioInfo extends BaseModel {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String title;
        private String album_id;
        private String album_title;
        private String price;
        /**
         * Both rates are text; parse them before any arithmetic, and expect null if the reply
         * omits them.
         */
        private String city_partner_rate;
        private String two_level_rate;
        private String cover_image;
        /** "1" when points may be used to pay. */
        private String is_point;
        /**
         * Kept beside is_point; nothing here ties the two together.
         */
        private String pointtip;

        public String getTitle() {
            return title;
        }

        public String getAlbum_id() {
            return album_id;
        }

        public String getAlbum_title() {
            return album_title;
        }

        public String getPrice() {
            return price;
        }

        public String getCity_partner_rate() {
            return city_partner_rate;
        }

        public String getTwo_level_rate() {
            return two_level_rate;
        }

        public String getCover_image() {
            return cover_image;
        }

        public String getIs_point() {
            return is_point;
        }

        public String getPointtip() {
            return pointtip;
        }
    }
}
