package zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply of dialog: whether the content must be bought first (dialog 1) or can be played (0).
 */
public class DialogModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int left unset stays 0, which reads the same as "can be played".
         */
        private int dialog;

        public int getDialog() {
            return dialog;
        }
    }
}
