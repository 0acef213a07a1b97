/*
 * Binds every draft row with the same fixed title, date, duration text and launcher icon, without
 * reading the DraftsModel item.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.drafts;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class DraftsAdapter extends BaseQuickAdapter<DraftsModel, BaseViewHolder> {
    public DraftsAdapter(List<DraftsModel> data) {
        // Every row uses the adapter_mine_live_drafts layout.
        super(R.layout.adapter_mine_live_drafts, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DraftsModel item) {
        helper.setText(R.id.tv_drafts_name,"【直播回听】极品御姐 天籁知音 ");
        helper.setText(R.id.tv_time,"2017/11/12");
        helper.setText(R.id.tv_total_time,"01:10:27");
        helper.setImageResource(R.id.iv_cover,R.mipmap.ic_launcher);
    }
}
