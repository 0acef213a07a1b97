/*
 * Process-wide otto bus created lazily under a class lock. Subscribers may register on any thread,
 * but delivery always happens on the main thread.
 */
package zennobex.com.lmsc.lib.common.bus;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * The app's one event bus (otto). Events posted off the main thread are delivered on it.
 */
public class AppBus extends Bus {

    private static AppBus sAppBus;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private AppBus() {
        super(ThreadEnforcer.ANY);
    }

    public static synchronized AppBus getAppBus() {
        if (sAppBus == null) sAppBus = new AppBus();
        return sAppBus;
    }

    @Override
    public void post(final Object event) {
        // On the main thread delivery is synchronous. From any other thread the event is queued,
        // so subscribers run after post has returned.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Calls Bus.post directly, skipping this override's thread check.
                    AppBus.super.post(event);
                }
            });
        }
    }
}
