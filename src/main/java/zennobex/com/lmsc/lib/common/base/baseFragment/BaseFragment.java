/*
 * Fragment version of the request base: it implements BaseView with the same null-guarded loading,
 * empty, error and progress handling, and adds a toolbar builder. onCreateView inflates the layout
 * only on the first call. That call runs the whole setup once, ending with initSubView, initView,
 * initData and initListener in that order. Later calls detach the cached root from its old parent
 * and return it again. onAttach requires the host to be a BaseActivity, and onDestroy unbinds the
 * views and unregisters from the bus.
 */
package zennobex.com.lmsc.lib.common.base.baseFragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.components.support.RxFragment;

import zennobex.com.lib.mowtogether.R;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;
import zennobex.com.lmsc.lib.common.bus.AppBus;
import zennobex.com.lmsc.lib.common.loading.VaryViewHelperController;
import zennobex.com.lmsc.lib.common.manager.PermissionManager;
import zennobex.com.lmsc.lib.common.utils.DisplayUtil;
import zennobex.com.lmsc.lib.common.utils.SpCacheUtil;
import zennobex.com.lmsc.lib.common.utils.ToastyUtils;
import zennobex.com.lmsc.lib.common.widget.CustomProgress;

public abstract class BaseFragment<T extends BasePresenter, K extends BaseModel> extends RxFragment implements BaseView<K> {

    /**
     * Set in onAttach by casting the host, so the fragment must be attached to a BaseActivity.
     */
    protected BaseActivity mContext;

    protected PermissionManager mPermissionManager;//权限申请工具
    /**
     * 预加载
     */
    protected View mRootView;
    protected Toolbar mToolbar;
    private Unbinder mUnbinder;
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

    protected SpCacheUtil.Builder mBuilder; // SpCacheUtil的Builder实例对象

    protected SwipeRefreshLayout mRefreshLayout;
    protected OnDismissCancelListener mOnDismissCancelListener;

    protected T mPresenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This cast throws ClassCastException if the host activity does not extend BaseActivity.
        this.mContext = (BaseActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call builds and binds everything; the cached mRootView keeps the rest of this
        // block from running again for this instance.
        if (mRootView == null) {
            mRootView = inflater.inflate(getChildView(), container, false);
            mUnbinder = ButterKnife.bind(this, mRootView);
            mRootControllerView = this.mRootView.findViewById(R.id.mow_root_view);
            mToolbar = (Toolbar) this.mRootView.findViewById(R.id.mow_toolbar);
            mBuilder = new SpCacheUtil.Builder().context(mContext); // 初始化数据缓存
            mRefreshLayout = (SwipeRefreshLayout) this.mRootView.findViewById(R.id.mow_refreshLayout);
            mPermissionManager = new PermissionManager(this);
            // Registration here and unregistration in onDestroy are both gated by isRegisterBus,
            // so an override should always return the same value.
            if (isRegisterBus()) AppBus.getAppBus().register(this);
            if (mRootControllerView != null)
                //别忘了初始化啊
                mVaryViewHelperController = new VaryViewHelperController(mRootControllerView);
            if (getChildPresenter() != null) mPresenter = getChildPresenter();
            //是否有进度显示
            if (hasChildProgress()) mCustomProgress = new CustomProgress(mContext);
            // The subclass hooks run last, so every field above is ready when they are called.
            initSubView();
            initView(savedInstanceState);
            initData();
            initListener();
        } else {
            // A View can have only one parent, and adding one that still has a parent throws
            // IllegalStateException, so the cached root is detached before it is returned.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) parent.removeView(mRootView);
        }
        return mRootView;
    }

    protected void initData() {

    }

    protected void initListener() {
    }

    protected void initSubView() {
    }

    /**
     * 根据card重写
     */
    protected abstract void initView(Bundle savedInstanceState);

    protected void showToast(String msg) {
        ToastyUtils.INSTANCE.showShort(msg);
    }

