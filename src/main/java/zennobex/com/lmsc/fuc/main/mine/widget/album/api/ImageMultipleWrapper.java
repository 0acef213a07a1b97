/*
 * Collects picker settings through chained setters, and start opens AlbumActivity with them. The
 * result and cancel actions go into static fields of AlbumActivity. The request code, PPT flag,
 * column count, limit and any pre-checked files go into Intent extras, under the same keys that
 * AlbumFragment reads its arguments by.
 */
package zennobex.com.lmsc.fuc.main.mine.widget.album.api;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import zennobex.com.lmsc.fuc.main.mine.widget.album.Action;
import zennobex.com.lmsc.fuc.main.mine.widget.album.AlbumFile;
import zennobex.com.lmsc.fuc.main.mine.widget.album.ui.AlbumActivity;

/**
 * Settings for picking several images; start() opens the album page.
 * Without isPPT(false) the page is in courseware mode: it uploads the picks as one PPT.
 */
public class ImageMultipleWrapper {

    public static final String KEY_INPUT_REQUEST_CODE = "KEY_INPUT_REQUEST_CODE";
    public static final String KEY_ALBUM_IS_PPT = "KEY_ALBUM_IS_PPT";
    public static final String KEY_INPUT_COLUMN_COUNT = "KEY_INPUT_COLUMN_COUNT";
    public static final String KEY_INPUT_LIMIT_COUNT = "KEY_INPUT_LIMIT_COUNT";
    public static final String KEY_INPUT_CHECKED_LIST = "KEY_INPUT_CHECKED_LIST";

    private final Context mContext;
    private int mRequestCode;
    private boolean mCamera;
    /**
     * Defaults: courseware mode on, three columns, and no practical limit on the number of picks.
     */
    private boolean mIsPPT = true;
    private int mColumnCount = 3;
    private int mLimitCount = Integer.MAX_VALUE;
    /**
     * Null means no files start checked; start then leaves the extra out.
     */
    private ArrayList<AlbumFile> mChecked;
    private Action<ArrayList<AlbumFile>> mResult;
    private Action<String> mCancel;

    public ImageMultipleWrapper(Context context) {
        mContext = context;
    }

    public ImageMultipleWrapper requestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public ImageMultipleWrapper camera(boolean camera) {
        mCamera = camera;
        return this;
    }

    public ImageMultipleWrapper isPPT(boolean isPPT) {
        mIsPPT = isPPT;
        return this;
    }

    /**
     * AlbumFragment treats values below 1 as 1.
     */
    public ImageMultipleWrapper columnCount(int count) {
        mColumnCount = count;
        return this;
    }

    /**
     * Sets the most images the user can check; AlbumFragment refuses picks beyond it with a toast.
     */
    public ImageMultipleWrapper selectCount(int count) {
        mLimitCount = count;
        return this;
    }

    public ImageMultipleWrapper checkedList(ArrayList<AlbumFile> checked) {
        mChecked = checked;
        return this;
    }

    public ImageMultipleWrapper onResult(Action<ArrayList<AlbumFile>> result) {
        mResult = result;
        return this;
    }

    public ImageMultipleWrapper onCancel(Action<String> cancel) {
        mCancel = cancel;
        return this;
    }

    public void start() {
        // Callbacks go into static fields rather than the Intent, so a later start replaces the
        // actions of any earlier one.
        AlbumActivity.sResult = mResult;
        AlbumActivity.sCancel = mCancel;
        Intent intent = new Intent(mContext, AlbumActivity.class);
        intent.putExtra(KEY_INPUT_REQUEST_CODE, mRequestCode);
        intent.putExtra(KEY_ALBUM_IS_PPT, mIsPPT);
        intent.putExtra(KEY_INPUT_COLUMN_COUNT, mColumnCount);
        intent.putExtra(KEY_INPUT_LIMIT_COUNT, mLimitCount);
        if (mChecked != null) {
            intent.putParcelableArrayListExtra(KEY_INPUT_CHECKED_LIST, mChecked);
        }
        // No FLAG_ACTIVITY_NEW_TASK is set, so mContext needs to be an Activity.
        mContext.startActivity(intent);
    }
}
