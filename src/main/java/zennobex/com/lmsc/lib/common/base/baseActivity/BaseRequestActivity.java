/*
 * Base activity for screens that load data through a presenter and report the outcome through the
 * BaseView callbacks. initSubData looks up the optional root and refresh views, builds the state
 * controller only when the root view exists, and takes the presenter from getChildPresenter. It
 * creates a progress dialog only when hasProgressStyle returns true, and it also creates a
 * SpCacheUtil builder. Every view callback null-checks these parts, so a layout without
 * mow_root_view or mow_refreshLayout still works, only with fewer screen states. tokenOut opens
 * the login screen at most once per activity instance.
 */
package zennobex.com.lmsc.lib.common.base.baseActivity;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;

import zennobex.com.lib.mowtogether.R;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;
import zennobex.com.lmsc.lib.common.loading.VaryViewHelperController;
import zennobex.com.lmsc.lib.common.utils.SpCacheUtil;
import zennobex.com.lmsc.lib.common.widget.CustomProgress;

public abstract class BaseRequestActivity<T extends BasePresenter, V extends BaseModel> extends BaseActivity implements BaseView<V> {

    /**
     * Set only in initSubData from getChildPresenter, so it stays null unless a subclass overrides
     * that hook; with it null, the network-error retry click does nothing.
     */
    public T mPresenter;

    /**
     * 全局加载进度条
     */
    protected CustomProgress mCustomProgress;

    /**
     * 网络错误View
     */
    protected VaryViewHelperController mVaryViewHelperController;

    /**
     * 网络错误View
     */
    protected View mRootControllerView;

    protected SwipeRefreshLayout mRefreshLayout;
    protected OnDismissCancelListener mOnDismissCancelListener;

    protected SpCacheUtil.Builder mBuilder; // SpCacheUtil的Builder实例对象

    public T getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is tied to this activity, so it is dismissed here instead of being left
        // showing after the activity is gone.
        if (mCustomProgress != null && mCustomProgress.isShowing()) {
            mCustomProgress.dismiss();
        }
        if (mPermissionManager != null) {
            mPermissionManager.destroy();
        }
    }

    @Override
    protected void initSubData() {

        mRootControllerView = this.findViewById(R.id.mow_root_view);

        mRefreshLayout = (SwipeRefreshLayout) this.findViewById(R.id.mow_refreshLayout);
        // The controller exists only when the layout has mow_root_view; otherwise showLoading,
        // showEmptyView and refreshView do nothing, and showNetError falls back to a toast.
        if (mRootControllerView != null)
            //别忘了初始化啊
            mVaryViewHelperController = new VaryViewHelperController(mRootControllerView);
        if (getChildPresenter() != null) mPresenter = getChildPresenter();

        //是否有进度显示
        if (hasProgressStyle()) mCustomProgress = new CustomProgress(this);

        mBuilder = new SpCacheUtil.Builder().context(this); // 初始化SpCacheUtil
    }

    @Override
    public void showLoading() {
        if (mVaryViewHelperController != null) mVaryViewHelperController.showLoading();
    }

    @Override
    public void showEmptyView(String text) {
        if (mVaryViewHelperController != null) mVaryViewHelperController.showEmpty(text);
    }

    @Override
    public void showNetError() {
        // Stops any pull-to-refresh spinner so it does not keep turning behind the error view.
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        if (mVaryViewHelperController != null)
            mVaryViewHelperController.showNetworkError(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The retry reruns initRequest only when a presenter exists; the base
                    // initRequest is empty, so subclasses override it to issue their request.
                    if (mPresenter != null) initRequest();
                }
            });
        else showToast(getString(R.string.mow_request_error));
    }

    //net give tp request
    protected void initRequest() {
    }

    @Override
    public boolean isNetConnected() {
        // Reports false when there is no active network at all, and otherwise returns whether the
        // active network is available.
        ConnectivityManager connectivityManager = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE));
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();

        if (activeNetInfo != null) {
            return activeNetInfo.isAvailable();
        }
        return false;
    }

    @Override
    public void resetRecyclerAndRefresh() {

    }

    @Override
    public void showLoadMoreError() {

    }

    @Override
    public void refreshView() {
        if (mVaryViewHelperController != null) {
            mVaryViewHelperController.restore();
        }
    }

    @Override
    public synchronized void tokenOut() {
        // The flag and the synchronized method together let only the first call start the login
        // screen; the flag is never reset, so later token failures on this instance are ignored.
        if (isFirstTokenOut) {
            isFirstTokenOut = false;
            Intent intent = new Intent();
            // The target is named by explicit package and class strings, so it need not be on this
            // module's compile path.
            intent.setComponent(new ComponentName("zennobex.com.lmsc", "zennobex.com.lmsc.fuc.login_register.login.LoginActivity"));
            startActivity(intent);
        }
    }

    private boolean isFirstTokenOut = true;

    @Override
    public void showProgress(boolean... show) {
        if (mCustomProgress != null) {
            String msg = getString(R.string.mow_request_loading);
            if (mOnDismissCancelListener == null) {
                mOnDismissCancelListener = new OnDismissCancelListener();
            }
            // The second argument is the first vararg, or false when none is given, so
            // showProgress() passes false and showProgress(true) passes true; the cancel listener
            // is built once and reused.
            mCustomProgress.show(msg, show.length > 0 && show[0], mOnDismissCancelListener);
        }
    }

    @Override
    public void disProgress() {
        if (mCustomProgress != null && mCustomProgress.isShowing()) mCustomProgress.dismiss();
    }

    @Override
    public void showErrorToast(BaseModel model, String msg) {
        // A null or empty message falls back to the generic request-error string; the model
        // argument is not used.
        if (TextUtils.isEmpty(msg)) showToast(getString(R.string.mow_request_error));
        else showToast(msg);
    }

    /**
     * 自定义presenter
     */
    protected T getChildPresenter() {
        return null;
    }

    /**
     * 是否有进度
     */
    protected boolean hasProgressStyle() {
        return false;
    }

    /**
     * On cancel, dismisses the progress dialog if it is still showing.
     */
    private class OnDismissCancelListener implements DialogInterface.OnCancelListener {
        @Override
        public void onCancel(DialogInterface dialog) {
            if (mCustomProgress != null && mCustomProgress.isShowing()) mCustomProgress.dismiss();
        }
    }
}
