package zennobex.com.lmsc.fuc.main.mine.model.mylive.ppt.ppt_sort;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

/**
 * Saves a PPT (resource type 0) with its pages in a new order.
 */
public class PPTSortPresenter extends BaseChildPresenter<BaseView> {

    public PPTSortPresenter(BaseView view) {
        super(view);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel model, BasePresenter.RequestMode requestMode) {
        // Every reply goes straight to the view, which must tell replies apart by type and mode.
        mBaseView.requestSuccess(model, requestMode);
    }

    /**
     * content is the JSON array of page urls in their new order.
     */
    public void sort(String id, String name, String content, String other) {
        // The literal "0" is the PPT resource type, and a progress indicator shows while the save
        // runs.
        requestData(BasePresenter.ProgressStyle.PROGRESS, mDataManager.mUserService.resourceSave("0", id, name, content, other), BasePresenter.RequestMode.FIRST);
    }
}
