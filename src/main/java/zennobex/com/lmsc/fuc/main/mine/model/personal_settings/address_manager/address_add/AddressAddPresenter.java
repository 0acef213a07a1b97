/*
 * Presenter for the add-address screen, built around the view it reports to; the base class runs
 * requests and calls onChildRequestSuccess, which here leaves results unhandled.
 */
package zennobex.com.lmsc.fuc.main.mine.model.personal_settings.address_manager.address_add;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class AddressAddPresenter extends BaseChildPresenter<BaseView> {
    public AddressAddPresenter(BaseView baseView){
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel baseModel, BasePresenter.RequestMode mode) {

    }
}
