/*
 * Fills each live search row from a result item: a cover loaded by Glide from a fixed host prefix
 * plus the item's path, the title, the view count and a price label that depends on the price
 * value.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.search.search_live;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.knowledge.model.search.SearchModel;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class SearchLiveAdapter extends BaseQuickAdapter<SearchModel.DataBean.ListBean, BaseViewHolder> {
    public SearchLiveAdapter(int layoutResId, List<SearchModel.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchModel.DataBean.ListBean live) {
        // The item's cover path is appended to the host string, and the launcher icon is shown if
        // loading fails.
        Glide.with(mContext).load("http://www.media-host.example"+live.getCover_image()).error(R.mipmap.ic_launcher).into((ImageView) helper.getView(R.id.icon));
        helper.setText(R.id.title, live.getTitle());
        // A null price, "0" or "-1" all take the else branch. A price string that is not a number
        // makes Float.parseFloat throw.
        if (live.getPrice() != null && Float.parseFloat(live.getPrice()) > 0) {
            helper.setGone(R.id.is_charge, true);
            helper.setGone(R.id.res_price, true);
            helper.setText(R.id.res_price, live.getPrice());
        } else {
            helper.setGone(R.id.is_charge, false);
            helper.setGone(R.id.res_price, false);
        }
        helper.setText(R.id.play_number, live.getViews());
        helper.setGone(R.id.res_number, false);
        // Set on every row whichever branch ran above, so it overwrites any text that label had.
        helper.setText(R.id.is_charge, "预告");

    }

    @Override
    public void setHeaderViewAsFlow(boolean headerViewAsFlow) {
        super.setHeaderViewAsFlow(headerViewAsFlow);
    }
}
