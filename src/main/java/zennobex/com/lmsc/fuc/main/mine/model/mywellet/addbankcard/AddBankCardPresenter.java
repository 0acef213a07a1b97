/*
 * Issues the bank-list and add-card requests for the form's view and passes every successful model
 * back unchanged, so the view tells the results apart by type. banks runs with no progress
 * indicator and an empty argument. add shows a progress indicator while it saves.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.addbankcard;

import java.util.Map;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class AddBankCardPresenter extends BaseChildPresenter<BaseView> {
    public AddBankCardPresenter(BaseView view) {
        super(view);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel model, BasePresenter.RequestMode mode) {
        mBaseView.requestSuccess(model, mode);
    }

    public void banks() {
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mCommonService.banks(""), BasePresenter.RequestMode.FIRST);
    }

    public void add(Map<String, Object> data) {
        // The map reaches the service as the caller built it. From AddBankCardFragment it holds
        // id, user_name, user_card, bank_id and mobi.
        requestData(BasePresenter.ProgressStyle.PROGRESS, mDataManager.mUserService.addBankCard(data), BasePresenter.RequestMode.FIRST);
    }
}
