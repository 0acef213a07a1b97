/*
 * Base activity that runs a fixed startup sequence and lets subclasses plug in through overridable
 * hooks. onCreate reads intent data, applies the enter animation for the chosen TransitionMode,
 * then sets the content view from getChildView, optionally styles the status bar, binds
 * ButterKnife views, finds the toolbar, creates a PermissionManager and optionally registers on
 * AppBus. It then calls initSubData, initView, initData and initListener in that order. finish()
 * replays the same animation pair and onDestroy releases the bindings and the bus registration.
 * Every setToolbar overload except the View one funnels into the nine-argument setToolbar that
 * rebuilds the toolbar contents.
 */
package zennobex.com.lmsc.lib.common.base.baseActivity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import zennobex.com.lib.mowtogether.R;
import zennobex.com.lmsc.lib.common.bus.AppBus;
import zennobex.com.lmsc.lib.common.manager.PermissionManager;
import zennobex.com.lmsc.lib.common.utils.DisplayUtil;
import zennobex.com.lmsc.lib.common.utils.StatusBarUtils;
import zennobex.com.lmsc.lib.common.utils.ToastyUtils;

public abstract class BaseActivity extends RxAppCompatActivity {
    /**
     * Looked up by id after the content view is set; null when the layout has no such view, and
     * the setToolbar methods then do nothing.
     */
    public Toolbar mToolbar;
    private Unbinder mUnbinder;
    /**
     * Created in onCreate after binding, so it is null inside getIntentData and setContentBefore.
     */
    public PermissionManager mPermissionManager;

    /**
     * Picks the in/out animation pair; FINISH pairs the right-in animation with a separate finish
     * exit animation.
     */
    public enum TransitionMode {
        LEFT,
        RIGHT,
        TOP,
        BOTTOM,
        SCALE,
        FADE,
        FINISH
    }

    /**
     * Must return a View or an Integer layout resource; any other value leaves no content view
     * set.
     */
    protected abstract Object getChildView();

    protected abstract void initView(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before any content view exists, so overrides can read the
        // intent but not touch views.
        getIntentData();
        if (toggleOverridePendingTransition()) {
            switch (getOverridePendingTransitionMode()) {
                case LEFT:
                    overridePendingTransition(R.anim.mow_left_in, R.anim.mow_left_out);
                    break;
                case RIGHT:
                    overridePendingTransition(R.anim.mow_right_in, R.anim.mow_right_out);
                    break;
                case TOP:
                    overridePendingTransition(R.anim.mow_top_in, R.anim.mow_top_out);
                    break;
                case BOTTOM:
                    overridePendingTransition(R.anim.mow_bottom_in, R.anim.mow_bottom_out);
                    break;
                case SCALE:
                    overridePendingTransition(R.anim.mow_scale_in, R.anim.mow_scale_out);
                    break;
                case FADE:
                    overridePendingTransition(R.anim.mow_fade_in, R.anim.mow_fade_out);
                    break;
                case FINISH:
                    overridePendingTransition(R.anim.mow_right_in, R.anim.mow_right_finish);
                    break;
                default:
                    break;
            }
        }
        super.onCreate(savedInstanceState);
        setContentBefore();
        // Content must be in place before ButterKnife.bind and findViewById below, since both look
        // up views in it.
        setChildContentView();
        if (setStatusBar()) {
            StatusBarUtils.setStatusBar(this);
        }
        mUnbinder = ButterKnife.bind(this);
        mToolbar = (Toolbar) findViewById(R.id.mow_toolbar);
        mPermissionManager = new PermissionManager(this);
        // isRegisterBus is asked again in onDestroy, so an override must return the same answer
        // both times or register and unregister will not pair up.
        if (isRegisterBus()) {
            AppBus.getAppBus().register(this);
        }
        initSubData();
        initView(savedInstanceState);
        initData(savedInstanceState);
        initListener();
    }

