/*
 * One ListBean shape serves every result kind, so each row fills only the fields its kind sends.
 * The rest stay null, or 0 for live_status. data holds the total count and the rows of one page.
 * play_url nests one more object, which holds the rtmp stream address. Most values are strings as
 * received, so callers format or parse them themselves.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.search;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply of search: the albums, audio, users or live rooms matching a keyword (one kind per tab),
 * with the total count.
 */
public class SearchModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The total across all pages, not list.size(): count 42 with a first page of 20 rows
         * leaves 22 to load. It reads 0 when the key is absent.
         */
        private int count;
        /**
         * Null, not empty, when the reply has no list.
         */
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String pretty_id;
            private String nickname;
            private String header;
            private String summary;
            private String lv;
            private String v;
            private String exp;
            /**
             * music, fans, views and play_times hold counts as strings; nothing here parses them,
             * so a caller doing sums must convert them and allow for null.
             */
            private String music;
            private String fans;
            private String title;
            private String cover_image;
            private String price;
            /**
             * updated_at and duration are strings as received; no date or time parsing happens
             * here.
             */
            private String updated_at;
            private String play_times;
            private String duration;
            private String audio_num;
            private String views;
            private String tag_name;
            /**
             * room_id and anchor_uid are separate from id, and a row can carry all three.
             */
            private String room_id;
            private String anchor_uid;
            /**
             * This is an int, so a row without the key reads 0 and cannot be told apart from a row
             * that sends 0.
             */
            private int live_status;
            /**
             * Null for rows without a play_url object, so callers check it before calling getRtmp.
             */
            private PlayUrlBean play_url;

            public String getId() {
                return id;
            }

            public String getPretty_id() {
                return pretty_id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getHeader() {
                return header;
            }

            public String getSummary() {
                return summary;
            }

            public String getLv() {
                return lv;
            }

            public String getV() {
                return v;
            }

            public String getExp() {
                return exp;
            }

            public String getMusic() {
                return music;
            }

            public String getFans() {
                return fans;
            }

            public String getTitle() {
                return title;
            }

            public String getCover_image() {
                return cover_image;
            }

            public String getPrice() {
                return price;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public String getPlay_times() {
                return play_times;
            }

            public String getDuration() {
                return duration;
            }

            public String getAudio_num() {
                return audio_num;
            }

            public String getViews() {
                return views;
            }

            public String getTag_name() {
                return tag_name;
            }

            public String getRoom_id() {
                return room_id;
            }

            public String getAnchor_uid() {
                return anchor_uid;
            }

            public int getLive_status() {
                return live_status;
            }

            public PlayUrlBean getPlay_url() {
                return play_url;
            }

            /**
             * Only the rtmp key has a field, so any other key inside play_url is not kept.
             */
            public static class PlayUrlBean {
                private String rtmp;

                public String getRtmp() {
                    return rtmp;
                }
            }
        }
    }
}
