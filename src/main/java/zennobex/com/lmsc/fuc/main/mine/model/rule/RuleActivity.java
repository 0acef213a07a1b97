/*
 * Loads one platform text page, chosen by the type in the "data" extra, and shows it. initView
 * reads the type and sends the request at once; requestSuccess then retitles the toolbar and
 * renders the returned HTML in a WebView.
 */
package zennobex.com.lmsc.fuc.main.mine.model.rule;

import android.os.Bundle;
import android.webkit.WebView;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.model.system_setting.WebModel;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseRequestActivity;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

/**
 * Shows one of the platform's rule pages; the "data" extra names which (e.g. "point_rule",
 * "level_rule").
 */
public class RuleActivity extends BaseRequestActivity<RulePresenter, WebModel> {

    private WebView mWebView;
    private String mType;

    @Override
    protected Object getChildView() {
        return R.layout.activity_rule;
    }

    @Override
    protected RulePresenter getChildPresenter() {
        return new RulePresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true, "规则");
        mWebView = (WebView) findViewById(R.id.web_rule);
        mType = getIntent().getStringExtra("data");
        initRequest();
    }

    @Override
    protected void initRequest() {
        mPresenter.requestPlatInfo(mType);
    }

    @Override
    public void requestSuccess(WebModel model, BasePresenter.RequestMode requestMode) {
        // Clears the toolbar's child views before it is set up again with the page's own title,
        // since initView already set it once with a placeholder.
        if (mToolbar != null) {
            mToolbar.removeAllViews();
        }
        setToolbar(true, model.getData().getTitle());
        mWebView.loadDataWithBaseURL(null, model.getData().getContent(), "text/html", "utf-8", null);
    }
}
