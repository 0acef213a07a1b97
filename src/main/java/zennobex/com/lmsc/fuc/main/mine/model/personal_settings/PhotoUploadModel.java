package zennobex.com.lmsc.fuc.main.mine.model.personal_settings;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply to an image upload: where the stored file can be fetched.
 */
public class PhotoUploadModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String file_url;

        /**
         * AlbumFragment collects this URL, in upload order, into the list it saves as a PPT.
         */
        public String getFile_url() {
            return file_url;
        }
    }
}
