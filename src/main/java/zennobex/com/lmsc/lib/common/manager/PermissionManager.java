/*
 * Runtime permission helper for an Activity or support Fragment host. requestPermissions finds the
 * missing permissions and either asks the host for them under request code 1000 or calls
 * doAfterGrand at once. The host must forward its permission result to
 * handleRequestPermissionsResult. That method calls doAfterGrand when everything was granted, or
 * shows a dialog offering the app's settings page or a cancel that calls doAfterDeniedCancel. The
 * listener and the dialog are kept in fields between these calls, and destroy dismisses the
 * dialog.
 */
package zennobex.com.lmsc.lib.common.manager;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import zennobex.com.lib.mowtogether.R;
import zennobex.com.lmsc.lib.common.widget.CustomProgress;

/**
 * @desc 权限控制
 */

public class PermissionManager
{
    private PermissionListener mListener;
    private final static int REQUEST_PERMISSION_CODE = 1000;
    private CustomProgress mCustomProgress;
    /**
     * Host that issues permission requests and opens settings. Only an Activity or a support
     * Fragment is acted on; any other object makes those steps do nothing.
     */
    private Object mContext;

    public PermissionManager(Object context)
    {
        mContext = context;
    }

    /**
     * 根据版本是否大于23，依次判断权限集合是否有权限，如果没有则申请权限，如果有则执行事件
     */
    public void requestPermissions(Activity activity, String deniedTips, PermissionListener listener, String... permissiones)
    {
        if (null != listener)
        {
            // A null listener keeps the one stored by an earlier call, so callbacks still go to
            // that earlier listener.
            mListener = listener;
        }
        // Below Android 6.0 the missing list is always empty, so the listener is called straight
        // away.
        if (hasPermissions(activity,permissiones).length != 0)
        {
            executePermissionsRequest(hasPermissions(activity,permissiones), REQUEST_PERMISSION_CODE);
        }
        else if (null != mListener)
        {
            mListener.doAfterGrand(permissiones);
        }
    }

    /**
     * 权限请求的回调处理，赋予相应权限，或提示权限被拒绝的影响
     */
    public void handleRequestPermissionsResult(final Context context, int requestCode, final String[] per, int[] grantResults)
    {
        if (requestCode == REQUEST_PERMISSION_CODE)
        {
            // Only the matching request code is handled. With empty result arrays the loop does
            // not run and the request counts as fully granted.
            boolean isAllGranted = true;
            // 判断是否所有的权限都已经授予了
            for (int i = 0; i < per.length; i++)
            {
                // Indexes grantResults up to per's length, so both arrays are expected to have the
                // same size.
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED)
                {
                    isAllGranted = false;
                    break;
                }
            }
            if (isAllGranted && mListener != null)
            {
                // 如果所有的权限都授予了, 则执行动作
                mListener.doAfterGrand(per);
            }
            if (!isAllGranted && mListener != null)
            {
                // 弹出对话框告诉用户需要权限的原因, 并引导用户去应用权限管理中手动打开权限按钮
                showMessageOKCancel(context, context.getString(R.string.mow_no_permission), new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // 引导用户到设置中去进行设置
                        destroy();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The settings screen is opened with request code 1, so its result arrives
                        // in the host's activity-result callback rather than through this class.
                        if (mContext instanceof Activity)
                        {
                            intent.setData(Uri.parse("package:" + context.getPackageName()));
                            ((Activity) mContext).startActivityForResult(intent, 1);
                        }
                        else if (mContext instanceof Fragment)
                        {
                            intent.setData(Uri.parse("package:" + context.getPackageName()));
                            ((Fragment) mContext).startActivityForResult(intent, 1);
                        }
                    }
                }, new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        destroy();
                        // Dismisses the dialog first, then reports every requested permission as
                        // declined.
                        mListener.doAfterDeniedCancel(per);
                    }
                });
            }
        }
    }

    // 返回传递的权限中未允许的权限.
    public String[] hasPermissions(Activity activity,String[] permissiones)
    {
        List<String> requestPermissions = new ArrayList<>();
        //6.0以下，默认都授权
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
        {
            return requestPermissions.toArray(new String[requestPermissions.size()]);
        }

        for (String permission : permissiones)
        {
            boolean result = activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            if (!result)
            {
                requestPermissions.add(permission);
            }
            //小米机型：定位操作被忽略时，也将该权限加入申请
            if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi"))
            {
                // On Xiaomi devices, if the fine-location app op is ignored, each permission in
                // the list is added whether granted or not, and the contains check prevents
                // duplicates.
                AppOpsManager appOpsManager = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
                int checkOp = appOpsManager.checkOp(AppOpsManager.OPSTR_FINE_LOCATION, android.os.Process.myUid(), activity.getPackageName());
                if (checkOp == AppOpsManager.MODE_IGNORED)
                {
                    if (!requestPermissions.contains(permission))
                    {
                        requestPermissions.add(permission);
                    }
                }
            }
        }
        return requestPermissions.toArray(new String[requestPermissions.size()]);
    }

    /**
     * 执行未赋予的权限，对应申请权限
     * 主要针对6.0以上版本
     *
     */
    private void executePermissionsRequest(String[] permissiones, int requestCode)
    {
        // Uses the host's own requestPermissions, so the result comes back to that Activity's or
        // Fragment's permission callback.
        if (mContext instanceof Activity)
        {
            ((Activity) mContext).requestPermissions(permissiones, requestCode);
        }
        else if (mContext instanceof Fragment)
        {
            ((Fragment) mContext).requestPermissions(permissiones, requestCode);
        }
    }

    /**
     * 权限提示，用户openSetting设置后，回调
     */
    public void showMessageOKCancel(Context context, String message, View.OnClickListener okListener, View.OnClickListener cancelListener)
    {

        // The dialog is created once on first use and reused by later calls. An empty or null
        // message falls back to the mow_no_permission string.
        if (mCustomProgress == null)
        {
            mCustomProgress = new CustomProgress(context);
        }
        mCustomProgress.show(TextUtils.isEmpty(message) ? context.getString(R.string.mow_no_permission) : message,
                "",cancelListener, okListener, false, null
        );
    }

    /** 回调 **/
    public interface PermissionListener
    {
        void doAfterGrand(String[] permissiones);

        void doAfterDeniedCancel(String[] permissiones);
    }

    public void destroy()
    {
        if (mCustomProgress != null)
        {
            mCustomProgress.dismiss();
        }
    }
}
