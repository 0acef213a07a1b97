/*
 * Turns member records into list rows that show phone, name, avatar and an optional level badge,
 * and opens the member detail screen when a row is tapped. The adapter registers itself as its own
 * item click listener, so each instance handles clicks without any setup by the host.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.member;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.model.distribution.member.detail.MemberDetailActivity;
import zennobex.com.lmsc.fuc.main.mine.model.distribution.partner.DistributionPartnerModel;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class DistributionMemberAdapter extends BaseQuickAdapter<DistributionPartnerModel.DataBean.ListBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    public DistributionMemberAdapter(int layoutResId, List<DistributionPartnerModel.DataBean.ListBean> data) {
        super(layoutResId, data);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, DistributionPartnerModel.DataBean.ListBean item) {
        helper.setText(R.id.tv_distribution_member_phone, item.getMobi());
        // Shows "-----" when the nickname is null or empty.
        helper.setText(R.id.tv_distribution_member_name, TextUtils.isEmpty(item.getNickname()) ? "-----" : item.getNickname());
        if (!TextUtils.isEmpty(item.getHeader())) {
            // The header is a relative path appended to a fixed host; rows with an empty header
            // skip the load.
            helper.setImageSync(R.id.civ_distribution_member_icon, mContext, "http://www.app.example" + item.getHeader());
        }
        // The badge shows only for a non-empty value other than "0": "3" shows a badge reading 3,
        // while "" or "0" hides it. Both branches set visibility because holders are reused across
        // rows.
        if (!TextUtils.isEmpty(item.getV()) && !item.getV().equals("0")) {
            helper.setVisible(R.id.tv_distribution_member_level, true).setText(R.id.tv_distribution_member_level, item.getV());
        }else {
            helper.setVisible(R.id.tv_distribution_member_level,false);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder holder, int position) {
        Intent intent = new Intent(mContext, MemberDetailActivity.class);
        // position indexes mData directly, so it must match the current data list; the id and
        // user_id extras come from the same record.
        intent.putExtra("id", mData.get(position).getId());
        intent.putExtra("user_id", mData.get(position).getUser_id());
        mContext.startActivity(intent);
    }
}
