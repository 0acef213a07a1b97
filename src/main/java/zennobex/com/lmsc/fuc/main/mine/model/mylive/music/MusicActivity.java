/*
 * Hosts the background-music list screen: it inflates a shared layout with a title and a
 * right-hand action text, puts a MusicFragment in the container, and turns that text into an edit
 * toggle. The toggle's state is held only in the label, which flips between 编辑 and 完成 and drives
 * the fragment's changeMode with the matching adapter mode.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.music;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;

public class MusicActivity extends BaseActivity {
    private TextView mTitle;
    private TextView mTvRight;
    private MusicFragment mMusicFragment;

    @Override
    protected Object getChildView() {
        return R.layout.activity_common_right_action;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTitle = findViewById(R.id.title);
        mTvRight = findViewById(R.id.tv_right);
        Toolbar mToolbar = findViewById(R.id.mow_toolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick();
            }
        });
        mTitle.setText("背景音乐");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("编辑");
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is the only record of the current mode, so both label strings here and
                // below must stay identical to the ones set on the view.
                if (mTvRight.getText().toString().equals("编辑")) {
                    mMusicFragment.changeMode(MusicAdapter.MODE_EDIT);
                    mTvRight.setText("完成");
                } else {
                    mMusicFragment.changeMode(MusicAdapter.MODE_NORMAL);
                    mTvRight.setText("编辑");
                }
            }
        });
        // The click listener above reads mMusicFragment only when tapped, which is after this
        // assignment has run, so the order is safe.
        mMusicFragment = new MusicFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, mMusicFragment).commit();
    }

    /**
     * Starts this screen from any activity with an explicit intent and no extras.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MusicActivity.class));
    }


}
