/*
 * Requests the latest version information for the system settings screen and forwards a successful
 * result to the view.
 */
package zennobex.com.lmsc.fuc.main.mine.model.system_setting;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class SystemSettingPresenter extends BaseChildPresenter {
    public SystemSettingPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel model, RequestMode mode) {
        mBaseView.requestSuccess(model, mode);
    }

    public void loadData(String mCode) {
        // Sends the fixed first argument "1" together with the caller's version code, with no
        // progress indicator.
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mUserService.version("1", mCode), RequestMode.FIRST);
    }
}
