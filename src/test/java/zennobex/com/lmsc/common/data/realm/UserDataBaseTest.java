/*
 * Two accounts are stored in the device's user database and the first is signed in. The account
 * manager screen then opens against a dispatcher that answers the login path with user 2 and every
 * other path with a chat token. The test checks that the list marks the signed-in row, and that
 * tapping the second row logs in again with that account's saved phone and password. It also
 * checks that the stored user id and sign switch to the reply's, and that both accounts stay
 * stored with their credentials.
 */
package zennobex.com.lmsc.common.data.realm;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.bean.User;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.account_manager.AccountManagerActivity;

import static org.junit.Assert.assertEquals;

/** The accounts kept on the device: added at sign-in, listed and switched on the account manager screen. */
public class UserDataBaseTest extends AppTest {

    /**
     * Each password is pw followed by the id, so the login request can be checked against pw2.
     */
    private static User account(String id, String phone, String nickname) {
        User user = new User();
        user.setUser_id(id);
        user.setPhone(phone);
        user.setPassword("pw" + id);
        user.setNickname(nickname);
        return user;
    }

    @Test
    public void switchingAccountSignsInTheOtherAndKeepsBoth() throws Exception {
        UserDataBase store = MowApplication.getDataManager().mUserDataBase;
        store.addUser(account("1", "13800000001", "Ann"));
        store.addUser(account("2", "13800000002", "Bo"));
        signIn("1");
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every path other than login answers with a chat token, covering whatever the
                // screen asks for after signing in.
                String data = request.getPath().startsWith("/api/user/login")
                        ? "{\"nickname\":\"Bo\",\"auth\":{\"user_id\":\"2\",\"sign\":\"s2\"}}" : "{\"token\":\"2\"}";
                return new MockResponse().setBody("{\"status\":0,\"message\":\"ok\",\"data\":" + data + "}");
            }
        });
        AccountManagerActivity activity = Robolectric.buildActivity(AccountManagerActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_account_manager_recyclerView);
        // Runs the looper until both stored accounts are shown as rows.
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.account_manager_checked).getVisibility());
        assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.account_manager_checked).getVisibility());

        // Taps the second row, the account that is not signed in.
        list.getChildAt(1).performClick();
        HttpUrl login = request().getRequestUrl();
        assertEquals("13800000002", login.queryParameter("account"));
        assertEquals("pw2", login.queryParameter("password"));
        waitUntil(() -> "2".equals(MowApplication.getDataManager().mSharedPreferenceUtil.getUserId()));
        assertEquals("s2", MowApplication.getDataManager().mSharedPreferenceUtil.getSign());

        List<User> users = store.getLoginedUserList();
        assertEquals(2, users.size());
        // The stored order is not assumed; the switched account is picked out by its id.
        User switched = users.get(0).getUser_id().equals("2") ? users.get(0) : users.get(1);
        assertEquals("13800000002", switched.getPhone());
        assertEquals("pw2", switched.getPassword());
    }
}
