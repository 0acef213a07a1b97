// Stand-in for the Tencent live SDK video view (com.tencent.rtmp.ui.TXCloudVideoView): a plain
// FrameLayout, since there is no camera or stream to render.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLogMargin(float left, float right, float top, float bottom) {
    }

    /**
     * Draws no log overlay, unlike the SDK.
     */
    public void showLog(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
