package zennobex.com.lmsc.fuc.main.mine.model.authentication;

import android.content.Intent;
import android.os.Build;
import android.os.Looper;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.fuc.main.mine.MineModel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AuthenticationActivityTest extends AppTest {

    @Test
    public void submitWithoutPhoneOnRecordAsksForIt() throws Exception {
        // FFmpegAndroid reads an ARM device's CPU through its own native library (phones only);
        // on an x86 ABI it asks no native code.
        ReflectionHelpers.setStaticField(Build.class, "CPU_ABI", "x86");
        signIn("7");
        MowApplication.getDataManager().mSharedPreferenceUtil.setCurrentUserInfo(new Gson().fromJson(
                "{\"status\":0,\"data\":{\"user\":{\"id\":\"7\",\"mobi\":\"\"}}}", MineModel.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthenticationActivity.class).putExtra("anchor_status", "3");
        AuthenticationActivity activity = Robolectric.buildActivity(AuthenticationActivity.class, intent).setup().get();
        activity.findViewById(R.id.bt_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
    }
}
