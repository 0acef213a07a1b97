/*
 * Fills one partner row with phone, area, nickname, avatar and level badge, and hides the badge
 * when there is no level.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.partner;

import android.text.TextUtils;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class DistributionPartnerAdapter extends BaseQuickAdapter<DistributionPartnerModel.DataBean.ListBean, BaseViewHolder> {
    public DistributionPartnerAdapter(int layoutResId, List<DistributionPartnerModel.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DistributionPartnerModel.DataBean.ListBean item) {
        // Commas in the area become spaces, so "A,B,C" shows as "A B C", and an empty nickname is
        // shown as a row of dashes.
        helper.setText(R.id.tv_distribution_partner_phone, item.getMobi())
                .setText(R.id.tv_distribution_partner_location, item.getArea().replace(",", " "))
                .setText(R.id.tv_distribution_partner_name, (TextUtils.isEmpty(item.getNickname())) ? "-----" : item.getNickname());
        if (!TextUtils.isEmpty(item.getHeader())) {
            // The avatar is loaded only when a header path exists, and that path is appended to
            // the server base address.
            helper.setImageSync(R.id.civ_distribution_partner_icon,mContext,"http://www.app-server.example" + item.getHeader());
        }
        // The level badge is shown only for a non-empty level other than "0"; for example, "2"
        // shows the badge with "2", while "" or "0" hides it.
        if (!TextUtils.isEmpty(item.getV()) && !item.getV().equals("0")) {
            helper.setVisible(R.id.tv_distribution_partner_level, true)
                    .setText(R.id.tv_distribution_partner_level, item.getV());
        } else {
            helper.setVisible(R.id.tv_distribution_partner_level, false);
        }
    }
}
