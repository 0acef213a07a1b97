package zennobex.com.lmsc.fuc.main.mine.model.mylive.label;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply to adding a label: the new label's id.
 */
public class AddTagResult extends BaseModel {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Kept as text; null if the reply omits it.
         */
        private String id;

        public String getId() {
            return id;
        }
    }
}
