/*
 * Presenter type for MallFragment; it passes the view to BasePresenter and ignores request-success
 * callbacks.
 */
package zennobex.com.lmsc.fuc.main.mall;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class MallPresenter extends BasePresenter {
    public MallPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel baseModel, RequestMode requestMode) {

    }

}
