/*
 * Binds each consumption record to one row of adapter_consume_history. The record's numeric type
 * and topic codes become labels by indexing the lookup lists on the page's DataBean. The fragment
 * hands that DataBean over through setType before it adds or refreshes rows.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.consume_history;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.BaseApp;

public class ConsumeHistoryAdapter extends BaseQuickAdapter<ConsumeHistoryModel.DataBean.ListBean, BaseViewHolder> {

    /**
     * Source of the type and topic label lists. It is replaced on every response, so rows bound
     * later use the newest page's lists.
     */
    ConsumeHistoryModel.DataBean mDataBean;

    public ConsumeHistoryAdapter(List<ConsumeHistoryModel.DataBean.ListBean> data) {
        super(R.layout.adapter_consume_history, data);
    }

    public void setType(ConsumeHistoryModel.DataBean data) {
        mDataBean = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsumeHistoryModel.DataBean.ListBean item) {
        BaseApp application = MowApplication.getApplication();
        helper.setText(R.id.tv_order_num, application.getString(R.string.order_number, item.getOrder_sn()));
        helper.setText(R.id.tv_time, item.getCreated_at());
        helper.setText(R.id.tv_title, item.getItem_title());
        //序号从零开始
        int index = 0;
        // A type that is not numeric, or is missing, leaves index at 0, so the row takes the first
        // label. For example, type "2" picks getType().get(2).
        try {
            index = Integer.valueOf(item.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The label is joined straight onto the amount with no separator.
        helper.setText(R.id.tv_pay, mDataBean.getType().get(index) + item.getItem_amount());
        // Reset so that a failed topic parse falls back to 0 instead of reusing the type index.
        index = 0;
        try {
            index = Integer.valueOf(item.getTopic());
        } catch (Exception e) {
            e.printStackTrace();
        }
        helper.setText(R.id.tv_type, "消费类型：" + mDataBean.getTopic().get(index));

    }
}
