/*
 * Base for camera requests that store a request code, a file path, and result and cancel actions.
 * Each setter returns this as the subclass type so that calls chain, and subclasses supply start,
 * which acts on what was stored.
 */
package zennobex.com.lmsc.fuc.main.mine.widget.album.api;

import android.content.Context;

import zennobex.com.lmsc.fuc.main.mine.widget.album.Action;

/**
 * Settings shared by the camera entries of the album picker; the type parameter keeps chained
 * calls typed as the subclass.
 */
public abstract class BasicCameraWrapper<Returner extends BasicCameraWrapper> {

    protected Context mContext;
    protected Action<String> mResult;
    protected Action<String> mCancel;
    protected int mRequestCode;
    /**
     * Null until filePath is called; start sees whatever was set before it.
     */
    protected String mFilePath;

    public BasicCameraWrapper(Context context) {
        mContext = context;
    }

    public final Returner requestCode(int requestCode) {
        mRequestCode = requestCode;
        return (Returner) this;
    }

    public final Returner filePath(String filePath) {
        mFilePath = filePath;
        return (Returner) this;
    }

    public final Returner onResult(Action<String> result) {
        mResult = result;
        return (Returner) this;
    }

    public final Returner onCancel(Action<String> cancel) {
        mCancel = cancel;
        return (Returner) this;
    }

    /**
     * Called last, after the chained setters have filled in the fields.
     */
    public abstract void start();
}
