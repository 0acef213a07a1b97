/*
 * Shows the "My activities" screen as two tabs, published and participated, each backed by a
 * fragment in R.id.frame. initView adds both fragments once and hides the participation one, so
 * the published tab shows first. After that, switching tabs only hides and shows the two fragments
 * and never replaces them, so neither is rebuilt. onClick maps the tapped tab row to check, which
 * swaps the fragment and restyles the tab labels and indicators.
 */
package zennobex.com.lmsc.fuc.main.mine.model.myactivity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.model.myactivity.participation.ParticipationFragment;
import zennobex.com.lmsc.fuc.main.mine.model.myactivity.publish.PublishedFragment;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;

/**
 * Describe:我的活动
 */
public class MyActivity extends BaseActivity {
    @BindView(R.id.tv_publish)
    TextView mTvPublish;
    @BindView(R.id.v_publish)
    View mVPublish;
    @BindView(R.id.tv_participation)
    TextView mTvParticipation;
    @BindView(R.id.v_participation)
    View mVParticipation;

    /**
     * Both fragments are created in initView and stay in use while the activity lives, so check
     * can always refer to them.
     */
    private PublishedFragment mPublishFragment;
    private ParticipationFragment mParticipationFragment;

    @Override
    protected Object getChildView() {
        return R.layout.activity_my_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true, "我的活动");
        mPublishFragment = new PublishedFragment();
        mParticipationFragment = new ParticipationFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.frame, mPublishFragment);
        fragmentTransaction.add(R.id.frame, mParticipationFragment);
        // Hiding before the first commit means only the published fragment is visible at start.
        fragmentTransaction.hide(mParticipationFragment);
        fragmentTransaction.commit();
    }


    /**
     * The two tab rows are wired to this method through MyActivity_ViewBinding.
     */
    @OnClick({R.id.ll_publish, R.id.ll_participation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_publish:
                check(mPublishFragment, 0);
                break;
            case R.id.ll_participation:
                check(mParticipationFragment, 1);
                break;
        }
    }

    /**
     * Hides both fragments and then shows the chosen one, so there is no need to track which one
     * was visible. num 0 styles the published tab as active, and any other value styles the
     * participation tab.
     */
    private void check(Fragment fragment, int num) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.hide(mPublishFragment);
        fragmentTransaction.hide(mParticipationFragment);
        fragmentTransaction.show(fragment);
        fragmentTransaction.commit();
        // The bound fields used below must already be set by the binding, or these calls fail.
        if (num == 0) {
            mTvPublish.setTextColor(getResources().getColor(R.color.colorPrimary));
            mVPublish.setVisibility(View.VISIBLE);
            mTvParticipation.setTextColor(getResources().getColor(R.color.c_666666));
            mVParticipation.setVisibility(View.GONE);
        } else {
            mTvPublish.setTextColor(getResources().getColor(R.color.c_666666));
            mVPublish.setVisibility(View.GONE);
            mTvParticipation.setTextColor(getResources().getColor(R.color.colorPrimary));
            mVParticipation.setVisibility(View.VISIBLE);
        }
    }
}
