package zennobex.com.lmsc.fuc.main.mine.model.mywellet.my_integration;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply of the rule request: the points rule text.
 */
public class RuleModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String rule_point;

        /**
         * Null when the reply has no rule_point.
         */
        public String getRule_point() {
            return rule_point;
        }
    }
}
