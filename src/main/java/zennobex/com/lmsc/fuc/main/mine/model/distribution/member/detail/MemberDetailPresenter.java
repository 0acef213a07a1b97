/*
 * Requests the member list for MemberDetailActivity and passes the result to the view's
 * requestSuccess.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.member.detail;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.common.manager.RequestParamsManager;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class MemberDetailPresenter extends BaseChildPresenter {
    public MemberDetailPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel resultBean, BasePresenter.RequestMode mode) {
        mBaseView.requestSuccess(resultBean,mode);
    }

    /**
     * Progress style and mode come from the caller. The activity uses VIEW for loads and refreshes
     * and NONE after an add.
     */
    void requestMemberList(BasePresenter.ProgressStyle progressStyle, BasePresenter.RequestMode requestMode,String id,String user_id){
        requestData(progressStyle, mDataManager.mCommonService.getMemberListUrl(new RequestParamsManager().getMemberDetailInfo(id,user_id)),requestMode);
    }
}
