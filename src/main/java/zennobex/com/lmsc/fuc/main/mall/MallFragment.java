/*
 * Shows the mall web page in the main screen and keeps the page's stored login data in step with
 * the app. initView builds an AgentWeb view inside mLinearLayout, loads the shop index and exposes
 * a JSInterface to page script as "Native". Login data is written into the page's localStorage
 * once, when loading first reaches 70 percent. It is written again after each login event,
 * followed by a reload. A LoadUrlEvent switches the page to another mall route.
 */
package zennobex.com.lmsc.fuc.main.mall;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.squareup.otto.Subscribe;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.fuc.login_register.login.LoginSuccessEvent;
import zennobex.com.lmsc.fuc.main.MainActivity;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.utils.StatusBarUtils;

/**
 * 我的---商城界面
 */
public class MallFragment extends BaseFragment<MallPresenter, BaseModel> {
    @BindView(R.id.linearLayout)
    LinearLayout mLinearLayout;

    private AgentWeb mWebView;

    /**
     * Set after the first write, so progress from later loads does not rewrite user info; login
     * events write it directly instead.
     */
    private boolean inWrited = false;
    @Override
    protected int getChildView() {
        return R.layout.fragment_web;
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtils.setPaddingTopStatusBarHeight(mRootView);
        // -1 for width and height fills mLinearLayout (MATCH_PARENT). The loading bar uses
        // colorPrimary, and web_error replaces the page on main-frame errors, with R.id.reload as
        // its retry control.
        mWebView = AgentWeb.with(this)
                .setAgentWebParent(mLinearLayout, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(mContext.getResources().getColor(R.color.colorPrimary))
                .setWebChromeClient(mWebChromeClient)
                .setMainFrameErrorView(R.layout.web_error, R.id.reload)
                .createAgentWeb()
                .ready()
                .go("https://www.mall-site.example/wap/index.html#/ShopIndex");
        // Page script reaches the bridge as window.Native. The cast requires the host activity to
        // be a MainActivity.
        mWebView.getJsInterfaceHolder().addJavaObject("Native", new JSInterface((MainActivity)this.getActivity(), mLinearLayout));


    }
    WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // 页面加载到一定进度后写入一次用户信息
            if (newProgress >= 70) {
                if (!inWrited) {
                    setUserInfo();
                    inWrited = true;
                }



            }
        }
    };

    @Override
    protected boolean isRegisterBus() {
        return true;
    }

    @Override
    public void requestSuccess(BaseModel baseModel, BasePresenter.RequestMode requestMode) {

    }
    @Subscribe
    public void onLoginSuccess(LoginSuccessEvent event) {
        // The new sign and user id are written first, then the page is reloaded so it reads them
        // on the fresh load.
        setUserInfo();
        mWebView.getUrlLoader().reload();
    }
    @Subscribe
    public void loadUrl(LoadUrlEvent event) {
        // Stops any load in progress, then navigates to the Beautiful route of the mall site.
        mWebView.getUrlLoader().stopLoading();
        mWebView.getUrlLoader().loadUrl("https://www.mall-site.example/wap/index.html#/Beautiful");
    }
    private void setUserInfo() {
        String mSign = MowApplication.getDataManager().mSharedPreferenceUtil.getSign();
        String mId = MowApplication.getDataManager().mSharedPreferenceUtil.getUserId();
        String verifyData = "";
        // Both values must be non-empty, or an empty string is stored. For example, sign "ab" and
        // id "7" give {"sign":"ab","user_id":"7"}.
        if (!TextUtils.isEmpty(mSign) && !TextUtils.isEmpty(mId)) {
            JSONObject object = new JSONObject();
            object.put("sign", mSign);
            object.put("user_id", mId);
            verifyData = object.toJSONString();
        }
        // The JSON is embedded as a single-quoted script string and saved under localStorage key
        // user_verify_data.
        mWebView.getWebCreator().getWebView().loadUrl("javascript:(function() {window.localStorage.setItem('user_verify_data','" + verifyData + "');})();");
    }
}
