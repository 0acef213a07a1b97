/*
 * Presenter for the shopping grid that answers loadData at once, without a network call. It takes
 * the model from VRDataUtil.getData(10) and hands it straight to the view's requestSuccess.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.shopping;

import java.util.Map;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.fuc.main.knowledge.utils.VRDataUtil;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class ShoppingPresenter extends BaseChildPresenter {

    public ShoppingPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel data, BasePresenter.RequestMode mode) {
        mBaseView.requestSuccess(data, mode);
    }

    public void loadData(BasePresenter.ProgressStyle progressStyle, BasePresenter.RequestMode requestMode,
                         String version, Map<String, Object> requestBodyData) {
        // All four parameters are ignored, and the mode passed on is null, so requestSuccess must
        // not rely on it.
        onChildRequestSuccess(VRDataUtil.getData(10), null);
    }
}
