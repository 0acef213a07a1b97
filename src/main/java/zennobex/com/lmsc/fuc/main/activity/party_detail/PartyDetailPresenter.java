/*
 * Runs the detail and vote requests for the participant screen through the base requestData, with
 * no progress indicator. Each successful model goes straight back to the view, which tells the two
 * responses apart by their type.
 */
package zennobex.com.lmsc.fuc.main.activity.party_detail;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class PartyDetailPresenter extends BaseChildPresenter<BaseView> {
    public PartyDetailPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel model, BasePresenter.RequestMode requestMode) {
        mBaseView.requestSuccess(model,requestMode);
    }

    public void getData(String activityId, String userId, BasePresenter.RequestMode requestMode){
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mActivityService.userDetails(activityId,userId),requestMode);
    }


    public void canvass(int activityId, String userId) {
        // Reads the current user's mobile number from saved user info, so callers must check login
        // first; the fragment does this in hasLogin. A vote always uses FIRST mode.
        String mobi = MowApplication.getDataManager().mSharedPreferenceUtil.getCurrentUserInfo().getData().getUser().getMobi();
        requestData(BasePresenter.ProgressStyle.NONE,mDataManager.mKnowledgeService.canvass(activityId,userId,mobi), BasePresenter.RequestMode.FIRST);
    }
}
