/*
 * Application base class that stores itself in a static field during onCreate so getApplication()
 * can reach it anywhere; subclasses supply the base URL and the OkHttp interceptors.
 */
package zennobex.com.lmsc.lib.common.base;

import android.support.multidex.MultiDexApplication;

import okhttp3.Interceptor;

public abstract class BaseApp extends MultiDexApplication {
    public static BaseApp mApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        mApplication = this;
    }

    public static BaseApp getApplication() {
        return mApplication;
    }

    public abstract String getBaseUrl();

    public abstract Interceptor[] getInterceptor();

}
