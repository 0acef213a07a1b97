/*
 * Types a name into the search field, waits for the single result and checks that the keyword is
 * sent unchanged, spaces included. It then swaps the search route so the user is reported as a
 * room manager and taps add. It checks the form body of the add call, waits for the success toast
 * while advancing the main looper, and waits for the row to show the remove action from the
 * refreshed search.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.add_control;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import okhttp3.mockwebserver.RecordedRequest;
import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.Routes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static zennobex.com.lmsc.fuc.main.mine.Screen.texts;

public class AddControlActivityTest extends AppTest {

    @Test
    public void searchAUserAndAddThemAsRoomManager() throws Exception {
        signIn("42");
        Routes routes = new Routes();
        // routes is kept in a variable so the search reply can be replaced partway through the
        // test.
        server.setDispatcher(routes
                .on("/api/user/room_control/search", "{\"status\":0,\"message\":\"ok\",\"data\":[{\"id\":\"9\",\"pretty_id\":\"\","
                        + "\"nickname\":\"Gus\",\"header\":\"h.png\",\"summary\":\"hi\",\"sex\":\"1\",\"room_control\":\"0\"}]}")
                .on("/api/user/room_control/add", "{\"status\":0,\"message\":\"ok\"}"));
        Activity activity = Robolectric.buildActivity(AddControlActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.search_name)).setText(" Gus ");
        RecyclerView list = activity.findViewById(R.id.recycleView);
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && texts(activity).contains("hi"));
        // Leading and trailing spaces reach the server as typed; the request is read after the
        // results show, so it is the search call.
        assertEquals(" Gus ", request().getRequestUrl().queryParameter("keyword"));
        // Swapping the reply before the add click means the refresh after adding returns
        // room_control 1, which the row then shows as the remove action.
        routes.on("/api/user/room_control/search", "{\"status\":0,\"message\":\"ok\",\"data\":[{\"id\":\"9\",\"nickname\":\"Gus\",\"summary\":\"hi\",\"room_control\":\"1\"}]}");

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_add).performClick();
        RecordedRequest add = request();
        assertEquals("/api/user/room_control/add", add.getRequestUrl().encodedPath());
        assertEquals("room_control_user_id=9", add.getBody().readUtf8());
        waitUntil(() -> {
            // Each poll advances the main looper clock by 250 ms, so main-thread work posted with
            // a delay, such as the toast, gets to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return "场控添加成功！".equals(ShadowToast.getTextOfLatestToast());
        });
        waitUntil(() -> texts(activity).contains("移除")); // the list refreshes for the same text
    }
}
