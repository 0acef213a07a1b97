package zennobex.com.lmsc.fuc.main.chat.fans;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.MainActivity;
import zennobex.com.lmsc.fuc.main.chat.ChatScreens;
import zennobex.com.lmsc.fuc.main.chat.follow.FollowFragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The chat tab's fans and follows pages (both lists come from /api/user/collection; t_id=1 asks for fans). */
public class FansFragmentTest extends AppTest {

    @Test
    public void fansAndFollowsAreListed() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                if (!r.getRequestUrl().encodedPath().equals("/api/user/collection")) return new MockResponse().setResponseCode(404);
                String list = "1".equals(r.getRequestUrl().queryParameter("t_id"))
                        ? "{\"count\":1,\"list\":[{\"id\":\"5\",\"nickname\":\"Fan 5\",\"hasFans\":\"1\"}]}"
                        : "{\"total\":1,\"count\":1,\"list\":[{\"id\":\"6\",\"nickname\":\"Followed 6\"}]}";
                return new MockResponse().setBody("{\"status\":0,\"message\":\"ok\",\"data\":" + list + "}");
            }
        });
        signIn("42");
        MainActivity main = ChatScreens.openChatTab();
        TabLayout tabs = main.findViewById(R.id.mTabLayout);
        tabs.getTabAt(1).select();
        View fans = ChatScreens.page(main, FansFragment.class).getView();
        waitUntil(() -> fans.findViewById(R.id.tv_user_name) != null);
        assertEquals("Fan 5", ((TextView) fans.findViewById(R.id.tv_user_name)).getText().toString());

        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        View follows = ChatScreens.page(main, FollowFragment.class).getView();
        waitUntil(() -> follows.findViewById(R.id.tv_user_name) != null);
        assertEquals("Followed 6", ((TextView) follows.findViewById(R.id.tv_user_name)).getText().toString());
    }
}
