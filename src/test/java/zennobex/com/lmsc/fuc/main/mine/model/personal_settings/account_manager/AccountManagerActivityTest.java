/*
 * Checks switching between accounts stored on the device. Two users are saved to the local user
 * database and the first is signed in. Tapping the other account's row must log in with that
 * account's phone number, and the user id from the login reply must end up as the current user in
 * shared preferences.
 */
package zennobex.com.lmsc.fuc.main.mine.model.personal_settings.account_manager;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import okhttp3.HttpUrl;
import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.bean.User;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.fuc.main.mine.Routes;

import static org.junit.Assert.assertEquals;
import static zennobex.com.lmsc.fuc.main.mine.Screen.texts;

public class AccountManagerActivityTest extends AppTest {

    /**
     * Saves a user to the app's user database so the account list can show it. The password is pw
     * followed by the id, for example pw43.
     */
    private static User user(String id, String name, String phone) {
        User user = new User();
        user.setUser_id(id);
        user.setNickname(name);
        user.setPhone(phone);
        user.setPassword("pw" + id);
        MowApplication.getDataManager().mUserDataBase.addUser(user);
        return user;
    }

    @Test
    public void switchToAnotherStoredAccount() throws Exception {
        user("42", "Ann", "13800000042");
        user("43", "Bob", "13800000043");
        signIn("42");
        // The dispatcher answers the login path with a success whose auth user id is 43, the id
        // the last wait looks for.
        server.setDispatcher(new Routes().on("/api/user/login",
                "{\"status\":0,\"message\":\"ok\",\"data\":{\"nickname\":\"Bob\",\"auth\":{\"user_id\":\"43\",\"sign\":\"s43\"}}}"));
        Activity activity = Robolectric.buildActivity(AccountManagerActivity.class).setup().get();
        waitUntil(() -> texts(activity).contains("Ann") && texts(activity).contains("Bob"));

        RecyclerView list = activity.findViewById(R.id.rv_account_manager_recyclerView);
        // This test does not fix the row order, so Bob's position is worked out from the order of
        // the text on screen. If Bob's text comes after Ann's, Bob is row 1; otherwise he is row
        // 0.
        list.findViewHolderForAdapterPosition(texts(activity).indexOf("Bob") > texts(activity).indexOf("Ann") ? 1 : 0).itemView.performClick();
        HttpUrl login = request().getRequestUrl();
        assertEquals("/api/user/login", login.encodedPath());
        // The login sends the tapped account's stored phone number as the account query parameter.
        assertEquals("13800000043", login.queryParameter("account"));
        // The stored user id is polled rather than checked once, because it changes only after the
        // login reply has been handled.
        waitUntil(() -> "43".equals(MowApplication.getDataManager().mSharedPreferenceUtil.getUserId()));
    }
}
