package zennobex.com.lmsc.fuc.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.login_register.login.LoginActivity;
import zennobex.com.lmsc.fuc.main.activity.info.AcInfoActivity;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The activities list: no screen of the app opens ActivityMainFragment (MainActivity's tabs are
 * knowledge, mall, chat and mine), so a plain host activity shows it here, as a tab would.
 */
public class ActivityListTest extends AppTest {

    /**
     * Hosts ActivityMainFragment in the common layout's container; commitNow attaches it before
     * setup returns, so the tabs and pages exist for the test.
     */
    public static class Host extends BaseActivity {
        @Override
        protected Object getChildView() {
            return R.layout.activity_common;
        }

        @Override
        protected void initView(Bundle savedInstanceState) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new ActivityMainFragment()).commitNow();
        }
    }

    /**
     * One category, 读书; the tab bar is expected to show 热门 first and then this category, two tabs
     * in all.
     */
    private static final String CLASSES = "{\"status\":0,\"message\":\"ok\",\"data\":[{\"id\":\"7\",\"name\":\"读书\"}]}";
    /**
     * One entry each of recommend, ad, notice and list; the assertion below expects four adapter
     * items from this reply on the first page.
     */
    private static final String LIST = "{\"status\":0,\"message\":\"ok\",\"data\":{"
            + "\"recommend\":[{\"id\":\"11\",\"title\":\"推荐活动\",\"summary\":\"推荐简介\",\"photos\":[\"a.jpg\"]}],"
            + "\"ad\":[{\"id\":\"12\",\"ad_image\":\"ad.jpg\"}],"
            + "\"notice\":[{\"nickname\":\"小王\",\"price\":99,\"prize_name\":\"耳机\",\"prize\":\"一等奖\"}],"
            + "\"list\":[{\"id\":\"13\",\"title\":\"春季读书会\",\"summary\":\"一起读书\",\"prize\":["
            + "{\"name\":\"一等奖\",\"goods_name\":\"台灯\",\"goods_id\":\"5\",\"num\":\"1\",\"sale_price\":\"120\",\"default_image\":\"d.jpg\"}]}]}}";

    /** Answers by path, as the class and list requests run side by side. */
    private void serve(final String list) {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Requests starting with /api/activity_class get the category reply; every other
                // request gets the given list body.
                String body = request.getPath().startsWith("/api/activity_class") ? CLASSES : list;
                return new MockResponse().setBody(body).setHeader("Content-Type", "application/json");
            }
        });
    }

    private RecyclerView firstList(Host host) {
        // The first child fragment of the hosted fragment is the first page, cast to
        // ActivityFragment; its RecyclerView holds the rows.
        ActivityFragment page = (ActivityFragment) host.getSupportFragmentManager()
                .findFragmentById(R.id.container).getChildFragmentManager().getFragments().get(0);
        return page.getView().findViewById(R.id.mow_recycleView);
    }

    @Test
    public void listShowsCategoriesAndActivitiesAndOpensDetails() throws Exception {
        serve(LIST);
        final Host host = Robolectric.buildActivity(Host.class).setup().get();
        final TabLayout tabs = host.findViewById(R.id.tabLayout);
        // Both the category tabs and the page's rows load asynchronously, so the test waits for
        // both counts together.
        waitUntil(() -> tabs.getTabCount() == 2 && firstList(host).getAdapter().getItemCount() == 4);
        assertEquals("热门", tabs.getTabAt(0).getText());
        assertEquals("读书", tabs.getTabAt(1).getText());

        RecyclerView list = firstList(host);
        // Without a measure and layout pass the RecyclerView creates no child views, and
        // findViewById would find no title; 4000 pixels is tall enough for all four rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        TextView title = list.findViewById(R.id.adapter_activ_one_title);
        assertEquals("春季读书会", title.getText().toString());
        ((android.view.View) title.getParent()).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(AcInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13", next.getStringExtra("id"));
    }

    @Test
    public void signedOutReplyAsksForSignIn() throws Exception {
        // A status of -1 is treated as signed out, and the fragment starts LoginActivity.
        serve("{\"status\":-1,\"message\":\"请重新登录\",\"data\":null}");
        final Host host = Robolectric.buildActivity(Host.class).setup().get();
        waitUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyListShowsTheEmptyView() throws Exception {
        serve("{\"status\":0,\"message\":\"ok\",\"data\":{\"recommend\":[],\"ad\":[],\"list\":[]}}");
        final Host host = Robolectric.buildActivity(Host.class).setup().get();
        // With empty sections the adapter is expected to hold one item, the empty view.
        waitUntil(() -> firstList(host).getAdapter().getItemCount() == 1);
        RecyclerView list = firstList(host);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        // The single laid-out row must have a view type other than 1.
        assertTrue(list.getChildCount() == 1 && list.getAdapter().getItemViewType(0) != 1);
    }
}
