/*
 * Fetches one page of fans through the user service's getTFans call via the base requestData, with
 * the caller's progress style and mode. On success it passes the model and that same mode to the
 * view, so the activity can tell a first load from a load-more.
 */
package zennobex.com.lmsc.fuc.main.mine.model.tfans;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class TFansPresenter extends BaseChildPresenter<BaseView> {
    public TFansPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel o, BasePresenter.RequestMode requestMode) {
        mBaseView.requestSuccess(o,requestMode);
    }
    public void loadData(BasePresenter.ProgressStyle progressType, BasePresenter.RequestMode requestMode,int mPage) {
        requestData(progressType, mDataManager.mUserService.getTFans(mPage),requestMode);
    }
}
