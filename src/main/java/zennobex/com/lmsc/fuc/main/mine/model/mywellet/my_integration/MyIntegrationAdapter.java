/*
 * Binds each point history record to one row of adapter_integration_history, showing the rule
 * name, the update time and the point value.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.my_integration;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

/**
 * 我的钱包中的我的积分Fragment下全部积分或积分收入或积分使用列表的Adapter
 */

public class MyIntegrationAdapter extends BaseQuickAdapter<IntegrationModel.DataEntity.ListEntity, BaseViewHolder> {

    public MyIntegrationAdapter(List<IntegrationModel.DataEntity.ListEntity> data) {
        super(R.layout.adapter_integration_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegrationModel.DataEntity.ListEntity item) {
        helper.setText(R.id.tv_type, item.getRule_name_text());
        helper.setText(R.id.tv_time, item.getUpdated_at());
        // The value is set as the record returns it, so any sign or formatting comes from the
        // record and not from this adapter.
        helper.setText(R.id.tv_integration, item.getValue());
    }
}
