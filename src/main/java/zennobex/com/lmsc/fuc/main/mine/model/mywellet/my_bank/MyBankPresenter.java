/*
 * Presenter that passes each successful request result, with its request mode, straight to the
 * BaseView it was constructed with. It has no request methods of its own, so it relies on whatever
 * BaseChildPresenter provides.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.my_bank;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class MyBankPresenter extends BaseChildPresenter<BaseView> {
    public MyBankPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel entity, BasePresenter.RequestMode mode) {
        // Nothing is filtered or transformed here. The view must handle every entity type it may
        // receive.
        mBaseView.requestSuccess(entity, mode);
    }

}