    @Override
    public void finish() {
        // The pair is applied after super.finish() using the same mode as on opening; with the
        // default RIGHT, mow_right_in/mow_right_out play on both open and close.
        super.finish();
        if (toggleOverridePendingTransition()) {
            switch (getOverridePendingTransitionMode()) {
                case LEFT:
                    overridePendingTransition(R.anim.mow_left_in, R.anim.mow_left_out);
                    break;
                case RIGHT:
                    overridePendingTransition(R.anim.mow_right_in, R.anim.mow_right_out);
                    break;
                case TOP:
                    overridePendingTransition(R.anim.mow_top_in, R.anim.mow_top_out);
                    break;
                case BOTTOM:
                    overridePendingTransition(R.anim.mow_bottom_in, R.anim.mow_bottom_out);
                    break;
                case SCALE:
                    overridePendingTransition(R.anim.mow_scale_in, R.anim.mow_scale_out);
                    break;
                case FADE:
                    overridePendingTransition(R.anim.mow_fade_in, R.anim.mow_fade_out);
                    break;
                case FINISH:
                    overridePendingTransition(R.anim.mow_right_in, R.anim.mow_right_finish);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null if onCreate stopped before the bind step.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        if (isRegisterBus()) {
            AppBus.getAppBus().unregister(this);
        }
    }


    /**
     * Hook that runs after super.onCreate but before the content view is set.
     */
    protected void setContentBefore() {

    }

    protected boolean isRegisterBus() {
        return false;
    }

    /**
     * Appends without clearing, unlike the full setToolbar, which removes all child views first.
     */
    protected void setToolbar(View view) {
        if (mToolbar != null) {
            mToolbar.addView(view);
        }
    }

    protected void showToast(String msg) {
        ToastyUtils.INSTANCE.showShort(msg);
    }

    /**
     * Uses an 18sp centred wrap-content title in mow_text_color; the listener is null, so no
     * right-side item is added.
     */
    protected void setToolbar(boolean isShowNavIcon, String title) {
        setToolbar(isShowNavIcon, 0, title, 18, R.color.mow_text_color, new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT,
                Toolbar.LayoutParams.WRAP_CONTENT, Gravity.CENTER), 0, 0, null);
    }

    protected void setToolbar(boolean isShowNavIcon, String title, int imgRes) {
        setToolbar(isShowNavIcon, 0, title, 18, R.color.mow_text_color, new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT,
                Toolbar.LayoutParams.WRAP_CONTENT, Gravity.CENTER), 0, 0, null);
    }

