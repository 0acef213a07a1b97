/*
 * Fills one row of the reused distribution-partner layout for each headhunter record: phone,
 * address, nickname, avatar loaded through GlideUtils, and level.
 */
package zennobex.com.lmsc.fuc.main.mine.model.award;

import android.text.TextUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.utils.GlideUtils;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class WawrdAdapter extends BaseQuickAdapter<WawrdModel.DataBean.ListBean, BaseViewHolder> {

  public WawrdAdapter(List<WawrdModel.DataBean.ListBean> data) {
    super(R.layout.adapter_distribution_partner, data);
  }

  @Override
protected void convert(BaseViewHolder holder, WawrdModel.DataBean.ListBean item) {
    // Setters chain on the holder, so all the text fields are set in one expression.
    holder.setText(R.id.tv_distribution_partner_phone, item.getMobi())
        .setText(R.id.tv_distribution_partner_location, item.getAddress())
        .setText(R.id.tv_distribution_partner_name,
            TextUtils.isEmpty(item.getNickname()) ? "-----" : item.getNickname());
    GlideUtils.setImageUrl(mContext, item.getHeader(), holder.<CircleImageView>getView(R.id.civ_distribution_partner_icon));
    // The level label is set visible on every bind before its text is filled from the record's
    // level.
    holder.setVisible(R.id.tv_distribution_partner_level, true)
        .setText(R.id.tv_distribution_partner_level, item.getLv());
  }
}
