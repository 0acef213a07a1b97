// Stand-in for the Tencent short-video SDK recording types (com.tencent.ugc.TXRecordCommon).
package com.tencent.ugc;

import android.os.Bundle;

public class TXRecordCommon {

    public static class TXRecordResult {
    }

    public interface ITXVideoRecordListener {
        void onRecordEvent(int event, Bundle param);

        void onRecordProgress(long milliSecond);

        void onRecordComplete(TXRecordResult result);
    }
}
