/*
 * Holds one parsed lecturer reply in DataBean: the lecturer's UserBean and VipBean, optional
 * InfoBean, AlbumBean, AudioBean, LiveBean and GoodsBean sections, and two LiveingBean fields,
 * liveing and preview. Each list section pairs an int count with a list. Nothing here gives any
 * section a default, so callers null-check before reading. Live lists share the album entry type
 * ListBeanXX, and the audio list uses SpecialDetailsModel's audio bean, so changing those types
 * changes these lists too. Every class exposes only getters.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.lecturer;

import java.util.List;

import zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.SpecialDetailsModel;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply of the lecturer page requests (LecturerInfo, allAlbum, allAudioModel): the lecturer's
 * profile and whichever of info, albums, audio, live, goods the request asked for.
 */
public class LecturerInfoModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * hasFans is an int here, though FollowModel holds a field of the same name as a String;
         * nothing converts between them.
         */
        private int hasFans;
        private UserBean user;
        private VipBean vip;
        private InfoBean info;
        private AlbumBean album;
        private AudioBean audio;
        private LiveBean live;
        private GoodsBean goods;
        /**
         * liveing and preview share LiveingBean, so they have the same fields; the field they sit
         * in, not their type, tells them apart.
         */
        private LiveingBean liveing;
        private LiveingBean preview;

        public int getHasFans() {
            return hasFans;
        }

        public UserBean getUser() {
            return user;
        }

        public VipBean getVip() {
            return vip;
        }

        public InfoBean getInfo() {
            return info;
        }

        public AlbumBean getAlbum() {
            return album;
        }

        public AudioBean getAudio() {
            return audio;
        }

        public LiveBean getLive() {
            return live;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public LiveingBean getLiveing() {
            return liveing;
        }

        public LiveingBean getPreview() {
            return preview;
        }

        /**
         * Counts such as follow, fans, gold_in and gold_out are Strings, while is_anchor is an int
         * that stays 0 if nothing sets it.
         */
        public static class UserBean {
            private String id;
            private String pretty_id;
            private String nickname;
            private String header;
            private String bg_image;
            private String v;
            private String address;
            private String follow;
            private String fans;
            private String gold_in;
            private String gold_out;
            private int is_anchor;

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

            public String getBg_image() {
                return bg_image;
            }

            public String getV() {
                return v;
            }

            public String getAddress() {
                return address;
            }

            public String getFollow() {
                return follow;
            }

            public String getFans() {
                return fans;
            }

            public String getGold_in() {
                return gold_in;
            }

            public String getGold_out() {
                return gold_out;
            }

            public int getIs_anchor() {
                return is_anchor;
            }
        }

        public static class VipBean {
            private String icon;

            public String getIcon() {
                return icon;
            }
        }

        public static class InfoBean {
            private String address;
            private String summary;
            /**
             * anchor_video entries pair cover_url with video_url in a bean, while anchor_photo is
             * a list of plain Strings with no wrapper bean.
             */
            private List<AnchorVideoBean> anchor_video;
            private List<String> anchor_photo;

            public String getAddress() {
                return address;
            }

            public String getSummary() {
                return summary;
            }

            public List<AnchorVideoBean> getAnchor_video() {
                return anchor_video;
            }

            public List<String> getAnchor_photo() {
                return anchor_photo;
            }

            public static class AnchorVideoBean {
                private String cover_url;
                private String video_url;

                public String getCover_url() {
                    return cover_url;
                }

                public String getVideo_url() {
                    return video_url;
                }
            }
        }

        public static class AlbumBean {
            /**
             * count is stored apart from list and need not match list.size(); index by the list.
             */
            private int count;
            private List<ListBeanXX> list;

            public int getCount() {
                return count;
            }

            public List<ListBeanXX> getList() {
                return list;
            }

            /**
             * Also the element type of LiveBean's list, so adding or renaming a field here changes
             * both sections.
             */
            public static class ListBeanXX {
                private String id;
                private String title;
                private String price;
                private String cover_image;
                /**
                 * audio_num, play_times and duration are numbers held as Strings; updated_at is
                 * kept as received, with no date parsing in this class.
                 */
                private String audio_num;
                private String play_times;
                private String duration;
                private String updated_at;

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

                public String getAudio_num() {
                    return audio_num;
                }

                public String getPlay_times() {
                    return play_times;
                }

                public String getDuration() {
                    return duration;
                }

                public String getUpdated_at() {
                    return updated_at;
                }
            }
        }

        public static class AudioBean {
            private int count;
            /**
             * The element type lives in SpecialDetailsModel, so this list changes shape whenever
             * that class does; read the two models together.
             */
            private List<SpecialDetailsModel.DataBean.AudioBean> list;

            public int getCount() {
                return count;
            }

            public List<SpecialDetailsModel.DataBean.AudioBean> getList() {
                return list;
            }
        }

        public static class LiveBean {
            private int count;
            /**
             * Live entries reuse AlbumBean.ListBeanXX, so they carry album-style fields such as
             * audio_num and duration rather than stream fields; in this model the rtmp field
             * exists only in LiveingBean's PlayUrlBean.
             */
            private List<AlbumBean.ListBeanXX> list;

            public int getCount() {
                return count;
            }

            public List<AlbumBean.ListBeanXX> getList() {
                return list;
            }
        }

        public static class GoodsBean {
            private int count;
            /**
             * Goods entries use ListBeanX, a type distinct from AlbumBean's ListBeanXX despite the
             * similar name; sale_price is a String.
             */
            private List<ListBeanX> list;

            public int getCount() {
                return count;
            }

            public List<ListBeanX> getList() {
                return list;
            }

            public static class ListBeanX {
                private String id;
                private String name;
                private String default_image;
                private String sale_price;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getDefault_image() {
                    return default_image;
                }

                public String getSale_price() {
                    return sale_price;
                }
            }
        }

        /**
         * Holds chat_room_id rather than the room_id of HotModel's LiveBean; start_at and views
         * are kept as Strings.
         */
        public static class LiveingBean {
            private String chat_room_id;
            private String title;
            private String price;
            private String views;
            private String start_at;
            private PlayUrlBean play_url;

            public String getChat_room_id() {
                return chat_room_id;
            }

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }

            public String getViews() {
                return views;
            }

            public String getStart_at() {
                return start_at;
            }

            public PlayUrlBean getPlay_url() {
                return play_url;
            }

            /**
             * A third separate PlayUrlBean type with one rtmp field; reaching it takes
             * getLiveing() or getPreview(), then getPlay_url(), then getRtmp(), and each step can
             * return null.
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
