package zennobex.com.lmsc.fuc.main.mine.model.authentication;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply of the base64 upload of the ID card photo: the stored file's url.
 */
public class CardPicModel extends BaseModel {

    /**
     * This stays null unless the reply sets it, so check it before reading file_url.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String file_url;

        public String getFile_url() {
            return file_url;
        }
    }
}
