/*
 * Searches for a user and adds them to a white list. Typing "Jo" sends /api/user/white/search with
 * the intent's type and t_id, and the one result is listed. Tapping that row's button sends
 * /api/user/white/save with the user's id. Both requests are read in order from the server's
 * recorded queue.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.white_list.search;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import okhttp3.HttpUrl;
import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.Routes;

import static org.junit.Assert.assertEquals;
import static zennobex.com.lmsc.fuc.main.mine.Screen.texts;

public class WhiteSearchActivityTest extends AppTest {

    @Test
    public void searchAUserAndAddThemToTheWhiteList() throws Exception {
        signIn("42");
        server.setDispatcher(new Routes()
                .on("/api/user/white/search", "{\"status\":0,\"message\":\"ok\",\"data\":[{\"id\":\"6\",\"pretty_id\":\"\",\"nickname\":\"Jo\","
                        + "\"header\":\"h.png\",\"lv\":\"0\",\"summary\":\"hi\",\"white\":0}]}")
                .on("/api/user/white/save", "{\"status\":0,\"message\":\"ok\"}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WhiteSearchActivity.class)
                .putExtra("type", "1").putExtra("t_id", "30");
        Activity activity = Robolectric.buildActivity(WhiteSearchActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.search_name)).setText("Jo");
        RecyclerView list = activity.findViewById(R.id.mow_recycleView);
        // Waits for exactly one row and its summary "hi", which shows the list has bound the
        // reply.
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && texts(activity).contains("hi"));
        // The request read here must carry keyword "Jo", so the first search recorded is the one
        // made with the typed text.
        HttpUrl search = request().getRequestUrl();
        assertEquals("1", search.queryParameter("type"));
        assertEquals("30", search.queryParameter("t_id"));
        assertEquals("Jo", search.queryParameter("keyword"));

        // The row's white flag is 0, and its tv_delete button is the one that sends the save.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete).performClick();
        HttpUrl save = request().getRequestUrl();
        assertEquals("/api/user/white/save", save.encodedPath());
        assertEquals("1", save.queryParameter("type"));
        assertEquals("30", save.queryParameter("t_id"));
        assertEquals("6", save.queryParameter("uid"));
        // After the save reply, the screen must show "移除白名单".
        waitUntil(() -> texts(activity).contains("移除白名单"));
    }
}