    /**
     * The int is boxed to Integer, so the right item becomes a clickable ImageView.
     */
    protected void setToolbar(boolean isShowNavIcon, String title, int imgRes, View.OnClickListener onClickListener) {
        setToolbar(isShowNavIcon, 0, title, 18, R.color.mow_text_color, new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT,
                Toolbar.LayoutParams.WRAP_CONTENT, Gravity.CENTER), imgRes, 0, onClickListener);
    }


    /**
     * A String right item becomes a clickable TextView; rightColor 0 selects the default
     * mow_title_color.
     */
    protected void setToolbar(boolean isShowNavIcon, String title, String rightText, View.OnClickListener onClickListener) {
        setToolbar(isShowNavIcon, 0, title, 18, R.color.mow_text_color, new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT,
                Toolbar.LayoutParams.WRAP_CONTENT, Gravity.CENTER), rightText, 0, onClickListener);
    }


    /**
     * titleColor is a color resource id, because it is resolved through getResources().getColor.
     */
    protected void setToolbar(boolean isShowNavIcon, String title, int imgRes, int titleColor, View.OnClickListener onClickListener) {
        setToolbar(isShowNavIcon, 0, title, 18, titleColor, new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT,
                Toolbar.LayoutParams.WRAP_CONTENT, Gravity.CENTER), imgRes, 0, onClickListener);
    }


    protected void setToolbar(boolean isShowNavIcon, String title, String rightText, int titleColor, View.OnClickListener onClickListener) {
        setToolbar(isShowNavIcon, 0, title, 18, titleColor, new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT,
                Toolbar.LayoutParams.WRAP_CONTENT, Gravity.CENTER), rightText, 0, onClickListener);
    }


    /**
     * nabIcon 0 falls back to the default back icon.
     */
    protected void setToolbar(boolean isShowNavIcon, int nabIcon, String title, String rightText, int titleColor, View.OnClickListener onClickListener) {
        setToolbar(isShowNavIcon, nabIcon, title, 18, titleColor, new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT,
                Toolbar.LayoutParams.WRAP_CONTENT, Gravity.CENTER), rightText, 0, onClickListener);
    }


    /**
     * Default used for both the enter and finish animations; toggleOverridePendingTransition
     * returning false skips both.
     */
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    // right is either an Integer image resource or a String label, shown only when a listener is given
    protected void setToolbar(boolean isShowNavIcon, int nabIconRes, String title, int titleSize, int titleColor, Toolbar.LayoutParams param, Object right, int rightColor, View.OnClickListener onClickListener) {
        if (mToolbar == null) {
            return;
        }
        // Clears earlier title and right views, so calling setToolbar repeatedly does not stack
        // them.
        mToolbar.removeAllViews();
        if (isShowNavIcon) {

            if (nabIconRes == 0) {
                mToolbar.setNavigationIcon(R.mipmap.mow_back_icon);
            } else {
                mToolbar.setNavigationIcon(nabIconRes);
            }

            // The navigation click goes to onBackClick, which by default calls finish and so also
            // plays the exit animation.
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackClick();
                }
            });
        }

        // A null or empty title adds no title view.
        if (!TextUtils.isEmpty(title)) {
            TextView textView = new TextView(this);
            // One line, cut with an ellipsis at the end, with 20 pixels of right padding.
            textView.setLines(1);
            textView.setPadding(0, 0, 20, 0);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
            // Unlike rightColor, which is used as a raw color value, titleColor is a resource id
            // looked up here.
            textView.setTextColor(getResources().getColor(titleColor));
            textView.setText(title);
            mToolbar.addView(textView, param);
        }
        // A right item is shown only when a listener is given; a right value that is neither
        // Integer nor String adds nothing.
        if (onClickListener != null) {
            // Right-aligned and stretched to the toolbar height, so the tap area covers the full
            // bar height.
            Toolbar.LayoutParams rightParam = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.MATCH_PARENT, Gravity.RIGHT);
            if (right instanceof Integer) {
                ImageView textView = new ImageView(this);
                // 15dp of horizontal padding, converted to pixels by DisplayUtil.dip2px.
                textView.setPadding(DisplayUtil.dip2px(this, 15), 0, DisplayUtil.dip2px(this, 15), 0);
                textView.setImageResource((Integer) right);
                textView.setOnClickListener(onClickListener);
                mToolbar.addView(textView, rightParam);
            } else if (right instanceof String) {
                TextView textView = new TextView(this);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                // 0 works as the "use default" marker, so the raw color value 0 itself cannot be
                // requested.
                if (rightColor != 0) {
                    textView.setTextColor(rightColor);
                } else {
                    textView.setTextColor(getResources().getColor(R.color.mow_title_color));
                }
                textView.setPadding(DisplayUtil.dip2px(this, 15), 0, DisplayUtil.dip2px(this, 15), 0);
                textView.setText((String) right);
                textView.setOnClickListener(onClickListener);
                mToolbar.addView(textView, rightParam);
            }
        }
    }

    public void hideInputManager() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method is active and some view has focus, using
        // that view's window token.
        if (imm.isActive()) {
            View curFocusView = getCurrentFocus();
            if (curFocusView != null) {
                imm.hideSoftInputFromWindow(curFocusView.getWindowToken(), 0);
            }
        }
    }

    private void setChildContentView() {
        // getChildView is called again in each branch, so it should return the same value every
        // time; a View is set directly and an Integer is inflated as a layout.
        if (getChildView() instanceof View) {
            setContentView((View) getChildView());
        } else if (getChildView() instanceof Integer) {
            setContentView((Integer) getChildView());
        }

    }

    protected void getIntentData() {

    }

    /**
     * Target of the toolbar navigation icon; override it to intercept back navigation from the
     * toolbar.
     */
    protected void onBackClick() {
        finish();
    }

    /**
     * Runs after view binding, toolbar lookup and bus registration, and before initView.
     */
    protected void initSubData() {

    }

    /**
     * Runs after initView, so views are already set up.
     */
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Last step of onCreate.
     */
    protected void initListener() {

    }

    /**
     * When true, StatusBarUtils.setStatusBar runs after the content view is set.
     */
    protected boolean setStatusBar() {
        return true;
    }


    /**
     * Returning false turns off the custom animations in both onCreate and finish.
     */
    protected boolean toggleOverridePendingTransition() {
        return true;
    }


}
