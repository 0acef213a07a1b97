/*
 * Sends the add request for DistributionMemberAddActivity and passes a successful result to the
 * view's requestSuccess, which closes that screen.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.member.add;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;
import zennobex.com.lmsc.lib.common.manager.RequestParamsManager;

public class DistributionMemberAddPresenter extends BaseChildPresenter<BaseView> {
    public DistributionMemberAddPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel resultBean, BasePresenter.RequestMode mode) {
        mBaseView.requestSuccess(resultBean, mode);
    }

    /**
     * 添加合作伙伴
     */
    void commitPartner(String type, String p, String address) {
        // Builds the request parameters from type, phone and address, where address is null for
        // type "1". The request runs with PROGRESS style in FIRST mode.
        requestData(BasePresenter.ProgressStyle.PROGRESS, mDataManager.mCommonService.commitPartnerUrl(new RequestParamsManager().getPartnerAddInfo(type, p, address)), BasePresenter.RequestMode.FIRST);
    }
}
