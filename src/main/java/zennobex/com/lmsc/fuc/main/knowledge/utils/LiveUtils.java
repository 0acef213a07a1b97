/*
 * Checks runtime permissions before publishing or pushing a stream. Each method collects the
 * permissions not yet granted, asks the system for all of them in one request, and returns false.
 * It returns true only when nothing is missing or the platform is older than Android M. A false
 * result means the dialog is pending, and the outcome arrives later in the activity's permission
 * callback.
 */
package zennobex.com.lmsc.fuc.main.knowledge.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

public class LiveUtils {
    public static boolean checkPublishPermission(Activity activity) {
        // Before Android M, permissions are granted at install, so the method goes straight to
        // returning true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();
            String writePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            int writePermissionCheck = ActivityCompat.checkSelfPermission(activity, writePermission);
            if (writePermissionCheck != PackageManager.PERMISSION_GRANTED) {
                permissions.add(writePermission);
            }

            String cameraPermission = Manifest.permission.CAMERA;
            int cameraPermissionCheck = ActivityCompat.checkSelfPermission(activity, cameraPermission);
            if (cameraPermissionCheck != PackageManager.PERMISSION_GRANTED) {
                permissions.add(cameraPermission);
            }

            // Missing permissions are requested in one call. For example, if only the camera is
            // denied, the array holds just CAMERA.
            if (permissions.size() != 0) {
                ActivityCompat.requestPermissions(activity,
                        permissions.toArray(new String[0]),
                        100);
                // False means the user has not answered yet, so the caller should wait for the
                // permission result and not proceed.
                return false;
            }
        }
        return true;
    }

    /**
     * Same flow as checkPublishPermission, but it also needs RECORD_AUDIO and READ_PHONE_STATE, so
     * up to four permissions go into one request.
     */
    public static boolean checkPushPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();
            String writePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            int writePermissionCheck = ActivityCompat.checkSelfPermission(activity, writePermission);
            if (writePermissionCheck != PackageManager.PERMISSION_GRANTED) {
                permissions.add(writePermission);
            }

            String cameraPermission = Manifest.permission.CAMERA;
            int cameraPermissionCheck = ActivityCompat.checkSelfPermission(activity, cameraPermission);
            if (cameraPermissionCheck != PackageManager.PERMISSION_GRANTED) {
                permissions.add(cameraPermission);
            }

            String recordPermission = Manifest.permission.RECORD_AUDIO;
            int recordPermissionCheck = ActivityCompat.checkSelfPermission(activity, recordPermission);
            if (recordPermissionCheck != PackageManager.PERMISSION_GRANTED) {
                permissions.add(recordPermission);
            }
            String phonePermission = Manifest.permission.READ_PHONE_STATE;
            int phonePermissionCheck = ActivityCompat.checkSelfPermission(activity, phonePermission);
            if (phonePermissionCheck != PackageManager.PERMISSION_GRANTED) {
                permissions.add(phonePermission);
            }
            if (permissions.size() != 0) {
                ActivityCompat.requestPermissions(activity,
                        permissions.toArray(new String[0]),
                        100);
                return false;
            }
        }
        return true;
    }
}
