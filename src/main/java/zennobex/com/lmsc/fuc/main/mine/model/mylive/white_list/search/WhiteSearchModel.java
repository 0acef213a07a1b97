/*
 * Holds the users a white-list search returns, each with the same profile strings as a white-list
 * entry plus an int flag for list membership. setWhite is the only setter, so that flag is the one
 * field the app changes after the reply is read, for example after adding or removing a user from
 * results already shown.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.white_list.search;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Users found by a white list search, each telling whether they are on the list.
 */
public class WhiteSearchModel extends BaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String pretty_id;
        private String nickname;
        private String header;
        /**
         * Named lv here but v in WhiteListModel entries, so code that fills one row layout from
         * both models has to read each through its own getter.
         */
        private String lv;
        private String summary;
        /** 0 not on the white list, 1 on it. */
        private int white;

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

        public String getLv() {
            return lv;
        }

        public String getSummary() {
            return summary;
        }

        public int getWhite() {
            return white;
        }

        /**
         * Accepts any int; nothing here limits it to the 0 and 1 described on the field.
         */
        public void setWhite(int white) {
            this.white = white;
        }
    }
}
