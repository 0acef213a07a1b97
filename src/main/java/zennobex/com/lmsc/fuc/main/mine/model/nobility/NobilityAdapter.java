/*
 * Shows each VIP level as its name and a description line filled in from the nobility_content
 * string resource.
 */
package zennobex.com.lmsc.fuc.main.mine.model.nobility;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class NobilityAdapter extends BaseQuickAdapter<NobilityModel.DataBean, BaseViewHolder> {


    public NobilityAdapter(int layoutResId, List<NobilityModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NobilityModel.DataBean item) {
        helper.setText(R.id.tv_adapter_nobility_type, item.getName());
        // The format arguments are passed as first fee, unit, first gold, renew fee, renew gold;
        // the resource's placeholders must match this order and count.
        helper.setText(R.id.tv_adapter_nobility_content, String.format(mContext.getString(R.string.nobility_content),item.getFirst_fee(), item.getUnit(), item.getFirst_gold(), item.getRenew_fee(), item.getRenew_gold()));
    }
}
