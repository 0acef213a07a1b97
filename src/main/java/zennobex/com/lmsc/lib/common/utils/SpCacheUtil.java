package zennobex.com.lmsc.lib.common.utils;

import android.content.Context;

/**
 * Holder for the context a screen's cache helper works with.
 */
public class SpCacheUtil {

    /**
     * getContext returns null until context() has been called.
     */
    public static class Builder {
        private Context mContext;

        public Builder context(Context context) {
            this.mContext = context;
            return this;
        }

        public Context getContext() {
            return mContext;
        }
    }
}
