package zennobex.com.lmsc.common.base;

import zennobex.com.lmsc.common.data.DataManager;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

/**
 * The app's presenters: BasePresenter's request flow with the app's data sources at hand.
 */
public abstract class BaseChildPresenter<V extends BaseView> extends BasePresenter<V> {

    protected DataManager mDataManager;

    public BaseChildPresenter(V baseView) {
        super(baseView);
        // Read once here, so the application's DataManager must exist before any presenter is
        // constructed.
        mDataManager = MowApplication.getDataManager();
    }
}
