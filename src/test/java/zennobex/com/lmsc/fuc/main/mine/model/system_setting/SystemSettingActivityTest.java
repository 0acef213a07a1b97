/*
 * Checks the system settings screen: signing out through the confirmation dialog, opening the
 * about-us page, the version check and clearing the cache. button searches a view tree for a
 * button by its label, because the dialog's buttons are reached here by text rather than by id.
 */
package zennobex.com.lmsc.fuc.main.mine.model.system_setting;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import zennobex.com.lmsc.AppTest;
import static zennobex.com.lmsc.fuc.main.mine.Clicks.click;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.MowApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SystemSettingActivityTest extends AppTest {

    /**
     * Depth-first search: the view itself is checked first, then each child in order, and the
     * first match is returned. It returns null when no button in the tree has exactly that label.
     */
    static Button button(View view, String label) {
        if (view instanceof Button && label.contentEquals(((Button) view).getText())) return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button b = button(((ViewGroup) view).getChildAt(i), label);
                if (b != null) return b;
            }
        }
        return null;
    }

    @Test
    public void signOutClearsTheStoredUser() throws Exception {
        signIn("42");
        Activity activity = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        click(activity.findViewById(R.id.tv_system_setting_logout));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The label is the platform's ok string, which the test expects on the dialog's confirming
        // button.
        button(dialog.getWindow().getDecorView(), activity.getString(android.R.string.ok)).performClick();
        assertFalse(MowApplication.getDataManager().mSharedPreferenceUtil.hasLogin());
        // Confirming sign-out must clear the login flag and finish the screen with result code 2.
        assertEquals(2, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aboutUsOpensTheWebPage() {
        Activity activity = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        click(activity.findViewById(R.id.tv_system_setting_about_us));
        // The page to open is passed in the type extra.
        assertEquals("about_us", shadowOf(activity).getNextStartedActivity().getStringExtra("type"));
    }

    @Test
    public void checkVersionSaysLatest() throws Exception {
        // For this reply the check must report that the current version is the latest.
        reply("{\"status\":0,\"message\":\"ok\",\"data\":{\"version\":\"1.0\",\"version_alias\":\"0\",\"url\":\"x.apk\"}}");
        Activity activity = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        click(activity.findViewById(R.id.fl_system_setting_check_version_layout));
        waitUntil(() -> "当前是最新版本！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void clearCacheEmptiesTheCacheFolderAndShowsItsSize() throws Exception {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        java.io.File cached = new java.io.File(context.getCacheDir(), "img/a.bin");
        cached.getParentFile().mkdirs();
        // Writes 3 × 1024 × 1024 = 3,145,728 zero bytes into a subfolder of the cache folder. The
        // size label must therefore count nested files and show a value that starts with 3 and
        // ends in MB.
        java.nio.file.Files.write(cached.toPath(), new byte[3 * 1024 * 1024]);
        // The file is written before the screen is built because the size label is already checked
        // right after setup.
        Activity activity = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        android.widget.TextView size = activity.findViewById(R.id.tv_system_setting_cache_size);
        assertTrue(size.getText().toString(), size.getText().toString().startsWith("3"));
        assertTrue(size.getText().toString(), size.getText().toString().endsWith("MB"));
        click(activity.findViewById(R.id.fl_system_setting_clear_cache_layout));
        assertFalse(cached.exists());
        // After clearing, the label must read zero bytes, with or without decimals, for example 0B
        // or 0.00B.
        assertTrue(size.getText().toString(), size.getText().toString().matches("0(\\.0+)?B"));
    }
}
