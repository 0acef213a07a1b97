/*
 * Loads platform information for a given type name through the common service and passes a
 * successful result to the view's requestSuccess.
 */
package zennobex.com.lmsc.fuc.main.mine.model.rule;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class RulePresenter extends BaseChildPresenter<BaseView> {
    public RulePresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel model, BasePresenter.RequestMode mode) {
        mBaseView.requestSuccess(model, mode);
    }

    void requestPlatInfo(String typeName) {
        // Unlike the other presenters here, this call passes two extra boolean flags, true and
        // false, to requestData along with the VIEW progress style.
        requestData(BasePresenter.ProgressStyle.VIEW, true, false, mDataManager.mCommonService.getAboutUsUrl(typeName), RequestMode.FIRST);
    }
}
