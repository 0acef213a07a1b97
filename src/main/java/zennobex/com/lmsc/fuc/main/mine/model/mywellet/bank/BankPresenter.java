/*
 * Sends the card-list request and the delete request, and passes each successful model to the view
 * unchanged.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.bank;

import java.util.Map;
import java.util.TreeMap;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class BankPresenter extends BaseChildPresenter<BaseView> {
    public BankPresenter(BaseView view) {
        super(view);
    }


    @Override
    protected void onChildRequestSuccess(BaseModel model, BasePresenter.RequestMode mode) {
        mBaseView.requestSuccess(model, mode);
    }

    public void userBank() {
        requestData(ProgressStyle.VIEW, mDataManager.mUserService.userBank(), RequestMode.FIRST);
    }

    /**
     * The delete goes through the addBankCard call with id and deleted=1. TreeMap keeps the keys
     * in sorted order, deleted before id.
     */
    public void deleteBank(String bankId) {
        Map<String, Object> params = new TreeMap<>();
        params.put("id",bankId);
        params.put("deleted",1);
        requestData(ProgressStyle.PROGRESS, mDataManager.mUserService.addBankCard(params), RequestMode.FIRST);
    }
}
