// Stand-in for the Tencent cloud upload demo's publisher (com.tencent.ugcupload.demo.videoupload.TXUGCPublish):
// there is no cloud storage, so every upload completes with a failure result saying so.
package com.tencent.ugcupload.demo.videoupload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TXUGCPublish {

    private static final int ERR_NO_UPLOAD_SERVICE = 1;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private TXUGCPublishTypeDef.ITXVideoPublishListener mListener;

    public TXUGCPublish(Context context, String customKey) {
    }

    public void setListener(TXUGCPublishTypeDef.ITXVideoPublishListener listener) {
        mListener = listener;
    }

    /**
     * Ignores param and uploads nothing, so only a failed completion is posted, where the SDK
     * would upload and report progress first.
     */
    public void publishVideo(TXUGCPublishTypeDef.TXPublishParam param) {
        final TXUGCPublishTypeDef.ITXVideoPublishListener listener = mListener;
        if (listener == null) return;
        final TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
        result.retCode = ERR_NO_UPLOAD_SERVICE;
        result.descMsg = "上传失败：没有云上传服务 (no cloud upload service)";
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onPublishComplete(result);
            }
        });
    }
}
