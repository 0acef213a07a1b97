/*
 * Fetches goods percentage data for its view and hands each successful result straight back to
 * that view's requestSuccess.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.partner.percentage.fragment.goods;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;
import zennobex.com.lmsc.lib.common.manager.RequestParamsManager;

public class GoodsPartnerPercentagePresenter extends BaseChildPresenter<BaseView> {
    public GoodsPartnerPercentagePresenter(BaseView BaseView) {
        super(BaseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel baseModel, BasePresenter.RequestMode requestMode) {
        mBaseView.requestSuccess(baseModel, requestMode);
    }

    void loadData(BasePresenter.ProgressStyle progressStyle, String type, String scene, BasePresenter.RequestMode requestMode) {
        // The type and scene strings become request parameters for the percentage call; the
        // progress style and request mode pass through to requestData as given.
        requestData(progressStyle, mDataManager.mCommonService.getPercentageUrl(new RequestParamsManager().getPercentageInfo(type, scene)), requestMode);
    }
}
