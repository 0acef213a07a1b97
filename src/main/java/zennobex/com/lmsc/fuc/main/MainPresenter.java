/*
 * Issues the main screen's two network requests through the inherited requestData, with no
 * progress indicator and both in FIRST mode. Every successful result goes straight to the view
 * with that mode, so the view cannot tell the two responses apart by mode alone.
 */
package zennobex.com.lmsc.fuc.main;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class MainPresenter extends BaseChildPresenter {

    public MainPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel result, BasePresenter.RequestMode mRequestMode) {
        // No filtering happens here; the view receives every successful result unchanged.
        mBaseView.requestSuccess(result, mRequestMode);
    }
    /**
     * 获取更新的融云token
     */
    public void loadData(){
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mKnowledgeService.token(), BasePresenter.RequestMode.FIRST);
    }

    /**
     * 是否显示头部布局
     */
    void getIsShowLayout(){
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mCommonService.getIsShowLayout(), BasePresenter.RequestMode.FIRST);
    }
}
