/*
 * Connects PartyDetailFragment's view fields to the views in its layout by id, and routes clicks
 * on the support view to onViewClicked. The constructor needs the inflated layout, since each
 * required lookup fails on a missing id or a wrong view type. unbind undoes every assignment so
 * the fragment keeps no stale view references.
 */
package zennobex.com.lmsc.fuc.main.activity.party_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class PartyDetailFragment_ViewBinding implements Unbinder {
    private PartyDetailFragment target;

    /**
     * Kept separately so unbind can detach the click listener after the fragment's own field is
     * cleared.
     */
    private View mSupportView;

    public PartyDetailFragment_ViewBinding(PartyDetailFragment target, View source) {
        this.target = target;

        target.mCivHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'mCivHead'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mIvVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'mIvVip'", ImageView.class);
        target.mTvVipLevel = Utils.findRequiredViewAsType(source, R.id.tv_vip_level, "field 'mTvVipLevel'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
        View view;
        // The support view is both stored in a field and given a listener, so it is looked up once
        // and then cast separately.
        view = Utils.findRequiredView(source, R.id.support, "field 'mSupport' and method 'onViewClicked'");
        target.mSupport = Utils.castView(view, R.id.support, "field 'mSupport'", LinearLayout.class);
        mSupportView = view;
        // The debouncing listener ignores a tap that arrives right after another, which helps keep
        // a quick double tap from sending two vote requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mTvVoteNum = Utils.findRequiredViewAsType(source, R.id.v_enter_num, "field 'mTvVoteNum'", TextView.class);
        target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.v_level, "field 'mTvPosition'", TextView.class);
    }

    @Override
    public void unbind() {
        PartyDetailFragment target = this.target;
        // A second call to unbind throws, because target is set to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCivHead = null;
        target.mTvName = null;
        target.mIvVip = null;
        target.mTvVipLevel = null;
        target.mTvTime = null;
        target.mTvDetail = null;
        target.mSupport = null;
        target.mTvVoteNum = null;
        target.mTvPosition = null;

        // Removing the listener drops the anonymous class's captured reference back to the
        // fragment.
        mSupportView.setOnClickListener(null);
        mSupportView = null;
    }
}
