/*
 * Holds the parsed audioPlay reply as a tree: the top object exposes one DataBean, which carries
 * the audio and its album as two Parcelable beans. Each bean writes its string fields to a Parcel
 * in declaration order and rebuilds itself through its CREATOR. CREATOR calls the protected Parcel
 * constructor, which reads the fields back in that same order. Only the favorite and has_favorite
 * pair on each bean can be changed after construction, so a parceled copy reflects whatever those
 * setters last stored. Every value, numeric ones included, is kept as a String.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.audioplay;

import android.os.Parcel;
import android.os.Parcelable;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply of audioPlay: the audio to play (with its address) and the album and anchor it belongs
 * to. Both parts are Parcelable: the download service receives them in its Intent.
 */
public class AudioPlayModel extends BaseModel {

    /**
     * No code here assigns this field, so it stays null unless filled from outside; check
     * getData() before reaching into the beans.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Not Parcelable itself, so it cannot go into an Intent whole; the audio and album beans each
     * have their own CREATOR and travel separately.
     */
    public static class DataBean {
        private AudioBean audio;
        private AlbumBean album;

        public AudioBean getAudio() {
            return audio;
        }

        public AlbumBean getAlbum() {
            return album;
        }

        /**
         * Its only constructor is the protected Parcel one, so code outside this package and its
         * subclasses gets instances through CREATOR rather than with new.
         */
        public static class AudioBean implements Parcelable {
            private String id;
            private String album_id;
            private String anchor_uid;
            private String title;
            /**
             * price, duration, file_size and play_times are numbers held as Strings; parse them
             * before arithmetic and check for null, since nothing here gives a default.
             */
            private String price;
            private String cover_image;
            private String video_url;
            private String duration;
            private String file_size;
            private String play_times;
            private String comment;
            private String favorite;
            private String has_favorite;

            public String getId() {
                return id;
            }

            public String getAlbum_id() {
                return album_id;
            }

            public String getAnchor_uid() {
                return anchor_uid;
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

            public String getVideo_url() {
                return video_url;
            }

            public String getDuration() {
                return duration;
            }

            public String getFile_size() {
                return file_size;
            }

            public String getPlay_times() {
                return play_times;
            }

            public String getComment() {
                return comment;
            }

            public String getFavorite() {
                return favorite;
            }

            /**
             * One of only two setters on this bean; the value is what the next writeToParcel
             * copies, so set it before parceling if the receiver must see it.
             */
            public void setFavorite(String favorite) {
                this.favorite = favorite;
            }

            public String getHas_favorite() {
                return has_favorite;
            }

            public void setHas_favorite(String has_favorite) {
                this.has_favorite = has_favorite;
            }

            /**
             * Reads the 13 fields in exactly the order writeToParcel writes them; adding, removing
             * or swapping a field in one method but not the other shifts every later value into
             * the wrong field. A null written by writeString comes back as null.
             */
            protected AudioBean(Parcel in) {
                id = in.readString();
                album_id = in.readString();
                anchor_uid = in.readString();
                title = in.readString();
                price = in.readString();
                cover_image = in.readString();
                video_url = in.readString();
                duration = in.readString();
                file_size = in.readString();
                play_times = in.readString();
                comment = in.readString();
                favorite = in.readString();
                has_favorite = in.readString();
            }

            @Override
            public int describeContents() {
                // 0 declares that the parceled contents hold no file descriptors, which fits since
                // every field is a String.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(album_id);
                dest.writeString(anchor_uid);
                dest.writeString(title);
                dest.writeString(price);
                dest.writeString(cover_image);
                dest.writeString(video_url);
                dest.writeString(duration);
                dest.writeString(file_size);
                dest.writeString(play_times);
                dest.writeString(comment);
                dest.writeString(favorite);
                dest.writeString(has_favorite);
            }

            /**
             * Android finds this by the name CREATOR when unparceling, so it must stay public,
             * static, final and so named; createFromParcel delegates to the Parcel constructor,
             * and newArray returns an array of the given size filled with nulls.
             */
            public static final Creator<AudioBean> CREATOR = new Creator<AudioBean>() {
                @Override
                public AudioBean createFromParcel(Parcel source) {
                    return new AudioBean(source);
                }

                @Override
                public AudioBean[] newArray(int size) {
                    return new AudioBean[size];
                }
            };
        }

        /**
         * Same Parcelable pattern as AudioBean with eight fields; nothing here checks its id
         * against the audio's album_id.
         */
        public static class AlbumBean implements Parcelable {
            private String id;
            private String title;
            private String cover_image;
            private String nickname;
            private String header;
            private String audio_num;
            private String favorite;
            private String has_favorite;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCover_image() {
                return cover_image;
            }

            public String getNickname() {
                return nickname;
            }

            public String getHeader() {
                return header;
            }

            public String getAudio_num() {
                return audio_num;
            }

            public String getFavorite() {
                return favorite;
            }

            /**
             * Like AudioBean's setters, the value stored here is what the next writeToParcel
             * copies.
             */
            public void setFavorite(String favorite) {
                this.favorite = favorite;
            }

            public String getHas_favorite() {
                return has_favorite;
            }

            public void setHas_favorite(String has_favorite) {
                this.has_favorite = has_favorite;
            }

            /**
             * Reads the eight fields in the order writeToParcel below writes them; keep the two
             * lists aligned field for field.
             */
            protected AlbumBean(Parcel in) {
                id = in.readString();
                title = in.readString();
                cover_image = in.readString();
                nickname = in.readString();
                header = in.readString();
                audio_num = in.readString();
                favorite = in.readString();
                has_favorite = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(title);
                dest.writeString(cover_image);
                dest.writeString(nickname);
                dest.writeString(header);
                dest.writeString(audio_num);
                dest.writeString(favorite);
                dest.writeString(has_favorite);
            }

            public static final Creator<AlbumBean> CREATOR = new Creator<AlbumBean>() {
                @Override
                public AlbumBean createFromParcel(Parcel source) {
                    return new AlbumBean(source);
                }

                @Override
                public AlbumBean[] newArray(int size) {
                    return new AlbumBean[size];
                }
            };
        }
    }
}
