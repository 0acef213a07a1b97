/*
 * Fetches the distribution detail for a given type and shop id with a view-level progress
 * indicator in FIRST mode, and hands every successful model straight to the view's requestSuccess.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.fragment.detail;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class DistributionDetailPresenter extends BaseChildPresenter {
    public DistributionDetailPresenter(BaseView view) {
        super(view);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel baseModel, BasePresenter.RequestMode mode) {
        // Nothing is filtered by mode; the view receives each result as it is.
        mBaseView.requestSuccess(baseModel, mode);
    }

    void requestDistributionDetail(int type, String shop_id) {
        requestData(BasePresenter.ProgressStyle.VIEW, mDataManager.mCommonService.getDistributionDetailUrl(type, shop_id), BasePresenter.RequestMode.FIRST);
    }

}
