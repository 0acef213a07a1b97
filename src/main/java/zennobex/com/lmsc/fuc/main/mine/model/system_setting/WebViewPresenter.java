/*
 * Fetches the platform-info page for a given type and passes each successful result straight to
 * the view's requestSuccess. requestPlatInfo hands the type to the common service's URL call and
 * issues a first-mode request with the in-view progress style.
 */
package zennobex.com.lmsc.fuc.main.mine.model.system_setting;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class WebViewPresenter extends BaseChildPresenter {

    WebViewPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel model, BasePresenter.RequestMode requestMode) {
        mBaseView.requestSuccess(model, requestMode);
    }

    void requestPlatInfo(String type) {
        requestData(BasePresenter.ProgressStyle.VIEW, true, false, mDataManager.mCommonService.getAboutUsUrl(type), BasePresenter.RequestMode.FIRST);
    }
}
