/*
 * Sends the two gold requests through the inherited requestData and passes every successful model
 * to the view unchanged. The view then tells the two replies apart by model type.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.addgold;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

/**
 * 兑换金币请求
 */

public class AddGoldPresenter extends BaseChildPresenter<BaseView> {


    public AddGoldPresenter(BaseView view) {
        super(view);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel model, BasePresenter.RequestMode mode) {
        mBaseView.requestSuccess(model, mode);
    }


    /**
     * 获取金币
     * @param requestMode 请求模式
     */
    public void getGold(RequestMode requestMode) {
        // Only the progress style depends on requestMode. The request is always tagged FIRST, so
        // the view always receives FIRST.
        requestData(requestMode == RequestMode.FIRST ? ProgressStyle.VIEW : ProgressStyle.NONE, mDataManager.mUserService.goldIndex(), RequestMode.FIRST);
    }

    /**
     * 兑换金币
     * @param golds 兑换的金币数量
     */
    public void addGold(String golds) {
        // The amount goes to goldWithdraw as the raw string, with the blocking PROGRESS indicator.
        requestData(ProgressStyle.PROGRESS, mDataManager.mUserService.goldWithdraw(golds), RequestMode.FIRST);
    }
}
