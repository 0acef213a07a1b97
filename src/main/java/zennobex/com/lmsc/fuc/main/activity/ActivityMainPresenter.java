/*
 * Loads the activity category list for ActivityMainFragment through the inherited requestData,
 * with no progress indicator, and passes each successful model straight to the view.
 */
package zennobex.com.lmsc.fuc.main.activity;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class ActivityMainPresenter extends BaseChildPresenter{
    public ActivityMainPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel model, RequestMode mode) {
        // Unlike ActivPresenter, no model type check is made before forwarding.
        mBaseView.requestSuccess(model,mode);
    }

    public void loadData(){
        requestData(ProgressStyle.NONE,
                mDataManager.mKnowledgeService.activityClass(),RequestMode.FIRST);
    }
}
