/*
 * Sends the add-referrer request for MemberAddActivity and passes success back to the view's
 * requestSuccess.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.member.detail;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.common.manager.RequestParamsManager;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class MemberAddPresenter extends BaseChildPresenter {
    public MemberAddPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel resultBean, BasePresenter.RequestMode mode) {
        mBaseView.requestSuccess(resultBean,mode);
    }

    /**
     * The second argument receives the activity's member_id extra. The request shows PROGRESS
     * style and runs in FIRST mode.
     */
    void requestMemberAdd(String id , String user_id,String mobi){
        requestData(BasePresenter.ProgressStyle.PROGRESS,
                mDataManager.mCommonService.getMemberAddUrl(new RequestParamsManager().getMemberAddInfo(id,user_id,mobi)),
                BasePresenter.RequestMode.FIRST);
    }
}
