/*
 * Serves DraftsFragment. The constructor hands the view to BaseChildPresenter, and
 * onChildRequestSuccess is the hook that receives a successful request's model and mode.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.drafts;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class DraftsPresenter extends BaseChildPresenter<BaseView> {

    public DraftsPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel dataObj, BasePresenter.RequestMode requestMode) {

    }
}
