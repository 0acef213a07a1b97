/*
 * Presenter for the points-history screen. It is built by IntegrationHistoryFragment with the
 * fragment as its view. Request results arriving through the base presenter are passed straight to
 * the view's requestSuccess. The list the fragment actually shows comes from getData, which builds
 * its entries in memory and makes no request.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.integrationhistory;

import java.util.ArrayList;
import java.util.Map;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class IntegrationHistoryPresenter extends BaseChildPresenter<BaseView> {
    public IntegrationHistoryPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel entity, BasePresenter.RequestMode mode) {
        // Forwards every successful response unchanged, whatever its type or mode, so the view
        // decides how to interpret it.
        mBaseView.requestSuccess(entity, mode);
    }

    public void loadData(BasePresenter.ProgressStyle progressStyle, BasePresenter.RequestMode mode, String url, Map<String, Object> params) {
    }

    /**
     * Package-private, so only classes in this package, namely the fragment's initRequest, can
     * call it. Each call builds a new list of six entries, each with a count of 120, so the
     * adapter renders each row as "+120".
     */
    ArrayList<IntegrationHistoryModel> getData() {
        ArrayList<IntegrationHistoryModel> historyModels = new ArrayList<>();
        historyModels.add(new IntegrationHistoryModel("活动获得", "2017-03-08", "活动获得活动获得活动获得活动获得活动获得活动获得活动获得活动获得活动获得", 120));
        historyModels.add(new IntegrationHistoryModel("活动获得", "2017-03-08", "活动获得活动获得活动获得活动获得活动获得活动获得活动获得活动获得活动获得", 120));
        historyModels.add(new IntegrationHistoryModel("活动获得", "2017-03-08", "活动获得活动获得活动获得活动获得活动获得活动获得活动获得活动获得活动获得", 120));
        historyModels.add(new IntegrationHistoryModel("活动获得", "2017-03-08", "活动获得活动获得活动获得活动获得活动获得活动获得活动获得活动获得活动获得", 120));
        historyModels.add(new IntegrationHistoryModel("活动获得", "2017-03-08", "活动获得活动获得活动获得活动获得活动获得活动获得活动获得活动获得活动获得", 120));
        historyModels.add(new IntegrationHistoryModel("活动获得", "2017-03-08", "活动获得活动获得活动获得活动获得活动获得活动获得活动获得活动获得活动获得", 120));
        return historyModels;
    }
}
