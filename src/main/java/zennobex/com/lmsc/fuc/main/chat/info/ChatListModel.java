/*
 * Read-only reply holding a list of users under data, each with id, nickname, header, lv,
 * pretty_id and summary, all of them strings.
 */
package zennobex.com.lmsc.fuc.main.chat.info;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Basic info of the users whose ids were asked for (conversation list, black list, user info).
 */
public class ChatListModel extends BaseModel {

    /**
     * Only a getter exists, so the list is null unless it was filled; check it before looking
     * users up by id.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String nickname;
        private String header;
        private String lv;
        private String pretty_id;
        private String summary;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeader() {
            return header;
        }

        public String getLv() {
            return lv;
        }

        public String getPretty_id() {
            return pretty_id;
        }

        public String getSummary() {
            return summary;
        }
    }
}
