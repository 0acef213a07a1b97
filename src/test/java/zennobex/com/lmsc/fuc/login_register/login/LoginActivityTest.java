package zennobex.com.lmsc.fuc.login_register.login;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;

import okhttp3.mockwebserver.RecordedRequest;
import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.MowApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LoginActivityTest extends AppTest {

    @Test
    public void signInWithPhoneAndPassword() throws Exception {
        reply("{\"status\":0,\"message\":\"ok\",\"data\":{\"user_id\":\"42\",\"sign\":\"s42\",\"mobi\":\"13800000000\"}}");
        final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_account)).setText("13800000000");
        ((EditText) activity.findViewById(R.id.et_password)).setText("secret1");
        activity.findViewById(R.id.bt_login).performClick();

        RecordedRequest login = request();
        assertEquals("/api/user/login", login.getRequestUrl().encodedPath());
        assertEquals("13800000000", login.getRequestUrl().queryParameter("account"));
        waitUntil(() -> MowApplication.getDataManager().mSharedPreferenceUtil.hasLogin());
        assertEquals("42", MowApplication.getDataManager().mSharedPreferenceUtil.getUserId());
    }
}
