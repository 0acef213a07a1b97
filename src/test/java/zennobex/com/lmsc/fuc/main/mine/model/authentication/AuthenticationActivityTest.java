/*
 * Drives the anchor authentication screen through three paths: a submit blocked for lack of a
 * phone number, a certificate type shown from stored data and then re-picked, and a video pick
 * that ends in an upload-failure toast. open fixes the CPU ABI, signs in and stores a current user
 * with the given mobile number. It then starts the activity with an anchor_status extra. The
 * server answers with queued replies or with Routes when requests can come in any order.
 */
package zennobex.com.lmsc.fuc.main.mine.model.authentication;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import okhttp3.mockwebserver.RecordedRequest;
import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.fuc.main.mine.MineModel;
import zennobex.com.lmsc.fuc.main.mine.Routes;
import zennobex.com.lmsc.widget.NavigationItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zennobex.com.lmsc.fuc.main.mine.Clicks.click;

public class AuthenticationActivityTest extends AppTest {

    /**
     * The user is stored through the data manager before the activity is built, so the screen can
     * read the mobile number on start.
     */
    private AuthenticationActivity open(String anchorStatus, String mobi) {
        // FFmpegAndroid reads an ARM device's CPU through its own native library (phones only);
        // on an x86 ABI it asks no native code.
        ReflectionHelpers.setStaticField(Build.class, "CPU_ABI", "x86");
        signIn("7");
        MowApplication.getDataManager().mSharedPreferenceUtil.setCurrentUserInfo(new Gson().fromJson(
                "{\"status\":0,\"data\":{\"user\":{\"id\":\"7\",\"mobi\":\"" + mobi + "\"}}}", MineModel.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthenticationActivity.class).putExtra("anchor_status", anchorStatus);
        return Robolectric.buildActivity(AuthenticationActivity.class, intent).setup().get();
    }

    @Test
    public void submitWithoutPhoneOnRecordAsksForIt() throws Exception {
        // Starts with anchor status "3" and an empty mobile number.
        AuthenticationActivity activity = open("3", "");
        activity.findViewById(R.id.bt_submit).performClick();
        // Idling the main looper lets the toast posted by the click be shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        // A request count of zero shows the phone check runs before any network call.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void storedCertificateTypeIsShownAndThePickedOneIsSent() throws Exception {
        // Routes is used because the lookup and the save can arrive in any order. The stored
        // certificate_type "2" is the id of the second certificate, 护照, which the wait below
        // expects to see.
        server.setDispatcher(new Routes().on("/api/user/anchor/save", "{\"status\":0,\"message\":\"ok\"}")
                .on("/api/user/anchor", "{\"status\":0,\"data\":{\"certificate\":[{\"id\":1,\"name\":\"身份证\"},{\"id\":2,\"name\":\"护照\"}],\"anchor\":{"
                        + "\"email\":\"a@b.cn\",\"realname\":\"张三\",\"certificate_no\":\"E12\",\"certificate_type\":\"2\",\"certificate_photo\":\"/c.png\"}}}"));
        AuthenticationActivity activity = open("1", "13800000000");
        NavigationItem type = activity.findViewById(R.id.nav_card);
        // Waits until the lookup reply has filled in the stored type.
        waitUntil(() -> "护照".equals(type.getDescrpition()));
        click(type);
        ArrayList<View> ok = new ArrayList<>();
        // Finds the dialog's confirm button by its text. The assertion below expects that
        // confirming without a change selects 身份证, which has id 1.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        assertEquals("身份证", type.getDescrpition());
        click(activity.findViewById(R.id.bt_submit));
        // Requests before the save, such as the anchor lookup, are skipped until the save path
        // arrives.
        RecordedRequest save = request();
        while (!save.getPath().startsWith("/api/user/anchor/save")) save = request();
        // The body carries 1, the id of the picked 身份证, not the stored 2.
        assertTrue(save.getBody().readUtf8().contains("certificate_type=1"));
    }

    @Test
    public void chosenVideoUploadReportsTheCloudFailure() throws Exception {
        // With the permission granted in advance, tapping the tile goes on to the picker instead
        // of asking for access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        AuthenticationActivity activity = open("3", "");
        activity.findViewById(R.id.fl_add_video).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The pick intent is kept so the result can be delivered as the answer to that same
        // request.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "me.mp4");
        // Creates an empty file so the returned Uri points to a file that exists.
        video.createNewFile();
        // The reply is queued before the result is delivered, because delivering it sends the
        // signature request at once.
        reply("{\"status\":0,\"data\":{\"signature\":\"sig\"}}");
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        assertEquals("/api/signature/qcloud", request().getRequestUrl().encodedPath());
        // String.valueOf turns a missing toast into "null", so the wait keeps polling instead of
        // throwing.
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("上传失败"));
    }
}
