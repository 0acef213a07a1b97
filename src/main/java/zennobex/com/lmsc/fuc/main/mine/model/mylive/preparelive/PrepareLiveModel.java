package zennobex.com.lmsc.fuc.main.mine.model.mylive.preparelive;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply to opening a live: where to push the stream and the room's number.
 */
public class PrepareLiveModel extends BaseModel {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String push_url;
        /**
         * An int, so it reads 0 when the reply carries no room_id.
         */
        private int room_id;

        public String getPush_url() {
            return push_url;
        }

        public int getRoom_id() {
            return room_id;
        }
    }
}
