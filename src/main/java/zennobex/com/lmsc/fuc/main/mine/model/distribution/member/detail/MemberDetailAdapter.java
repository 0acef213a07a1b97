/*
 * Fills each member row with the phone, the nickname or a dashed placeholder, an avatar loaded
 * from a fixed host plus the header path when present, and a level badge.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.member.detail;

import android.text.TextUtils;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class MemberDetailAdapter extends BaseQuickAdapter<MemberDetailModel.DataBean.ListBean, BaseViewHolder> {
    public MemberDetailAdapter(int layoutResId, List<MemberDetailModel.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberDetailModel.DataBean.ListBean item) {
        helper.setText(R.id.tv_member_detail_phone, item.getMobi());

        helper.setText(R.id.tv_member_detail_name, TextUtils.isEmpty(item.getNickname())? "-----":item.getNickname());
        if (!TextUtils.isEmpty(item.getHeader())) {
            // The header path is appended directly to the host string, so it is expected to begin
            // with a slash.
            helper.setImageSync(R.id.member_detail_icon, mContext, "http://www.market.example"+item.getHeader());
        }
        // For example, v "2" shows the badge with "2", while "0" or an empty v hides it. The else
        // branch matters because rows are reused.
        if (!TextUtils.isEmpty(item.getV()) && !item.getV().equals("0")){
            helper.setVisible(R.id.tv_member_detail_level, true).setText(R.id.tv_distribution_member_level, item.getV());
        }else {
            helper.setVisible(R.id.tv_member_detail_level, false);
        }
    }
}
