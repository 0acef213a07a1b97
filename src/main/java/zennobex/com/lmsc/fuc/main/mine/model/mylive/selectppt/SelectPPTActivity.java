/*
 * Hosts the courseware picker. start launches it for a result, and initView wires the toolbar's
 * back arrow to onBackClick, sets the title and places a new SelectPPTFragment in the container.
 * That fragment later sets the result and finishes this activity.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.selectppt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;

public class SelectPPTActivity extends BaseActivity {
    private TextView mTitle;
    private TextView mTvRight;
    private SelectPPTFragment mSelectPPTFragment;

    /**
     * The caller receives the "ppt" result the fragment sets under requestCode.
     */
    public static void start(Activity context, int requestCode) {
        // startActivityForResult is what routes the fragment's setResult back to the caller's
        // onActivityResult under the same requestCode.
        context.startActivityForResult(new Intent(context, SelectPPTActivity.class), requestCode);
    }

    @Override
    protected Object getChildView() {
        return R.layout.activity_common_right_action;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTitle = (TextView) (findViewById(R.id.title));
        mTvRight = (TextView) (findViewById(R.id.tv_right));
        // The toolbar must be present in the shared right-action layout, or
        // setNavigationOnClickListener below throws on a null view.
        Toolbar mToolbar = (Toolbar) findViewById(R.id.mow_toolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick();
            }
        });
        mTitle.setText("选择课件");
        mSelectPPTFragment = new SelectPPTFragment();
        // replace swaps out whatever R.id.container holds, so only this fragment is there once the
        // commit runs.
        getSupportFragmentManager().beginTransaction().replace(R.id.container,mSelectPPTFragment).commit();
    }
}
