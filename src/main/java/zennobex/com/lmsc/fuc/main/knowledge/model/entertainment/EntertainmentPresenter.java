/*
 * Feeds the entertainment list from VRDataUtil instead of a service request and hands the result
 * straight back to the view.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.entertainment;

import java.util.Map;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.fuc.main.knowledge.utils.VRDataUtil;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

/**
 * @描述 知识科普娱乐P层
 */
public class EntertainmentPresenter extends BaseChildPresenter {


    public EntertainmentPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel result, BasePresenter.RequestMode requestMode) {
        // Forwards the result and mode unchanged to the view's requestSuccess.
        mBaseView.requestSuccess(result, requestMode);
    }

    public void loadData(BasePresenter.ProgressStyle mode,
                         BasePresenter.RequestMode requestMode,
                         String version,
                         Map<String, Object> map) {
                    // None of the four arguments are read; VRDataUtil.getData(10) is delivered
                    // synchronously with a null request mode, so the view has its data before
                    // loadData returns.
                    onChildRequestSuccess(VRDataUtil.getData(10), null);
    }
}
