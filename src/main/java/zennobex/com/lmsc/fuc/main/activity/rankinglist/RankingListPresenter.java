/*
 * Sends the ranking-list and like requests through the base requestData and passes every success
 * to the view's requestSuccess, where the activity tells them apart by model type.
 */
package zennobex.com.lmsc.fuc.main.activity.rankinglist;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class RankingListPresenter extends BaseChildPresenter<BaseView>{
    public RankingListPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel data, RequestMode requestMode) {
        mBaseView.requestSuccess(data, requestMode);
    }
    /*
 * 排行榜列表
 */
    public void getData(ProgressStyle progressStyle, RequestMode requestMode, int pageIndex,String id) {
        // The page index is the third argument; the second is fixed at 1.
        requestData(progressStyle, mDataManager.mKnowledgeService.rankingList(id,1,pageIndex), requestMode);
    }
    /*
     * 点赞接口
     */
    public void rankingLikes(String id){
        // No progress indicator is shown, and the reply comes back in FIRST mode.
        requestData(ProgressStyle.NONE,mDataManager.mKnowledgeService.rankingLikes(id),RequestMode.FIRST);
    }

}
