/*
 * Presenter for the downloading list; it forwards each successful request result and its request
 * mode unchanged to the view's requestSuccess.
 */
package zennobex.com.lmsc.fuc.main.mine.model.collect.download.childfragment.downloading;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class DownloadingPresenter extends BaseChildPresenter<BaseView> {
    public DownloadingPresenter(BaseView mBaseView) {
        super(mBaseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel model, BasePresenter.RequestMode requestMode) {
        mBaseView.requestSuccess(model, requestMode);
    }
}
