// Stand-in for the JPush push client (cn.jpush.android.api.JPushInterface): no push service, so the
// device never gets a registration id.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static Context sContext;
    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static String getRegistrationID(Context context) {
        // Always empty in this stub; JPush returns the registration id once the device registers.
        return "";
    }
}
