/*
 * Hosts the courseware list in a PPTFragment under a toolbar whose right-hand text button switches
 * between browse and edit modes. The button's own label records the current mode, and each click
 * flips the label, the title and the fragment's adapter mode together.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.ppt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;

public class PPTActivity extends BaseActivity {

    private TextView mTitle;
    private TextView mTvRight;
    private PPTFragment mPPTFragment;

    @Override
    protected Object getChildView() {
        return R.layout.activity_common_right_action;
    }

    @Override
    protected void initView(Bundle savedInstanceStat) {
        mTitle = (TextView) findViewById(R.id.title);
        mTvRight = (TextView) findViewById(R.id.tv_right);
        Toolbar toolbar = (Toolbar) findViewById(R.id.mow_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick();
            }
        });
        mTitle.setText("课件管理");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("编辑");

        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode is read back from the button's visible text, so the labels set here and
                // in initView must stay exactly equal.
                if (mTvRight.getText().toString().equals("编辑")) {
                    // mPPTFragment is assigned at the end of initView, which finishes before any
                    // click can arrive.
                    mPPTFragment.changeMode(PPTAdapter.MODE_EDIT);
                    mTvRight.setText("完成");
                    mTitle.setText("选择课件");
                } else {
                    mPPTFragment.changeMode(PPTAdapter.MODE_NORMAL);
                    mTvRight.setText("编辑");
                    mTitle.setText("课件管理");
                }
            }
        });
        mPPTFragment = new PPTFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, mPPTFragment).commit();
    }


    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity,PPTActivity.class));
    }
}
