/*
 * Checks PermissionManager through the splash screen's use of it. Permissions already held are not
 * requested, only missing ones are requested, and a denial shows an explanation dialog whose OK
 * opens the app's settings page. It reuses the splash test's helpers to answer the request and to
 * find dialog buttons.
 */
package zennobex.com.lmsc.lib.common.manager;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.fuc.main.MainActivity;
import zennobex.com.lmsc.fuc.splash.SplashActivity;
import zennobex.com.lmsc.fuc.splash.SplashActivityTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** PermissionManager's branches, as the splash screen uses it. */
public class PermissionManagerTest extends AppTest {

    @Test
    public void permissionsHeldAlreadyAreNotAskedFor() {
        // Both permissions are granted on the application before the splash is built, so setup
        // finds nothing to ask for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(shadowOf(splash).getLastRequestedPermission());
        // With nothing asked, the main screen must start within two seconds of clock.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onlyMissingPermissionsAreAskedFor() {
        // With READ_CONTACTS already held, the request must contain one permission, READ_CALL_LOG.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(1, shadowOf(splash).getLastRequestedPermission().requestedPermissions.length);
        assertEquals(Manifest.permission.READ_CALL_LOG, shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void denialExplainsAndOkOpensTheAppSettings() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        SplashActivityTest.answerPermissions(splash, PackageManager.PERMISSION_DENIED);
        assertEquals(true, ShadowDialog.getLatestDialog().isShowing());
        // OK must dismiss the dialog and start the platform's application details settings for
        // this package through a package: URI. The splash stays open meanwhile.
        SplashActivityTest.dialogButton(android.R.string.ok).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + splash.getPackageName(), settings.getDataString());
        assertFalse(splash.isFinishing());
    }
}
