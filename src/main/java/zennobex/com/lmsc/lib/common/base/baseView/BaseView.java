/*
 * Screen side of the presenter contract: BasePresenter checks isNetConnected before sending, then
 * calls these to show or drop progress and loading views, report errors and re-arm the list.
 */
package zennobex.com.lmsc.lib.common.base.baseView;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

/**
 * What a presenter asks of its screen.
 */
public interface BaseView<T extends BaseModel> {

    void requestSuccess(T model, BasePresenter.RequestMode requestMode);

    void showLoading();

    void showEmptyView(String text);

    void showNetError();

    boolean isNetConnected();

    void resetRecyclerAndRefresh();

    void showLoadMoreError();

    void refreshView();

    void tokenOut();

    /**
     * BasePresenter calls this with no arguments.
     */
    void showProgress(boolean... show);

    void disProgress();

    void showErrorToast(BaseModel model, String msg);
}
