package zennobex.com.lmsc.fuc.login_register.login;

import zennobex.com.lmsc.common.bean.User;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply of the sign-in and account endpoints: the signed-in user.
 */
public class UserModel extends BaseModel {

    /**
     * LoginPresenter reads auth from this user without null checks, so data and its auth must be
     * present.
     */
    private User data;

    public User getData() {
        return data;
    }

    public void setData(User data) {
        this.data = data;
    }
}
