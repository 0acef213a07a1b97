/*
 * Issues the two invite-code requests and hands every successful model straight to the view,
 * whatever its type. bindInvite submits a coordinate with the user id, and getInviteInfo looks up
 * details by invitation id. Both use the PROGRESS style in FIRST mode. The view has to tell the
 * two response types apart itself.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.bindinvite;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;
import zennobex.com.lmsc.lib.common.manager.RequestParamsManager;

/**
 * 绑定邀请码
 */

public class BindInvitePresenter  extends BaseChildPresenter<BaseView> {

    BindInvitePresenter(final BaseView view){
        super(view);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel model, BasePresenter.RequestMode requestMode) {
        // There is no type check, unlike the other presenters here, so each success reaches the
        // view.
        mBaseView.requestSuccess(model, requestMode);
    }

    /**
     * 输入邀请码
     */
    void bindInvite(String coordinate, String userId) {
        // The request body is built by getChangeBasicInfo from the coordinate and userId, in that
        // order. It is then passed to getCommitAreaInfoUrl.
        RequestParamsManager params = new RequestParamsManager();
        requestData(BasePresenter.ProgressStyle.PROGRESS, mDataManager.mCommonService.getCommitAreaInfoUrl(
                params.getChangeBasicInfo(coordinate, userId)), BasePresenter.RequestMode.FIRST);
    }
    /**
     * 根据邀请码获取主播信息
     * @param invitation_id
     */
    void getInviteInfo(String invitation_id) {
        requestData(BasePresenter.ProgressStyle.PROGRESS, mDataManager.mCommonService.getInviteInfo(invitation_id), BasePresenter.RequestMode.FIRST);
    }
}
