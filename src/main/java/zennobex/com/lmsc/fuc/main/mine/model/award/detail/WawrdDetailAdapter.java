/*
 * Fills each item_wawrd_detail row from one reward record: the withdrawal amount as the title, the
 * update time, and the reward amount, each amount prefixed with "¥".
 */
package zennobex.com.lmsc.fuc.main.mine.model.award.detail;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class WawrdDetailAdapter extends BaseQuickAdapter<WawrdDetailModel.DataBean.ListBean, BaseViewHolder> {

    public WawrdDetailAdapter( List<WawrdDetailModel.DataBean.ListBean> data) {
        super(R.layout.item_wawrd_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WawrdDetailModel.DataBean.ListBean item) {
        helper.setText(R.id.title, "提现 ¥"+item.getWithdraw_amount());
        helper.setText(R.id.time, item.getUpdated_at());
        // This is the same reward_amount string that WawrdDetailActivity parses into its total.
        helper.setText(R.id.money, "奖励 ¥" + item.getReward_amount());

    }
}
