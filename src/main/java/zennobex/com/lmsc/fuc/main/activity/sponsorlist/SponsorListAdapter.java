/*
 * Binds one sponsor row: a rank number taken from the row position, the avatar, the nickname and
 * the amount.
 */
package zennobex.com.lmsc.fuc.main.activity.sponsorlist;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.utils.GlideUtils;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class SponsorListAdapter extends BaseQuickAdapter<SponsorListModel.DataBean.ListBean, BaseViewHolder> {

    public SponsorListAdapter(int layoutResId, List<SponsorListModel.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SponsorListModel.DataBean.ListBean item) {
        // Rank is the 1-based layout position. Positions 0–2 (ranks 1–3) write text such as "NO.2"
        // into number1 and flip the two setGone flags compared with later rows. Later rows write
        // the plain rank, such as "5", into number2.
        switch (helper.getLayoutPosition() + 1){
            case 3:
            case 2:
            case 1:
                helper.setGone(R.id.number1, true);
                helper.setGone(R.id.number2, false);
                helper.setText(R.id.number1, "NO." + (helper.getLayoutPosition() + 1));
                break;
            default:
                helper.setGone(R.id.number1, false);
                helper.setGone(R.id.number2, true);
                helper.setText(R.id.number2, "" + (helper.getLayoutPosition() + 1));
                break;
        }
        GlideUtils.setImageUrl(mContext, item.getHeader(), (CircleImageView) helper.getView(R.id.icon));
        helper.setText(R.id.name, item.getNickname());
        // The amount is shown after a fullwidth yen sign.
        helper.setText(R.id.money, "\uffe5" + item.getMoney());
    }

}
