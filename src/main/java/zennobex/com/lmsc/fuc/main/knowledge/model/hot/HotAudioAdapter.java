/*
 * Binds each live item into a grid cell: a status label whose enabled state and text follow the
 * live status, paid and VIP badges, an optional tag, a rounded cover image, and the anchor name,
 * popularity and title. Clicks on the user area are forwarded as child clicks, so the hosting
 * fragment can open the anchor's page.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.hot;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.utils.GlideUtils;
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.utils.DisplayUtil;

public class HotAudioAdapter extends BaseQuickAdapter<HotModel.DataBean.LiveBean, BaseViewHolder> {
    public HotAudioAdapter(int layoutResId, List<HotModel.DataBean.LiveBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotModel.DataBean.LiveBean item) {
        TextView is_audio = helper.getView(R.id.is_audio);
        String live_status = "";
        // Status 0 gives "预告" and 3 gives "点播", both with the label disabled; only 1, "直播中",
        // enables it. Any other value leaves the text empty and keeps whatever enabled state the
        // recycled view last had.
        switch (item.getLive_status()) {
            case 0:
                is_audio.setEnabled(false);
                live_status = "预告";
                break;
            case 1:
                is_audio.setEnabled(true);
                live_status = "直播中";
                break;
            case 3:
                is_audio.setEnabled(false);
                live_status = "点播";
                break;
        }
        // The price string is parsed as a float: "9.9" shows the "收费" badge, while null, "0" or
        // "0.00" hide it. A non-numeric string throws NumberFormatException.
        if (item.getPrice() != null && Float.parseFloat(item.getPrice()) > 0) {
            helper.setGone(R.id.is_charge, true);
            helper.setText(R.id.is_charge, "收费");
        } else
            helper.setGone(R.id.is_charge, false);
        is_audio.setText(live_status);
        // The VIP badge is shown for every value of V except exactly "0", including null.
        helper.setGone(R.id.is_vip, !"0".equals(item.getV()));
        GlideUtils.setImageUrl(mContext, item.getCover_image(), helper.getView(R.id.pre_view));

        // Center-crops first, then rounds the corners with a 5 dp radius converted to pixels, and
        // shows the default user image while loading.
        Glide.with(mContext)
                .load(ImageUrlHelper.getRealImageUrl(item.getCover_image()))
                .asBitmap()
                .placeholder(R.mipmap.mine_default_user)
                .transform(new CenterCrop(mContext), new RoundedCornersTransformation(mContext, DisplayUtil.dip2px(mContext, 5), 0))
                .into((ImageView) helper.getView(R.id.pre_view));
        // An empty tag hides the view; a non-empty tag sets the text and shows the view again.
        if (item.getTag_name() != null && !TextUtils.isEmpty(item.getTag_name())) {
            helper.setGone(R.id.is_hot, true);
            helper.setText(R.id.is_hot, item.getTag_name());
        } else {
            helper.setGone(R.id.is_hot, false);
        }
        helper.setText(R.id.name, item.getNickname());
        // For example, 120 views renders as "120热度".
        helper.setText(R.id.hot_number, item.getViews() + "热度");
        helper.setText(R.id.content, item.getTitle());
        // Registers the user area so its taps reach the fragment's OnItemChildClickListener with
        // this row's position.
        helper.addOnClickListener(R.id.user);

    }

    @Override
    public void setHeaderViewAsFlow(boolean headerViewAsFlow) {
        super.setHeaderViewAsFlow(headerViewAsFlow);
    }
}
