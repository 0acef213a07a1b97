/*
 * Holds the parsed reply for one album: DataBean carries the album's own fields, a list of summary
 * strings and a list of AudioBean entries, one per audio. AudioBean is also a SectionEntity and is
 * reused by CollectModel for collected audio, so a change to its fields affects both replies.
 * Apart from setFavorite and the AudioBean setters, nothing here writes a field. Values are
 * whatever the reply carried, and a field the reply lacks stays null, or 0 for favorite.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.adapter.entity.SectionEntity;

/**
 * Reply of SpecialDetails / audioPlayDetails: an album with its summary images and audio list.
 */
public class SpecialDetailsModel extends BaseModel {

    /**
     * No method in this class assigns data, so it holds only what the reply filled in and may be
     * null; check getData before reading album fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        /**
         * Prices and counts such as price and audio_num are kept as text, so any arithmetic or
         * comparison needs parsing, and the caller must handle an empty or non-numeric value.
         */
        private String price;
        private String cover_image;
        private String header;
        private String nickname;
        private String anchor_uid;
        private String updated_at;
        private String audio_num;
        /**
         * The only album field with a setter, so the in-memory copy can be changed after the
         * favourite state is toggled without reloading the album.
         */
        private int favorite;
        /**
         * Public, unlike the other fields, so it is read directly rather than through a getter; it
         * may be null when the reply has no summary.
         */
        public List<String> summary;
        /**
         * May be null or empty; each entry is a SectionEntity, so the same list can be given to
         * code that works with sections without conversion.
         */
        private List<AudioBean> audio;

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

        public String getHeader() {
            return header;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAnchor_uid() {
            return anchor_uid;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public String getAudio_num() {
            return audio_num;
        }

        public int getFavorite() {
            return favorite;
        }

        public void setFavorite(int favorite) {
            this.favorite = favorite;
        }

        public List<AudioBean> getAudio() {
            return audio;
        }

        /**
         * One audio of an album. It is also a list section (a header row when isHeader), and is
         * passed to the player as a Serializable list under "InfoActivity".
         */
        public static class AudioBean extends SectionEntity<AudioBean> {
            private String id;
            private String album_id;
            private String title;
            private String price;
            private String cover_image;
            private String video_url;
            private String duration;
            private String play_times;
            private String comment;
            private String audio_num;
            private String created_at;
            private String updated_at;

            /**
             * A plain, non-header row with no header text; code that builds an AudioBean by hand
             * and fills it through the setters starts from this state.
             */
            public AudioBean() {
                super(false, null);
            }

            /**
             * Makes a header row: with isHeader true the entry carries the header string, and its
             * audio fields stay null unless set.
             */
            public AudioBean(boolean isHeader, String header) {
                super(isHeader, header);
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAlbum_id() {
                return album_id;
            }

            public void setAlbum_id(String album_id) {
                this.album_id = album_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getCover_image() {
                return cover_image;
            }

            public void setCover_image(String cover_image) {
                this.cover_image = cover_image;
            }

            public String getVideo_url() {
                return video_url;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            public String getDuration() {
                return duration;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public String getPlay_times() {
                return play_times;
            }

            public void setPlay_times(String play_times) {
                this.play_times = play_times;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            /**
             * audio_num is the only AudioBean field without a setter, so a hand-built entry can't
             * be given one and it stays null there.
             */
            public String getAudio_num() {
                return audio_num;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }
        }
    }
}
