/*
 * Fetches the user's wallet data for a BaseView and hands every successful response straight back
 * to it. wallet starts the request, and onChildRequestSuccess delivers the result with its mode.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class MyWalletPresenter extends BaseChildPresenter<BaseView> {

    public MyWalletPresenter(BaseView view) {
        super(view);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel model, BasePresenter.RequestMode mode) {
        mBaseView.requestSuccess(model, mode);
    }

    public void wallet() {
        // Runs with no progress indicator, in FIRST mode, which the view receives alongside the
        // model.
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mUserService.myWallet(), BasePresenter.RequestMode.FIRST);
    }
}
