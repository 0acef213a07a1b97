/*
 * Sends the red-packet and wallet requests for any BaseView and forwards each successful result,
 * unchanged, to the view's requestSuccess.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.live.presenter;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class SendRedPresenter extends BaseMsgPresenter<BaseView> {

    public SendRedPresenter(BaseView mBaseView) {
        super(mBaseView);
    }


    @Override
    protected void onChildRequestSuccess(BaseModel baseModel, RequestMode requestMode) {
        mBaseView.requestSuccess(baseModel, requestMode);
    }


    /**
     * amount, total and type are passed to sendRed as the given strings; nothing here checks them.
     */
    public void sendRed(String amount, String total, String type) {
        requestData(ProgressStyle.NONE, mDataManager.mKnowledgeService.sendRed(amount, total, type), RequestMode.FIRST);

    }

    public void getWallet() {
        requestData(ProgressStyle.NONE, mDataManager.mUserService.myWallet(), RequestMode.FIRST);

    }
}
