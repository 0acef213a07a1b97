/*
 * Holds the profile the settings screen shows: avatar, nickname, sex, birth, summary, address and
 * the list of bound account kinds, all read by name from the reply's data object.
 */
package zennobex.com.lmsc.fuc.main.mine.model.personal_settings;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * The user's profile as shown on the personal settings screen.
 */
public class PersonalModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String header;
        private String nickname;
        private String sex;
        private String birth;
        private String summary;
        private String address;
        /** Bound account kinds: "0" phone, "1" WeChat, "2" QQ, "3" Weibo. */
        private List<String> bind;

        public String getHeader() {
            return header;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSex() {
            return sex;
        }

        public String getBirth() {
            return birth;
        }

        public String getSummary() {
            return summary;
        }

        public String getAddress() {
            return address;
        }

        /**
         * Returns the codes as strings, so a check compares them with equals or contains; null
         * when the reply has no bind key, and an empty list has no codes.
         */
        public List<String> getBind() {
            return bind;
        }
    }
}