    /**
     * Clears the toolbar and fills it with the given view.
     */
    protected void setToolbar(View view) {
        if (mToolbar != null) {
            mToolbar.removeAllViews();
            mToolbar.addView(view, new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.MATCH_PARENT));
        }
    }

    protected void setToolbar(boolean isBack, String title) {
        // Back arrow is optional and the title is centered at 18sp; no right item is added because
        // the listener is null.
        setToolbar(isBack, title, 18, R.color.mow_text_color, new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT, Gravity.CENTER), 0, 0, null);
    }

    protected void setToolbar(boolean isBack, String title, int imageId) {
        setToolbar(isBack, title, 18, R.color.mow_text_color, new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT, Gravity.CENTER), 0, 0, null);
    }

    protected void setToolbar(boolean isBack, String title, int imageId, View.OnClickListener listener) {
        // The right item is the imageId drawable; the right color 0 is unused for images.
        setToolbar(isBack, title, 18, R.color.mow_text_color, new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT, Gravity.CENTER), imageId, 0, listener);
    }

    protected void setToolbar(boolean isBack, String title, String right, View.OnClickListener listener) {
        // The right item is text; the right color 0 selects mow_title_color.
        setToolbar(isBack, title, 18, R.color.mow_text_color, new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT, Gravity.CENTER), right, 0, listener);
    }

    protected void setToolbar(boolean isBack, String title, int imageId, int color, View.OnClickListener listener) {
        setToolbar(isBack, title, 18, color, new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT, Gravity.CENTER), imageId, 0, listener);
    }

    protected void setToolbar(boolean isBack, String title, String right, int color, View.OnClickListener listener) {
        setToolbar(isBack, title, 18, color, new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT, Gravity.CENTER), right, 0, listener);
    }

    /**
     * Adds views to the toolbar without clearing it first. titleColor is a color resource id
     * resolved through getResources, while rightColor is a resolved color int.
     */
    protected void setToolbar(boolean isBack, String title, int titleSize, int titleColor, Toolbar.LayoutParams layoutParams, Object right, int rightColor, View.OnClickListener listener) {
        if (mToolbar != null) {
            if (isBack) {
                mToolbar.setNavigationIcon(R.mipmap.mow_back_icon);
                mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackClick();
                    }
                });
            }
            // The title view is added only for a non-empty title.
            if (!TextUtils.isEmpty(title)) {
                TextView textView = new TextView(mContext);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) titleSize);
                textView.setTextColor(getResources().getColor(titleColor));
                textView.setText(title);
                mToolbar.addView(textView, layoutParams);
            }
            // The right item needs a listener; the type of right picks its kind: Integer gives an
            // image resource, String gives text, and any other value adds nothing.
            if (listener != null) {
                Toolbar.LayoutParams textParams = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.MATCH_PARENT, Gravity.RIGHT);
                if (right instanceof Integer) {
                    ImageView imageView = new ImageView(mContext);
                    // The 15dp horizontal padding is converted to pixels for this device.
                    imageView.setPadding(DisplayUtil.dip2px(mContext, 15), 0, DisplayUtil.dip2px(mContext, 15), 0);
                    imageView.setImageResource((int) right);
                    imageView.setOnClickListener(listener);
                    mToolbar.addView(imageView, textParams);
                } else if (right instanceof String) {
                    TextView textView = new TextView(mContext);
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    // A rightColor of 0 means the default; for example, setToolbar(true, "x",
                    // "Save", l) passes 0 and the text uses mow_title_color.
                    if (rightColor != 0) textView.setTextColor(rightColor);
                    else textView.setTextColor(getResources().getColor(R.color.mow_title_color));
                    textView.setPadding(DisplayUtil.dip2px(mContext, 15), 0, DisplayUtil.dip2px(mContext, 15), 0);
                    textView.setText((String) right);
                    textView.setOnClickListener(listener);
                    mToolbar.addView(textView, textParams);
                }

            }
        }
    }

    @Override
    public boolean isNetConnected() {
        // Goes through the host activity's system service; the result is false when there is no
        // active network.
        ConnectivityManager connectivityManager = ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();

        if (activeNetInfo != null) {
            return activeNetInfo.isAvailable();
        }
        return false;
    }

    @Override
    public void showLoading() {
        if (mVaryViewHelperController != null) mVaryViewHelperController.showLoading();
    }

    @Override
    public void showEmptyView(String text) {
        // The colour comes from getDefaultEmptyColor, which returns 0 unless a subclass overrides
        // it.
        if (mVaryViewHelperController != null) mVaryViewHelperController.showEmpty(text, getDefaultEmptyColor());
    }

    protected int getDefaultEmptyColor() {
        return 0;
    }

    @Override
    public void showNetError() {
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        // With no controller nothing is shown; unlike BaseRequestActivity, there is no toast
        // fallback.
        if (mVaryViewHelperController != null)
            mVaryViewHelperController.showNetworkError(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The retry calls initRequest only when a presenter exists; the base
                    // initRequest does nothing.
                    if (mPresenter != null) initRequest();
                }
            });
    }

    //net give tp request
    protected void initRequest() {
    }

    @Override
    public void refreshView() {
        if (mVaryViewHelperController != null) {
            mVaryViewHelperController.restore();
        }
    }

    @Override
    public void showErrorToast(BaseModel model, String msg) {
        if (TextUtils.isEmpty(msg)) showToast(getString(R.string.mow_request_error));
        else showToast(msg);
    }

    @Override
    public void showProgress(boolean... show) {
        // The cancel listener is built on the first call and reused; the second argument is the
        // first vararg, or false when none is given.
        if (mCustomProgress != null) {
            String msg = getString(R.string.mow_request_loading);
            if (mOnDismissCancelListener == null) {
                mOnDismissCancelListener = new OnDismissCancelListener();
                mCustomProgress.show(msg, show.length > 0 && show[0], mOnDismissCancelListener);
            } else {
                mCustomProgress.show(msg, show.length > 0 && show[0], mOnDismissCancelListener);
            }
        }
    }

    @Override
    public void disProgress() {
        // Dismisses without first checking isShowing.
        if (mCustomProgress != null) mCustomProgress.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made on the first onCreateView.
        if (mUnbinder != null) mUnbinder.unbind();
        if (isRegisterBus()) {
            AppBus.getAppBus().unregister(this);
        }
    }

    protected void onBackClick() {
        // By default the back arrow finishes the whole host activity.
        mContext.finish();
    }

    private boolean isFirstTokenOut = true;

    @Override
    public void tokenOut() {
        // Only the first call on this fragment instance opens the login screen; the flag is never
        // reset, and unlike the activity version the method is not synchronized.
        if (isFirstTokenOut) {
            isFirstTokenOut = false;
            Intent intent = new Intent();
            // The login screen is named by explicit package and class strings.
            intent.setComponent(new ComponentName("zennobex.com.lmsc", "zennobex.com.lmsc.fuc.login_register.login.LoginActivity"));
            startActivity(intent);
        }
    }

    /**
     * 是否注册Eventbus消息订阅
     *
     * @return the result of true if you want to register the EventBus，
     * otherwise the result of false.
     */
    protected boolean isRegisterBus() {
        return false;
    }

    @Override
    public void resetRecyclerAndRefresh() {

    }

    @Override
    public void showLoadMoreError() {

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
    protected boolean hasChildProgress() {
        return false;
    }

    /**
     * 转换为layoutId
     */
    protected abstract int getChildView();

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
