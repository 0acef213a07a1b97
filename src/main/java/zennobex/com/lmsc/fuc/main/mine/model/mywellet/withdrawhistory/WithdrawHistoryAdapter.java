/*
 * Binds one withdrawal record per row: the bank name with the card's last four characters, the
 * creation time, the amount after a currency sign, and a status label chosen from the status code.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.withdrawhistory;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class WithdrawHistoryAdapter extends BaseQuickAdapter<WithdrawHistory.DataEntity.ListEntity,BaseViewHolder>{

    public WithdrawHistoryAdapter(List<WithdrawHistory.DataEntity.ListEntity> data) {
        super(R.layout.adapter_withdraw_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawHistory.DataEntity.ListEntity item) {
        String user_card = item.getUser_card();
        // A card of fewer than four characters is shown whole; for example, "6222001234" becomes
        // "1234".
        if(user_card.length()>=4){
            user_card = user_card.substring(user_card.length()-4);
        }
        helper.setText(R.id.tv_title,"提现至"+item.getBank_name()+"("+user_card+")");
        helper.setText(R.id.tv_time,item.getCreated_at());
        helper.setText(R.id.tv_count,"￥"+item.getAmount());
        // Codes "0", "1" and "2" map to the under-review, remitted and rejected labels; any other
        // code leaves tv_type unchanged.
        switch (item.getStatusX()){
            case "0":
                helper.setText(R.id.tv_type,"审核中");
                break;
            case "1":
                helper.setText(R.id.tv_type,"已汇款");
                break;
            case "2":
                helper.setText(R.id.tv_type,"已拒绝");
                break;
        }
    }
}
