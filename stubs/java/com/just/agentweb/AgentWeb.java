// Stand-in for com.just.agentweb.AgentWeb (AgentWeb library): puts a WebView with a progress line and an error page into the given parent and loads the URL.
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

public class AgentWeb {
    private final Activity mActivity;
    private final WebView mWebView;
    private final FrameLayout mFrame;
    private final View mIndicator;
    private final WebChromeClient mChromeClient;
    private final int mErrorLayout;
    private final int mReloadId;
    private View mErrorView;
    private boolean mMainFrameFailed;

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment.getActivity());
    }

    public static class Builder {
        private final Activity mActivity;
        private ViewGroup mParent;
        private ViewGroup.LayoutParams mLayoutParams;
        private boolean mIndicator;
        private int mIndicatorColor;
        private int mIndicatorHeightDp = 2;
        private WebChromeClient mChromeClient;
        private int mErrorLayout;
        private int mReloadId;

        Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            mParent = parent;
            mLayoutParams = layoutParams;
            return this;
        }

        public Builder useDefaultIndicator(int color) {
            mIndicator = true;
            mIndicatorColor = color;
            return this;
        }

        /** heightDp: the progress line's thickness in dp. */
        public Builder useDefaultIndicator(int color, int heightDp) {
            useDefaultIndicator(color);
            mIndicatorHeightDp = heightDp;
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient webChromeClient) {
            mChromeClient = webChromeClient;
            return this;
        }

        /** errorLayout is shown over the page when the main frame fails; a tap on clickId reloads. */
        public Builder setMainFrameErrorView(int errorLayout, int clickId) {
            mErrorLayout = errorLayout;
            mReloadId = clickId;
            return this;
        }

        /**
         * Returns the finished AgentWeb directly, with ready() a no-op on it, whereas the library
         * returns a PreAgentWeb whose go() yields the AgentWeb.
         */
        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private AgentWeb(Builder b) {
        mActivity = b.mActivity;
        mChromeClient = b.mChromeClient;
        mErrorLayout = b.mErrorLayout;
        mReloadId = b.mReloadId;
        mFrame = new FrameLayout(mActivity);
        mWebView = new WebView(mActivity);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mFrame.addView(mWebView, new FrameLayout.LayoutParams(-1, -1));
        if (b.mIndicator) {
            mIndicator = new View(mActivity);
            mIndicator.setBackgroundColor(b.mIndicatorColor);
            mIndicator.setPivotX(0);
            mIndicator.setScaleX(0);
            int height = (int) (b.mIndicatorHeightDp * mActivity.getResources().getDisplayMetrics().density + 0.5f);
            mFrame.addView(mIndicator, new FrameLayout.LayoutParams(-1, height, Gravity.TOP));
        } else {
            mIndicator = null;
        }
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mMainFrameFailed = false;
            }

            // Only this request-based callback is overridden, and the WebView calls it from
            // Android M on, so older versions show no error view here, whereas the library also
            // handles the older error callback.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    mMainFrameFailed = true;
                    showError();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (!mMainFrameFailed && mErrorView != null) mErrorView.setVisibility(View.GONE);
            }
        });
        mWebView.setWebChromeClient(new android.webkit.WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (mIndicator != null) {
                    mIndicator.setScaleX(newProgress / 100f);
                    mIndicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
                if (mChromeClient != null) mChromeClient.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (mChromeClient != null) mChromeClient.onReceivedTitle(view, title);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return mChromeClient != null && mChromeClient.onConsoleMessage(consoleMessage);
            }
        });
        if (b.mParent != null) {
            b.mParent.addView(mFrame, b.mLayoutParams != null ? b.mLayoutParams : new ViewGroup.LayoutParams(-1, -1));
        }
    }

    private void showError() {
        if (mErrorLayout == 0) return;
        if (mErrorView == null) {
            mErrorView = LayoutInflater.from(mActivity).inflate(mErrorLayout, mFrame, false);
            mErrorView.setClickable(true);
            View reload = mReloadId == 0 ? null : mErrorView.findViewById(mReloadId);
            if (reload != null) {
                reload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reload();
                    }
                });
            }
            mFrame.addView(mErrorView);
        }
        mErrorView.setVisibility(View.VISIBLE);
    }

    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        mWebView.loadUrl(url);
        return this;
    }

    /** The WebView holder: getWebCreator().getWebView(). */
    public AgentWeb getWebCreator() {
        // Returns this AgentWeb, as do the other holder getters below, where the library returns
        // separate WebCreator, JsInterfaceHolder, JsAccessEntrace and UrlLoader objects.
        return this;
    }

    public WebView getWebView() {
        return mWebView;
    }

    /** The JS interface holder: getJsInterfaceHolder().addJavaObject(name, object). */
    public AgentWeb getJsInterfaceHolder() {
        return this;
    }

    @SuppressLint("JavascriptInterface")
    public AgentWeb addJavaObject(String name, Object object) {
        mWebView.addJavascriptInterface(object, name);
        return this;
    }

    /** The JS caller: getJsAccessEntrace().quickCallJs(function, args...). */
    public AgentWeb getJsAccessEntrace() {
        return this;
    }

    /** Calls the page's JS function with the given arguments as strings. */
    public void quickCallJs(String method, String... params) {
        StringBuilder js = new StringBuilder(method).append("(");
        for (int i = 0; params != null && i < params.length; i++) {
            if (i > 0) js.append(",");
            js.append("'").append(params[i] == null ? "" : params[i].replace("\\", "\\\\").replace("'", "\\'")).append("'");
        }
        js.append(")");
        mWebView.evaluateJavascript(js.toString(), null);
    }

    /** The URL loader: getUrlLoader().reload() / stopLoading() / loadUrl(url). */
    public AgentWeb getUrlLoader() {
        return this;
    }

    public void reload() {
        if (mErrorView != null) mErrorView.setVisibility(View.GONE);
        mWebView.reload();
    }

    public void stopLoading() {
        mWebView.stopLoading();
    }

    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }
}
