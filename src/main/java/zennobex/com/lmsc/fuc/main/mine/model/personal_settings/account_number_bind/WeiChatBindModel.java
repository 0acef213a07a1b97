package zennobex.com.lmsc.fuc.main.mine.model.personal_settings.account_number_bind;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply to binding a WeChat account: the bound account's nickname.
 */
public class WeiChatBindModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The name to show for the newly bound WeChat account; null if the reply has none.
         */
        private String nickname;

        public String getNickname() {
            return nickname;
        }
    }
}
