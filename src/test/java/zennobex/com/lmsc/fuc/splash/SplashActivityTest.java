/*
 * Also holds two helpers that the permission tests reuse. answerPermissions drives the result
 * callback the way a user's answer would, and dialogButton finds a button in the latest dialog by
 * its label. Each test builds the splash, answers its one permission request, and advances the
 * main looper's clock to see what follows.
 */
package zennobex.com.lmsc.fuc.splash;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.fuc.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: the splash asks for contacts and call log, then moves on to the main screen or closes. */
public class SplashActivityTest extends AppTest {

    /** Answers the splash's permission request with the given result for every permission. */
    public static void answerPermissions(SplashActivity splash, int result) {
        // Only the last request is answered, so callers must call this after the splash has asked
        // for permissions.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // The screen is cleared so that a later getNextStartedActivity returns what the splash
        // itself starts.
        shadowOf(splash).clearNextStartedActivities(); // the system's permission screen
        // There is one result per requested permission, all with the same value. For two
        // permissions and DENIED, this gives two denied results.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        if (result == PackageManager.PERMISSION_GRANTED) {
            // Granted permissions are also recorded on the application, so later permission checks
            // agree with the results passed to the callback.
            shadowOf(splash.getApplication()).grantPermissions(request.requestedPermissions);
        }
        // The callback is called directly with the request's own code and permission list.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** The button with this label in the dialog shown last. */
    public static Button dialogButton(int label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The label resource is resolved with the dialog's own context.
        return find(dialog.getWindow().getDecorView(), dialog.getContext().getString(label));
    }

    /**
     * Depth-first over the view tree; returns the first button whose text equals the label, or
     * null.
     */
    private static Button find(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void grantingPermissionsMovesOnToMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash must ask for both permissions in one request, in this order.
        assertEquals(Arrays.asList(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG),
                Arrays.asList(shadowOf(splash).getLastRequestedPermission().requestedPermissions));
        answerPermissions(splash, PackageManager.PERMISSION_GRANTED);
        // The clock is advanced one second at a time. After the first second nothing has started;
        // after the second the main screen has.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertNull("the splash waits 2 s", shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void denyingPermissionsAndCancellingClosesSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        answerPermissions(splash, PackageManager.PERMISSION_DENIED);
        // A denial does not close the splash at once; the cancel button below comes from the
        // dialog it shows.
        assertFalse(splash.isFinishing());
        dialogButton(android.R.string.cancel).performClick();
        // Three seconds is longer than the two-second delay on the grant path, so any delayed
        // start would have shown up before the check.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
