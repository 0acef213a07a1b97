/*
 * Connects a MineFragment to its layout. The constructor looks up each view by id in source and
 * stores it in the matching target field. It then gives every clickable id one shared listener
 * that passes the clicked view to target.onViewClicked. The views that got the listener are kept
 * in mClickViews, so unbind can detach them later without the source view. unbind reverses both
 * steps and may run only once per binding.
 */
package zennobex.com.lmsc.fuc.main.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

/**
 * Binds MineFragment's views and routes its clickable views to onViewClicked.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks a binding already cleared.
     */
    private MineFragment target;
    /**
     * Holds every view that got the click listener, the only way unbind can reach them again.
     */
    private final List<View> mClickViews = new ArrayList<>();

    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;
        // Each lookup throws IllegalStateException naming the field when the id is missing from
        // source. findRequiredViewAsType also fails when the view is not of the stated class, so a
        // layout change shows up here at bind time.
        target.mLlCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'mLlCollect'", LinearLayout.class);
        target.mLlFans = Utils.findRequiredViewAsType(source, R.id.ll_fans, "field 'mLlFans'", LinearLayout.class);
        target.mLlFollow = Utils.findRequiredViewAsType(source, R.id.ll_follow, "field 'mLlFollow'", LinearLayout.class);
        target.mRl_teacher = Utils.findRequiredViewAsType(source, R.id.rl_mine_list_be_teacher, "field 'mRl_teacher'", RelativeLayout.class);
        target.mCivHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_mine_head_icon, "field 'mCivHeadIcon'", ImageView.class);
        target.mFlag = Utils.findRequiredViewAsType(source, R.id.flag, "field 'mFlag'", TextView.class);
        target.mTvAnchorStatus = Utils.findRequiredViewAsType(source, R.id.tv_anchor_status, "field 'mTvAnchorStatus'", TextView.class);
        target.mVNameText = Utils.findRequiredViewAsType(source, R.id.tv_mine_list_v_name, "field 'mVNameText'", TextView.class);
        // Kept as a plain View, so the layout may use any view type for this id.
        target.mLineView = Utils.findRequiredView(source, R.id.line_live, "field 'mLineView'");
        target.mTvSignin = Utils.findRequiredViewAsType(source, R.id.tv_mine_signin, "field 'mTvSignin'", TextView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_mine_user_name, "field 'mTvUserName'", TextView.class);
        target.mTvUserNumber = Utils.findRequiredViewAsType(source, R.id.tv_mine_user_number, "field 'mTvUserNumber'", TextView.class);
        target.mTvCollectionNumber = Utils.findRequiredViewAsType(source, R.id.tv_mine_collection_number, "field 'mTvCollectionNumber'", TextView.class);
        target.mTvFollowNumber = Utils.findRequiredViewAsType(source, R.id.tv_mine_follow_number, "field 'mTvFollowNumber'", TextView.class);
        target.mTvFansNumber = Utils.findRequiredViewAsType(source, R.id.tv_mine_fans_number, "field 'mTvFansNumber'", TextView.class);
        target.mTvAward = Utils.findRequiredViewAsType(source, R.id.tv_mine_list_award, "field 'mTvAward'", TextView.class);
        target.mVAward = Utils.findRequiredView(source, R.id.v_mine_list_award, "field 'mVAward'");
        target.mTvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'mTvMember'", TextView.class);
        target.mIvMember = Utils.findRequiredViewAsType(source, R.id.iv_member, "field 'mIvMember'", ImageView.class);
        target.mMine_bg = Utils.findRequiredViewAsType(source, R.id.mine_bg, "field 'mMine_bg'", ImageView.class);
        target.mLiveText = Utils.findRequiredViewAsType(source, R.id.tv_mine_fuc_live, "field 'mLiveText'", TextView.class);
        target.mTFansText = Utils.findRequiredViewAsType(source, R.id.tv_mine_tfans, "field 'mTFansText'", TextView.class);
        target.mNobilityLayout = Utils.findRequiredViewAsType(source, R.id.tv_mine_list_open_nobility, "field 'mNobilityLayout'", FrameLayout.class);
        target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'mTvGrade'", TextView.class);
        // One listener serves all clickable views; ButterKnife's debouncing listener drops rapid
        // repeat clicks, and onViewClicked tells the views apart by their ids.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        };
        // Some ids here, such as ll_collect and flag, are also bound to fields above; looking them
        // up by the same id finds the same view, so the field and the click target match.
        int[] clickIds = {R.id.iv_mine_setting_icon, R.id.ll_collect, R.id.ll_follow, R.id.ll_fans, R.id.tv_mine_list_open_nobility, R.id.rl_mine_list_be_teacher, R.id.tv_mine_signin, R.id.tv_mine_invite, R.id.tv_mine_list_award, R.id.tv_mine_list_level, R.id.tv_mine_list_service, R.id.tv_mine_list_setting, R.id.tv_mine_list_help_feedback, R.id.iv_mine_head_icon, R.id.tv_mine_fuc_live, R.id.tv_mine_fuc_wallet, R.id.tv_mine_list_activity, R.id.tv_mine_fuc_mall, R.id.mine_bg, R.id.tv_mine_tfans, R.id.tv_mine_user_number, R.id.flag};
        for (int id : clickIds) {
            // The description names the method, so a missing id reports which click binding
            // failed.
            View view = Utils.findRequiredView(source, id, "method 'onViewClicked'");
            view.setOnClickListener(click);
            mClickViews.add(view);
        }
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Clearing the fields drops the fragment's references to the bound views.
        target.mLlCollect = null;
        target.mLlFans = null;
        target.mLlFollow = null;
        target.mRl_teacher = null;
        target.mCivHeadIcon = null;
        target.mFlag = null;
        target.mTvAnchorStatus = null;
        target.mVNameText = null;
        target.mLineView = null;
        target.mTvSignin = null;
        target.mTvUserName = null;
        target.mTvUserNumber = null;
        target.mTvCollectionNumber = null;
        target.mTvFollowNumber = null;
        target.mTvFansNumber = null;
        target.mTvAward = null;
        target.mVAward = null;
        target.mTvMember = null;
        target.mIvMember = null;
        target.mMine_bg = null;
        target.mLiveText = null;
        target.mTFansText = null;
        target.mNobilityLayout = null;
        target.mTvGrade = null;
        // Removing the listeners also drops the views' hold on the fragment, which the listener
        // reaches through target.
        for (View view : mClickViews) {
            view.setOnClickListener(null);
        }
        mClickViews.clear();
    }
}
