/*
 * Shows a server-provided HTML page whose kind comes from the "type" intent extra. initData reads
 * the extra, sets a first toolbar title and asks WebViewPresenter for the page. On success,
 * requestSuccess creates a fresh WebView, configures it in initWebView, retitles the toolbar from
 * the response and loads the returned HTML string. The WebView is attached to the root FrameLayout
 * only after a page finishes with no recorded load error, and short page titles from the content
 * can replace the toolbar title. Back navigation walks the WebView history before closing, and
 * onDestroy detaches and destroys the WebView.
 */
package zennobex.com.lmsc.fuc.main.mine.model.system_setting;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseRequestActivity;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

public class WebViewActivity extends BaseRequestActivity<WebViewPresenter, WebModel> {

    /**
     * Created only in requestSuccess, so it stays null until the first request succeeds; back
     * handling, state saving, the page callbacks and onDestroy all check for null before using it.
     */
    private WebView mWebView;
    private String mType;
    /**
     * Set by onReceivedError and never cleared, so after any reported load error, later finished
     * pages no longer attach the WebView.
     */
    private boolean isLoadError;
    @BindView(R.id.root_view)
    FrameLayout mFrameLayout;
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.tv_name)
    TextView mTvName;

    @Override
    protected Object getChildView() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A "contact_us" type also shows the logo and name views below.
        mType = getIntent().getStringExtra("type");
        setToolbar(true, getIntent().getStringExtra("title"));
        // Sends mType to the presenter as it is, including null when the extra is absent.
        initRequest();
        if ("contact_us".equals(mType)) {
            mIvLogo.setVisibility(View.VISIBLE);
            mTvName.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initRequest() {
        mPresenter.requestPlatInfo(mType);
    }

    @Override
    protected WebViewPresenter getChildPresenter() {
        return new WebViewPresenter(this);
    }

    @Override
    protected void onBackClick() {
        if (mWebView != null) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                this.finish();
            }
        } else {
            this.finish();
        }
    }

    /**
     * Must run after mWebView is created and before content is loaded, because it installs the
     * clients whose callbacks attach the view and set the title.
     */
    private void initWebView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");//设置编码格式
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setBuiltInZoomControls(false);
        // onPageFinished lifts this block once the page is done.
        mWebView.getSettings().setBlockNetworkImage(true);//把图片加载放在页面加载完成之后
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            mWebView.getSettings().setLoadsImagesAutomatically(false);
        }
        // Hardware layers are used from KitKat up and a software layer below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);//在5.0以上允许混合内容
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        mWebView.addJavascriptInterface(new JsHistory(),
                "grapefs");
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        //Set Web view client
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only http and https links are loaded inside this WebView; returning false for
                // other schemes leaves them to the WebView's default handling.
                if (url.startsWith("http:") || url.startsWith("https://")) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (mWebView != null) {
                    if (mWebView.getSettings().getLoadsImagesAutomatically()) {
                        mWebView.getSettings().setLoadsImagesAutomatically(true);
                    }
                    if (mWebView.getSettings().getBlockNetworkImage()) {
                        mWebView.getSettings().setBlockNetworkImage(false);
                    }
                    // Removing before adding keeps the WebView attached exactly once, because
                    // addView throws if the child already has a parent; removeView on a view that
                    // isn't a child does nothing.
                    if (!isLoadError) {
                        mFrameLayout.removeView(mWebView);
                        mFrameLayout.addView(mWebView);
                        refreshView();
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (mWebView != null) {
                    showNetError();
                    isLoadError = true;
                } else
                    super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        //Set web chrome client
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A title is used only when it is non-empty, doesn't start with "http" and has at
                // most 15 characters; for example, a 20-character title keeps the previous toolbar
                // text. The toolbar's children are cleared before setToolbar is called again.
                if (title.length() != 0 && !title.startsWith("http") &&
                        title.length() <= 15) {
                    //Set app's title as current web content title
                    if (view != null) {
                        if (mToolbar != null) {
                            mToolbar.removeAllViews();
                        }
                        setToolbar(true, view.getTitle());
                    }
                }
            }
        });
    }

    @Override
    public void requestSuccess(WebModel model, BasePresenter.RequestMode requestMode) {
        // A new WebView is built and configured on every success, before the toolbar and content
        // are set.
        initWebViewLayout();
        mToolbar.removeAllViews();
        setToolbar(true, model.getData().getTitle());
        //Load web content
        mWebView.loadDataWithBaseURL(null, model.getData().getContent(), "text/html", "utf-8", null);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mWebView != null) {
            mWebView.saveState(outState);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //Handle back key
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is detached from its parent before clearHistory and destroy, and the field
        // is then nulled so later callbacks and back handling see no WebView.
        if (mFrameLayout != null) {
            mFrameLayout.removeAllViews();
        }
        if (mWebView != null) {
            mWebView.clearHistory();
            mWebView.destroy();
            mWebView = null;
        }
    }

    private class JsHistory {
        @JavascriptInterface
        public void back() {

        }
    }

    /**
     * Called from requestSuccess once for each successful request.
     */
    private void initWebViewLayout() {
        //Create web view
        mWebView = new WebView(WebViewActivity.this);
        initWebView();
    }
}
