/*
 * Fills each adapter_tfans row from one fan entry: the avatar through GlideUtils, then name, level
 * and date text, an address label whose visibility follows the address being non-empty, and a
 * collect icon tied to is_star being 1.
 */
package zennobex.com.lmsc.fuc.main.mine.model.tfans;

import android.widget.ImageView;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.utils.GlideUtils;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class TFansAdapter extends BaseQuickAdapter<TFansModel.DataBean.ListBean, BaseViewHolder> {

  public TFansAdapter() {
    super(R.layout.adapter_tfans,null);
  }
  @Override
  protected void convert(BaseViewHolder helper, TFansModel.DataBean.ListBean o) {
    GlideUtils.setImageUrl(mContext,o.getHeader(),((ImageView)helper.getView(R.id.iv_header)));
    helper.setText(R.id.tv_name,o.getNickname());
    helper.setText(R.id.tv_level,o.getLv());
    helper.setText(R.id.tv_itme,o.getDate());
    // getAddress must not return null here, since isEmpty is called on it.
    helper.setGone(R.id.tv_label,!o.getAddress().isEmpty());
    helper.setText(R.id.tv_label,o.getAddress());
    helper.setGone(R.id.iv_collect,o.getIs_star()==1);

  }
}
