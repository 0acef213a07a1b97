/*
 * Fetches the user's wallet through the user service without a progress indicator and forwards
 * every successful response unchanged to the view's requestSuccess, where MyGoldFragment reads the
 * gold balance.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.my_gold;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class MyGoldPresenter extends BaseChildPresenter<BaseView> {
    public MyGoldPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel model, BasePresenter.RequestMode mode) {
        mBaseView.requestSuccess(model, mode);
    }

    public void wallet(){
        // The request is always tagged FIRST, even when onResume repeats it.
        requestData(BasePresenter.ProgressStyle.NONE,
                mDataManager.mUserService.myWallet(),
                BasePresenter.RequestMode.FIRST);
    }
}
