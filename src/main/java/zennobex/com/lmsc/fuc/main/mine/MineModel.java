/*
 * Holds the parsed profile reply. DataBean groups the user's details in UserBean, the membership
 * name and icon in VipBean, a level string, today's sign-in value and three counts for
 * collections, follows and fans. DataBean and both nested types are Serializable, so the data can
 * be written with Java serialization, as an Intent or Bundle extra takes it. A nested type that
 * was not Serializable would make writing a DataBean fail.
 */
package zennobex.com.lmsc.fuc.main.mine;

import java.io.Serializable;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * The signed-in user's profile summary.
 */
public class MineModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The only setter in the file: the profile can be swapped as a whole, but no single field
     * inside DataBean can be changed.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private UserBean user;
        private VipBean vip;
        /**
         * lv and toDaySign are public and read directly; lv is text, and toDaySign stays 0 unless
         * the reply sets it.
         */
        public String lv;
        public int toDaySign;
        /**
         * The counts are ints, so they are 0, not null, when the reply has no value for them.
         */
        private int collection;
        private int follow;
        private int fans;

        public UserBean getUser() {
            return user;
        }

        public VipBean getVip() {
            return vip;
        }

        public int getCollection() {
            return collection;
        }

        public int getFollow() {
            return follow;
        }

        public int getFans() {
            return fans;
        }

        /**
         * Every field is a String, including id and pretty_id; callers compare or parse them as
         * text and must allow null.
         */
        public static class UserBean implements Serializable {
            private String id;
            private String nickname;
            private String header;
            private String anchor;
            private String headhunter;
            private String pretty_id;
            private String bg_image;
            private String mobi;
            private String v;
            private String address;
            private String invite_code;
            private String invite_user_nickname;

            public String getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getHeader() {
                return header;
            }

            public String getAnchor() {
                return anchor;
            }

            public String getHeadhunter() {
                return headhunter;
            }

            public String getPretty_id() {
                return pretty_id;
            }

            public String getBg_image() {
                return bg_image;
            }

            public String getMobi() {
                return mobi;
            }

            public String getV() {
                return v;
            }

            public String getAddress() {
                return address;
            }

            public String getInvite_code() {
                return invite_code;
            }

            public String getInvite_user_nickname() {
                return invite_user_nickname;
            }
        }

        public static class VipBean implements Serializable {
            private String name;
            private String icon;

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }
        }
    }
}
