/*
 * Hosts the album picker fragment and relays its outcome to whoever started the picker. The caller
 * sets the static callbacks and filters before launching. initView passes the intent extras and
 * filters to the fragment, and the fragment later reports back through onAlbumResult or
 * onAlbumCancel. Both paths call the matching static callback with the request code, set the
 * activity result and finish. onDestroy clears every static field.
 */
package zennobex.com.lmsc.fuc.main.mine.widget.album.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.widget.album.Action;
import zennobex.com.lmsc.fuc.main.mine.widget.album.AlbumFile;
import zennobex.com.lmsc.fuc.main.mine.widget.album.Filter;
import zennobex.com.lmsc.fuc.main.mine.widget.album.impl.AlbumCallback;
import zennobex.com.lmsc.fuc.main.mine.widget.album.util.DisplayUtils;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;

/**
 * 相册页面
 */
public class AlbumActivity extends BaseActivity implements AlbumCallback
{

    /**
     * Static callbacks are shared with the launching code. They are reset to null in onDestroy, so
     * they must be set again before each launch.
     */
    public static Action<ArrayList<AlbumFile>> sResult;

    public static Action<String> sCancel;

    public static Filter<Long> mSizeFilter;

    public static Filter<String> mMimeFilter;

    public static Filter<Long> mDurationFilter;


    private AlbumFragment mAlbumFragment;

    private int mRequestCode;

    private Bundle mArgument;


    @Override
    protected Object getChildView()
    {
        return R.layout.album_activity_main;
    }


    @Override
    protected void initView(Bundle savedInstanceState)
    {
        Intent intent = getIntent();
        mArgument = intent.getExtras();
        // Defaults to 0 when the extra is absent. It is echoed to both callbacks so the caller can
        // tell launches apart.
        mRequestCode = intent.getIntExtra("KEY_INPUT_REQUEST_CODE", 0);
        boolean isPPT = mArgument.getBoolean("KEY_ALBUM_IS_PPT");

        mAlbumFragment = new AlbumFragment();
        mAlbumFragment.setArguments(mArgument);
        mAlbumFragment.setSizeFilter(mSizeFilter);
        mAlbumFragment.setMimeFilter(mMimeFilter);
        mAlbumFragment.setDurationFilter(mDurationFilter);
        // When the PPT flag is true, the toolbar gets no "完成" button, so it offers no way to
        // trigger the fragment's result.
        if (!isPPT)
        {
            setToolbar(true, "选择照片", "完成", new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    mAlbumFragment.onAlbumResult();
                }
            });
        }
        else
        {
            setToolbar(true, "选择照片");
        }

        getSupportFragmentManager().beginTransaction().replace(R.id.container, mAlbumFragment).commit();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Display initialization.
        DisplayUtils.initScreen(this);
    }


    @Override
    public void onBackPressed()
    {
        // Back is routed through the cancel path, so the cancel callback fires and RESULT_CANCELED
        // is set.
        onAlbumCancel();
    }


    @Override
    public void onAlbumResult(ArrayList<AlbumFile> result)
    {
        if (sResult != null)
        {
            sResult.onAction(mRequestCode, result);
        }
        setResult(Activity.RESULT_OK);
        finish();
    }


    @Override
    public void onAlbumCancel()
    {
        if (sCancel != null)
        {
            sCancel.onAction(mRequestCode, "User canceled.");
        }
        setResult(Activity.RESULT_CANCELED);
        finish();
    }


    @Override
    protected void onDestroy()
    {
        // Clearing the statics stops them from holding the caller's listeners and filters after
        // this activity is gone.
        mSizeFilter = null;
        mMimeFilter = null;
        mDurationFilter = null;
        sResult = null;
        sCancel = null;
        super.onDestroy();
    }
}
