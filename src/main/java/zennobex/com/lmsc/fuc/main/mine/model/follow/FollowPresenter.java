/*
 * Builds the follow-list and follow-toggle requests and hands every success straight to the view's
 * requestSuccess, which tells them apart by model type.
 */
package zennobex.com.lmsc.fuc.main.mine.model.follow;

import java.util.Map;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.common.manager.RequestParamsManager;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class FollowPresenter extends BaseChildPresenter<BaseView> {

    public FollowPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel baseModel, BasePresenter.RequestMode mode) {
        mBaseView.requestSuccess(baseModel, mode);
    }

    public void loadData(String type, String favorites_id, String t_user_id, String title, int page, BasePresenter.RequestMode mode) {
        Map<String, Object> param = new RequestParamsManager().getFollowInfo(type, favorites_id, t_user_id, title, page);
        // The key is written again after the params manager builds the map, so it always holds the
        // given t_user_id.
        param.put("t_user_id",t_user_id);
        // Only FIRST mode shows VIEW progress; refresh and load-more use NONE.
        requestData(mode == BasePresenter.RequestMode.FIRST ? BasePresenter.ProgressStyle.VIEW : BasePresenter.ProgressStyle.NONE,mDataManager.mCommonService.getFollowListUrl(param), mode);
    }

    //收藏
    public void collection(String follow_seller_uid) {
        // Sent with fixed "1" and null arguments in FIRST mode; the fragment reloads its list when
        // the reply arrives as a CollectionModel.
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mKnowledgeService.collection(follow_seller_uid,
                "1", null), BasePresenter.RequestMode.FIRST);
    }

    public void openLecturerInfo(int position) {
    }
}
