/*
 * Checks the mall tab inside the main screen: the tab loads the shop page in a WebView and, once
 * the page reports progress, writes the signed-in user into page storage through a script load.
 * openMall answers every request with an empty success reply, builds MainActivity, taps the second
 * tab and waits until the content slot holds the mall fragment. webView then finds the WebView by
 * walking that fragment's views, and the tests call the Native bridge object directly.
 */
package zennobex.com.lmsc.fuc.main.mall;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.MainActivity;
import zennobex.com.lmsc.fuc.main.mall.web.WebActivity;
import zennobex.com.lmsc.lib.common.manager.FragmentTabHostManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mall tab: the shop's web page in the main screen, and what it asks of the app. */
public class MallFragmentTest extends AppTest {

    private MainActivity activity;

    private ShadowWebView openMall() throws Exception {
        // Every request, whatever its path, gets status 0 and an empty data list, so the main
        // screen's own loads succeed.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{\"status\":0,\"message\":\"ok\",\"data\":[]}");
            }
        });
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((FragmentTabHostManager) activity.findViewById(R.id.main_tab_host)).getTabWidget().getChildTabViewAt(1).performClick();
        // The fragment swap happens after the click is handled, so this waits rather than reading
        // at once.
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.main_content_view) instanceof MallFragment);
        return shadowOf(webView());
    }

    private WebView webView() {
        return find(activity.getSupportFragmentManager().findFragmentById(R.id.main_content_view).getView());
    }

    /**
     * A depth-first walk that returns the first WebView found, or null when the tree holds none.
     */
    private static WebView find(android.view.View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                WebView found = find(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void mallTabShowsTheShopAndWritesTheSignedInUser() throws Exception {
        signIn("9");
        ShadowWebView web = openMall();
        assertEquals("https://www.mall-site.example/wap/index.html#/ShopIndex", web.getLastLoadedUrl());
        // Reporting 100 percent progress makes the fragment load the user script, which then
        // becomes the last loaded url.
        web.getWebChromeClient().onProgressChanged(webView(), 100);
        String script = web.getLastLoadedUrl();
        // The script carries the user_verify_data key with user_id 9 from signIn.
        assertTrue(script, script.contains("user_verify_data") && script.contains("\"user_id\":\"9\""));
    }

    @Test
    public void shopPageOpensGoodsInAWebScreen() throws Exception {
        ShadowWebView web = openMall();
        ((JSInterface) web.getJavascriptInterface("Native")).pushNewViewController("https://www.mall-site.example/wap/index.html#/GoodsDetail?id=3");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        // The goods url is passed on unchanged in the url extra.
        assertEquals("https://www.mall-site.example/wap/index.html#/GoodsDetail?id=3", next.getStringExtra("url"));
    }
}
