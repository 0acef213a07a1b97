package zennobex.com.lmsc.fuc.main.mine.model.system_setting;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * A page of the platform's text (about us, rules...): its title and HTML content.
 */
public class WebModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        /**
         * HTML markup that RuleActivity feeds to loadDataWithBaseURL, while title replaces the
         * toolbar text there.
         */
        public String getContent() {
            return content;
        }
    }
}
