/*
 * Checks WebActivity, which loads the url extra in the WebView held by mWebView, and the Native
 * bridge that page script uses to reach the app. open builds the activity with a fixed page; web
 * and bridge reach the WebView's shadow and its registered interface, and next reads the next
 * started screen. Tests call bridge methods as page script would, then check started activities,
 * the last loaded or evaluated script, and how payment results posted on the app bus reach a page
 * callback.
 */
package zennobex.com.lmsc.fuc.main.mall.web;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.login_register.login.LoginActivity;
import zennobex.com.lmsc.fuc.main.MainActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.LecturerInfoActivity;
import zennobex.com.lmsc.fuc.main.mall.JSInterface;
import zennobex.com.lmsc.lib.common.bus.AppBus;
import zennobex.com.lmsc.wxapi.pay.PayEvent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A web page in WebActivity and what it asks of the app through the "Native" bridge. */
public class WebActivityTest extends AppTest {

    /**
     * The same page is passed in every test, and the first load must match it exactly.
     */
    private static final String PAGE = "http://www.market.example/wap/index.html#/MessAgeCenter";

    private WebActivity open() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), WebActivity.class);
        intent.putExtra("url", PAGE);
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    private static ShadowWebView web(WebActivity activity) {
        // The WebView is reached through mWebView's creator rather than through findViewById.
        return shadowOf(activity.mWebView.getWebCreator().getWebView());
    }

    private static JSInterface bridge(WebActivity activity) {
        return (JSInterface) web(activity).getJavascriptInterface("Native");
    }

    private static String next(WebActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void opensTheGivenPageAndWritesTheSignedInUser() {
        signIn("9");
        WebActivity activity = open();
        WebView webView = activity.mWebView.getWebCreator().getWebView();
        assertEquals(PAGE, web(activity).getLastLoadedUrl());
        // A non-empty linearLayout shows that the web content was attached to it.
        assertTrue(((LinearLayout) activity.findViewById(R.id.linearLayout)).getChildCount() > 0);
        // Progress of 80 already triggers the user script; the mall tab test uses 100.
        web(activity).getWebChromeClient().onProgressChanged(webView, 80);
        String script = web(activity).getLastLoadedUrl();
        assertTrue(script, script.startsWith("javascript:(function() {window.localStorage.setItem('user_verify_data','{"));
        // The script carries both the user_id and the sign for signed-in user 9.
        assertTrue(script, script.contains("\"user_id\":\"9\"") && script.contains("\"sign\":\"sign-9\""));
    }

    @Test
    public void pageOpensScreensThroughTheBridge() {
        WebActivity activity = open();
        bridge(activity).pushNewViewController("http://www.shop.example/wap/index.html#/GoodsDetail?id=3");
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://www.shop.example/wap/index.html#/GoodsDetail?id=3", page.getStringExtra("url"));

        // Login opens even when the argument is empty.
        bridge(activity).openLoginView("");
        assertEquals(LoginActivity.class.getName(), next(activity));

        bridge(activity).openShopView("5");
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertEquals(LecturerInfoActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("5", shop.getStringExtra("seller_uid"));
        // The shop screen also receives p set to 3, alongside the seller id.
        assertEquals(3, shop.getIntExtra("p", 0));

        bridge(activity).openMainShop("");
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(2, main.getIntExtra("type", -1));

        // The bridge's finish closes this activity.
        bridge(activity).finish();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAsksThePageToGoBack() {
        WebActivity activity = open();
        activity.onBackPressed();
        // Back is handed to the page as window.goBack(), and the activity stays open.
        assertEquals("window.goBack()", web(activity).getLastEvaluatedJavascript());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void wechatPayResultIsHandedToThePageCallback() {
        WebActivity activity = open();
        // The callback name payDone is kept with the request, and later results are passed to it.
        bridge(activity).payWithParams("{\"payment_type\":\"wechat\",\"data\":{\"appid\":\"wx1\",\"partnerid\":\"p\","
                + "\"prepayid\":\"pp\",\"package\":\"Sign=WXPay\",\"noncestr\":\"n\",\"timestamp\":1700000000,\"sign\":\"s\"}}", "payDone");
        // WeChat's answer arrives on the bus (WXCallBackActivity posts it): 0 paid, -1 failed.
        AppBus.getAppBus().post(new PayEvent(0, ""));
        // Idling runs the bus delivery on the main looper before the script is read.
        shadowOf(Looper.getMainLooper()).idle();
        // A WeChat code of 0 reaches the page as '1', and -1 as '0'.
        assertEquals("payDone('1')", web(activity).getLastEvaluatedJavascript());
        AppBus.getAppBus().post(new PayEvent(-1, ""));
        shadowOf(Looper.getMainLooper()).idle();
        // A second result for the same request calls the same callback again.
        assertEquals("payDone('0')", web(activity).getLastEvaluatedJavascript());
    }
}
