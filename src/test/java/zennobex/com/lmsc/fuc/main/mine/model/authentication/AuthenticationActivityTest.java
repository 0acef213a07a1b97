package zennobex.com.lmsc.fuc.main.mine.model.authentication;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;

import com.google.gson.Gson;

import org.junit.Test;

import java.io.File;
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

    private AuthenticationActivity open() {
        // FFmpegAndroid reads an ARM device's CPU through its own native library (phones only);
        // on an x86 ABI it asks no native code.
        ReflectionHelpers.setStaticField(Build.class, "CPU_ABI", "x86");
        signIn("7");
        MowApplication.getDataManager().mSharedPreferenceUtil.setCurrentUserInfo(new Gson().fromJson(
                "{\"status\":0,\"data\":{\"user\":{\"id\":\"7\",\"mobi\":\"\"}}}", MineModel.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthenticationActivity.class).putExtra("anchor_status", "3");
        return Robolectric.buildActivity(AuthenticationActivity.class, intent).setup().get();
    }

    @Test
    public void submitWithoutPhoneOnRecordAsksForIt() throws Exception {
        AuthenticationActivity activity = open();
        activity.findViewById(R.id.bt_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void chosenVideoUploadReportsTheCloudFailure() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        AuthenticationActivity activity = open();
        activity.findViewById(R.id.fl_add_video).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "me.mp4");
        video.createNewFile();
        reply("{\"status\":0,\"data\":{\"signature\":\"sig\"}}");
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        assertEquals("/api/signature/qcloud", request().getRequestUrl().encodedPath());
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("上传失败"));
    }
}
