package zennobex.com.lmsc.fuc.main;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply to the chat-token request: the token the chat client connects with.
 */
public class MainModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Passed straight to RongIM.connect; a reply without data makes LoginPresenter throw a
         * NullPointerException.
         */
        private String token;

        public String getToken() {
            return token;
        }
    }
}
