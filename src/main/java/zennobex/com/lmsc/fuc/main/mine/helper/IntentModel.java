/*
 * Immutable holder for one activity result that RxIntentFragment emits to subscribers: the request
 * code, the result code, the returned Intent and, for camera captures, the file path.
 */
package zennobex.com.lmsc.fuc.main.mine.helper;

import android.content.Intent;

/**
 * Intent实体
 */
public  class IntentModel {
    public final int requestCode;
    public final int resultCode;
    public final Intent data;
    public final String filePath;



    public IntentModel(int requestCode, int resultCode, Intent data,String filePath) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
        this.filePath = filePath;
    }

    /**
     * Used for non-camera results. filePath is an empty string rather than null, so readers can
     * call String methods on it without a null check.
     */
    public IntentModel(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
        this.filePath = "";
    }

    @Override
    public String toString() {
        return "CameraModel{" +
                "requestCode=" + requestCode +
                ", resultCode=" + resultCode +
                ", data=" + data +
                ", filePath=" + filePath +
                '}';
    }
}
