/*
 * Shows each card as its bank name followed by the card's last four digits in full-width
 * parentheses. The check icon is shown only on the entry whose selected flag BankActivity set.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.bank;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class BankAdapter extends BaseQuickAdapter<UserBank.DataEntity, BaseViewHolder> {
    public BankAdapter(List<UserBank.DataEntity> datas) {
        super(R.layout.adapter_bank, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserBank.DataEntity data) {

        String cardEnd = data.getUser_card();
        if(cardEnd.length() >= 4){
            cardEnd = cardEnd.substring(cardEnd.length() - 4);
        }
        holder.setText(R.id.tv_bank_name, data.getBank_name() + "（" + cardEnd + "）");
        holder.setVisible(R.id.iv_checked, data.isSelected());
    }
}
