// Stand-in for a ShareSDK share platform (cn.sharesdk.framework.Platform): no client app of any
// platform is installed here, so a share goes nowhere.
package cn.sharesdk.framework;

import android.util.Log;

public class Platform {

    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;

    public static class ShareParams extends InnerShareParams {
    }

    private final String mName;

    Platform(String name) {
        mName = name;
    }

    /**
     * Only logs here; ShareSDK hands the share to that platform's client.
     */
    public void share(ShareParams params) {
        Log.w("ShareSDK", mName + " is not installed; nothing was shared");
    }
}
