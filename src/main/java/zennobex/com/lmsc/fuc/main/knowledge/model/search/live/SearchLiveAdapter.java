/*
 * Fills one grid cell of the live search results from a ListBean: cover image, a status label,
 * VIP, hot-tag and paid badges, nickname, view count and title.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.search.live;

import android.text.TextUtils;
import android.widget.ImageView;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.utils.GlideUtils;
import zennobex.com.lmsc.fuc.main.knowledge.model.search.SearchModel;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class SearchLiveAdapter extends BaseQuickAdapter<SearchModel.DataBean.ListBean, BaseViewHolder> {

    public SearchLiveAdapter(int layoutResId, List<SearchModel.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchModel.DataBean.ListBean item) {
        int status = item.getLive_status();
        // Statuses 0, 1 and 3 get a label; status 2, and any value outside 0 to 3, leave the label
        // empty.
        String live_status = "";
        switch (status) {
            case 0:
                live_status = "预告";
                break;
            case 1:
                live_status = "直播中";
                break;
            case 2:
                live_status = "";
                break;
            case 3:
                live_status = "点播";
                break;
        }
        // As in the anchor rows, only the exact string "0" hides the VIP badge, so a null value
        // shows it.
        if ("0".equals(item.getV())) {
            helper.setGone(R.id.is_vip, false);
        } else {
            helper.setGone(R.id.is_vip, true);
        }
        GlideUtils.setImageUrl(mContext, item.getCover_image(), (ImageView) helper.getView(R.id.pre_view));
        helper.setText(R.id.is_audio, live_status);
        // An empty or null tag hides the hot badge; a non-empty tag sets text and shows
        // the badge again.
        if (item.getTag_name() == null || TextUtils.isEmpty(item.getTag_name())) {
            helper.setGone(R.id.is_hot, false);
        } else {
            helper.setGone(R.id.is_hot, true);
            helper.setText(R.id.is_hot, item.getTag_name());
        }
        helper.setText(R.id.name, item.getNickname());
        // Price is a numeric string: "9.9" shows the paid badge, while "0" or "0.00" hide it. A
        // non-numeric value makes parseFloat throw NumberFormatException.
        if (Float.parseFloat(item.getPrice()) > 0) {
            helper.setGone(R.id.is_charge, true);
        } else {
            helper.setGone(R.id.is_charge, false);
        }
        // The view count is shown followed by a fixed suffix, so 120 becomes "120热度".
        helper.setText(R.id.hot_number, item.getViews() + "热度");
        helper.setText(R.id.content, item.getTitle());

    }

    @Override
    public void setHeaderViewAsFlow(boolean headerViewAsFlow) {
        super.setHeaderViewAsFlow(headerViewAsFlow);
    }
}
