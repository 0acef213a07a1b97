package zennobex.com.lmsc.fuc.main.mine.model.system_setting;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * The newest app version the server offers.
 */
public class SystemSettingModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * All three are strings. Comparing version_alias with an installed int code needs parsing
     * first, and that fails on empty or non-numeric text.
     */
    public static class DataBean {
        /** Version code, compared with the installed one. */
        private String version_alias;
        private String version;
        private String url;

        public String getVersion_alias() {
            return version_alias;
        }

        public String getVersion() {
            return version;
        }

        public String getUrl() {
            return url;
        }
    }
}
