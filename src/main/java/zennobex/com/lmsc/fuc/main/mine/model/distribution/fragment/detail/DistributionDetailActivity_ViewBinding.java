/*
 * Assigns the detail screen's seven annotated view fields from its layout and clears them again on
 * unbind. The one-argument constructor binds against the activity's whole window, so it must run
 * after the content view is set. unbind is allowed only once.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.fragment.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class DistributionDetailActivity_ViewBinding implements Unbinder {
    private DistributionDetailActivity target;

    public DistributionDetailActivity_ViewBinding(DistributionDetailActivity target) {
        // Searches the decor view, which holds the whole window's view tree, so ids anywhere in
        // the activity are found.
        this(target, target.getWindow().getDecorView());
    }

    public DistributionDetailActivity_ViewBinding(DistributionDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the expected class, naming
        // the field in the message.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.distribution_detail_title, "field 'mTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.distribution_detail_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvNum = Utils.findRequiredViewAsType(source, R.id.distribution_detail_tv_num, "field 'mTvNum'", TextView.class);
        target.mTvZhishi = Utils.findRequiredViewAsType(source, R.id.distribution_detail_tv_zhishi, "field 'mTvZhishi'", TextView.class);
        target.mTvLive = Utils.findRequiredViewAsType(source, R.id.distribution_detail_tv_live, "field 'mTvLive'", TextView.class);
        target.mTvGoods = Utils.findRequiredViewAsType(source, R.id.distribution_detail_tv_goods, "field 'mTvGoods'", TextView.class);
        target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.distribution_detail_tv_total, "field 'mTvTotal'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local first so the field can be cleared before the activity's references are
        // nulled.
        DistributionDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views while the activity lives on; any use of them after
        // unbind sees null.
        target.mTitle = null;
        target.mRecyclerView = null;
        target.mTvNum = null;
        target.mTvZhishi = null;
        target.mTvLive = null;
        target.mTvGoods = null;
        target.mTvTotal = null;
    }
}
