/*
 * Read-only reply nested in two parts under data. The activity part holds the entry's summary,
 * update time, vote and photo list. The user part holds nickname, header and v. Every value except
 * the photo list is a String, counts included, and no member has a setter.
 */
package zennobex.com.lmsc.fuc.main.activity.party_detail;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * One participant's entry in an activity: the user and what they entered.
 */
public class PartyDetailModel extends BaseModel {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private ActivityEntity activity;
        private UserEntity user;

        public ActivityEntity getActivity() {
            return activity;
        }

        public UserEntity getUser() {
            return user;
        }

        /**
         * vote and updated_at arrive as text, so a caller that sorts or adds them must parse them
         * and decide what to do with text that is not a number.
         */
        public static class ActivityEntity {

            private String summary;
            private String updated_at;
            private String vote;
            private List<PhotosEntity> photos;

            public String getSummary() {
                return summary;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public String getVote() {
                return vote;
            }

            public List<PhotosEntity> getPhotos() {
                return photos;
            }

            /**
             * Only the url of each photo is kept; the list itself is null when it was not filled,
             * and may be empty.
             */
            public static class PhotosEntity {

                private String url;

                public String getUrl() {
                    return url;
                }
            }
        }

        public static class UserEntity {

            private String nickname;
            private String header;
            private String v;

            public String getNickname() {
                return nickname;
            }

            public String getHeader() {
                return header;
            }

            public String getV() {
                return v;
            }
        }
    }
}
