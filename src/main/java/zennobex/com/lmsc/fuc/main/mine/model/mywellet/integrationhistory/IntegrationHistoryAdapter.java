/*
 * Binds IntegrationHistoryModel entries to rows of the history list. The fragment creates the
 * adapter with an empty list and later swaps in data. convert maps each model's type, time,
 * description and signed amount onto four text views in the row layout.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.integrationhistory;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class IntegrationHistoryAdapter extends BaseQuickAdapter<IntegrationHistoryModel, BaseViewHolder> {
    public IntegrationHistoryAdapter(List<IntegrationHistoryModel> list) {
        super(R.layout.adapter_integration_history, list);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, IntegrationHistoryModel item) {
        viewHolder.setText(R.id.tv_type, item.type);
        viewHolder.setText(R.id.tv_time, item.timeStamp);
        viewHolder.setText(R.id.tv_integration_description, item.des);
        // The amount gets an explicit sign. For example, 120 becomes "+120" and -30 becomes "-30".
        // Since the test is strictly greater than zero, a count of 0 renders as "-0".
        viewHolder.setText(R.id.tv_integration, item.count > 0 ? "+" + item.count : "-" + Math.abs(item.count));
    }
}
