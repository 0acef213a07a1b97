/*
 * Users found by a room manager search. Unlike the paged replies, data here is a bare list with no
 * count. Each user carries profile text and a room_control value.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.add_control;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Users found by a search, each telling whether they already manage the room.
 */
public class ControlSearchResult extends BaseModel {

    /**
     * Null rather than empty when the reply has no data, so check before iterating.
     */
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String id;
        private String pretty_id;
        private String nickname;
        private String header;
        private String summary;
        /**
         * Text as sent; no values are mapped here.
         */
        private String sex;
        /** "0" when not yet a room manager. */
        private String room_control;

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

        public String getSex() {
            return sex;
        }

        public String getRoom_control() {
            return room_control;
        }
    }
}
