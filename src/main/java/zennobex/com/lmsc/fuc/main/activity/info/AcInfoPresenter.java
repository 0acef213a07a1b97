/*
 * Sends the activity requests (detail page, entry search, and voting) to
 * mDataManager.mKnowledgeService, and hands each Observable to requestData with no progress
 * indicator. Every successful result returns through onChildRequestSuccess to the view's single
 * requestSuccess, so the view must tell AcInfoModel, SearchEnterModel and CanvassModel results
 * apart. Only getInfo passes the caller's RequestMode, which lets paging append rather than
 * replace; search, canvass and enter always use FIRST.
 */
package zennobex.com.lmsc.fuc.main.activity.info;

import io.reactivex.Observable;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class AcInfoPresenter extends BaseChildPresenter {
    /**
     * Instantiates a new presenter.
     *
     * @param view the view
     */
    public AcInfoPresenter(BaseView view) {
        super(view);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel model, BasePresenter.RequestMode requestMode) {
        mBaseView.requestSuccess(model,requestMode);
    }

    public void getInfo(String id,int page,BasePresenter.RequestMode requestMode) {
        // The trailing 50 is passed unchanged for every page.
        Observable<AcInfoModel> observable = mDataManager.mKnowledgeService.getAcInfo(id, page,50);
        requestData(BasePresenter.ProgressStyle.NONE, observable, requestMode);
    }

    public void search(String keyword,String id) {
        Observable<SearchEnterModel> observable = mDataManager.mKnowledgeService.searchAc(keyword, id);
        requestData(BasePresenter.ProgressStyle.NONE, observable, BasePresenter.RequestMode.FIRST);
    }

    public void canvass(int vote, AcInfoModel.DataBean.EnterListBean data) {
        // The voter's mobile number is read from the stored current user, and the chain assumes
        // that every step returns a non-null value.
        String mobile = MowApplication.getDataManager().mSharedPreferenceUtil.getCurrentUserInfo().getData().getUser().getMobi();
        Observable<CanvassModel> observable = mDataManager.mKnowledgeService.canvass(vote, data.user_id, mobile);
        requestData(BasePresenter.ProgressStyle.NONE, observable, BasePresenter.RequestMode.FIRST);
    }

    /**
     * This sends the same canvass request as canvass, but takes the entrant's user id directly
     * rather than reading it from an entry bean.
     */
    public void enter(int vote, String enter_userId) {
        String mobile = MowApplication.getDataManager().mSharedPreferenceUtil.getCurrentUserInfo().getData().getUser().getMobi();
        Observable<CanvassModel> observable = mDataManager.mKnowledgeService.canvass(vote, enter_userId, mobile);
        requestData(BasePresenter.ProgressStyle.NONE, observable, BasePresenter.RequestMode.FIRST);
    }
}
