package zennobex.com.lmsc.fuc.main.mine.model.authentication;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply of the base64 upload of the video cover: the stored file's url.
 */
public class VideoCoverModel extends BaseModel {

    /**
     * This stays null unless the reply sets it, so check it before calling getFile_url.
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
