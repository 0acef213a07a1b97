/*
 * Loads pages of goods from the activity service and passes every successful response to the view
 * without checking its type, so the view must accept whatever model arrives.
 */
package zennobex.com.lmsc.fuc.main.activity.select;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class SelectPresenter extends BaseChildPresenter<BaseView> {

    public SelectPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel baseModel, BasePresenter.RequestMode requestMode) {
        mBaseView.requestSuccess(baseModel, requestMode);
    }

    /**
     * 商品列表
     */
    public void loadGoodsList(BasePresenter.ProgressStyle style, BasePresenter.RequestMode mode, int page) {
        // The caller chooses the progress style, request mode and page number; this method passes
        // them to requestData unchanged.
        requestData(style, mDataManager.mActivityService.activityGoods(page), mode);
    }
}
