/*
 * Hosts a web page in an AgentWeb view and bridges it with native code. The page URL comes from
 * the launching intent, and a JSInterface is exposed to scripts as "Native". Native results go
 * back to the page by running JavaScript. Login details are written into the page's localStorage
 * once loading passes 70 percent, and again after each login event, which also reloads the page.
 * Payment events and WebPresenter image uploads end by calling page functions named in
 * mPayCallBackFun and mFunName. Multi-image uploads share the mUpThread counter and mPicBlock.
 */
package zennobex.com.lmsc.fuc.main.mall.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.ConsoleMessage;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.squareup.otto.Subscribe;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.fuc.login_register.login.LoginSuccessEvent;
import zennobex.com.lmsc.fuc.main.mall.JSInterface;
import zennobex.com.lmsc.fuc.main.mine.model.authentication.Block;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.PhotoUploadModel;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseRequestActivity;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.wxapi.pay.PayEvent;

public class WebActivity extends BaseRequestActivity<WebPresenter, BaseModel> {
    @BindView(R.id.linearLayout)
    LinearLayout mLinearLayout;
    public AgentWeb mWebView;
    /**
     * Set by the first progress report at 70 or above and never reset, so after that only
     * onLoginSuccess rewrites the login data.
     */
    private boolean inWrited = false;
    public String mFunName;
    /**
     * Uploads still pending in a multi-image batch; subThread lowers it once per result, and it
     * must land exactly on zero to release mPicBlock.
     */
    public int mUpThread;
    private Block mPicBlock=new Block();
    /**
     * Static, so one callback name is shared by every instance of this screen and read by
     * onEvent(PayEvent).
     */
    public static String mPayCallBackFun;

    @Override
    protected Object getChildView() {
        return R.layout.fragment_web;

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //读取传入的url
        String url = getIntent().getStringExtra("url");
        // -1 is MATCH_PARENT for both sides; the progress indicator uses the primary color at
        // height 2, and the error layout's reload view retries the page.
        mWebView= AgentWeb.with(this)
                .setAgentWebParent(mLinearLayout,new LinearLayout.LayoutParams(-1,-1))
                .useDefaultIndicator(getResources().getColor(R.color.colorPrimary),2)
                .setWebChromeClient(mWebChromeClient)
                .setMainFrameErrorView(R.layout.web_error,R.id.reload)
                .createAgentWeb()
                .ready()
                .go(url);
        // This has to follow the creation of mWebView; page scripts reach the bridge as
        // window.Native.
        mWebView.getJsInterfaceHolder().addJavaObject("Native",new JSInterface(this,mLinearLayout));
    }
    @Override
    public void onBackPressed() {
        //调用JS的window.goBack方法
        mWebView.getJsAccessEntrace().quickCallJs("window.goBack");
    }

    @Subscribe//登录成功接收事件
    public void onLoginSuccess(LoginSuccessEvent event) {
        setUserInfo();//设置数据库
        mWebView.getUrlLoader().reload();//刷新
    }

    @Override
    protected boolean isRegisterBus() {
        return true;
    }

    @Override
    public void requestSuccess(BaseModel response, BasePresenter.RequestMode mode) {

    }
    @Subscribe
    public void onEvent(PayEvent event){
        // Code -2 (cancelled) calls nothing, 0 passes "1" to the page callback, and any other code
        // passes "0".
        switch (event.resultCode) {
            //                            支付取消
            case -2:
                break;
//                            支付成功
            case 0:
                mWebView.getJsAccessEntrace().quickCallJs(mPayCallBackFun,"1");
                break;
//                            支付失败
            default:
                mWebView.getJsAccessEntrace().quickCallJs(mPayCallBackFun,"0");
                break;
        }
    }
    @Subscribe
    public void onEvent(String s) {
    }
    private void setUserInfo() {
        String sign = MowApplication.getDataManager().mSharedPreferenceUtil.getSign();
        String userId = MowApplication.getDataManager().mSharedPreferenceUtil.getUserId();
        String userVerifyData = "";
        // Both values must be non-empty; otherwise an empty string is stored under
        // user_verify_data, as for a logged-out user.
        if (!TextUtils.isEmpty(sign) && !TextUtils.isEmpty(userId)) {
            JSONObject data = new JSONObject();
            data.put("sign", sign);
            data.put("user_id", userId);
            userVerifyData = data.toJSONString();
        }
        mWebView.getWebCreator().getWebView().loadUrl("javascript:(function() {" +
                "window.localStorage.setItem('user_verify_data','" + userVerifyData + "');" +
                "})();");
    }

    @Override
    protected WebPresenter getChildPresenter() {
        return new WebPresenter(this);
    }
    WebChromeClient mWebChromeClient=new WebChromeClient(){

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            LogUtils.i("WebView= 1.message="+consoleMessage.message()+"   2.lineNumber ="+consoleMessage.lineNumber()+"  3.sourceId="+consoleMessage.sourceId());
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Example: progress reports of 40, 75 and 100 write the data only at 75.
            if (newProgress >= 70 && !inWrited) {
                setUserInfo();//设置数据库
                inWrited = true;
            }
        }
    };

    @Override
    protected boolean hasProgressStyle() {
        return true;
    }

    public void subThread(){
        // With three pending uploads, the third result takes the counter from 1 to 0 and unblocks
        // the waiting thread.
        --mUpThread;
        if (mUpThread==0){
            mPicBlock.unBlock();
        }
    }
    //上传成功返回url
    public void onLoadPic(PhotoUploadModel model) {
        LogUtils.i("图片="+"javascript:"+mFunName+"('"+model.getData().getFile_url()+"')");
        // Calls the page function named by mFunName with the uploaded file's URL as one
        // single-quoted string argument.
        mWebView.getWebCreator().getWebView().loadUrl("javascript:"+mFunName+"('"+model.getData().getFile_url()+"')");
    }

    public void multipleUploadDismiss() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs on its own thread because block() may wait; the finally step hides the
                    // progress dialog on the UI thread, even after an interrupt.
                    mPicBlock.block();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }finally {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            disProgress();
                        }
                    });
                }
            }
        }).start();
    }
    @Override
    public boolean isRestricted() {
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        mPermissionManager.handleRequestPermissionsResult(WebActivity.this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
