/*
 * Binds each album entry to one row of the list: a rank number coloured by position, the title, a
 * nickname and ID line, the price with a charge marker, the play count, the episode count and a
 * rounded cover image. The fragment in this package creates it with no data and fills it page by
 * page through the base adapter's data methods.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.kno;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.utils.DisplayUtil;

public class KnoKnoAdapter extends BaseQuickAdapter<KnoKnoModel.DataBean.ListBean, BaseViewHolder> {

    public KnoKnoAdapter(int layoutResId, List<KnoKnoModel.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, KnoKnoModel.DataBean.ListBean item) {
        int position = viewHolder.getLayoutPosition();
        // Layout positions 1, 2 and 3 each get their own colour for the number. Every other
        // position, including 0, gets the c_333333 colour.
        switch (position) {
            case 3:
                viewHolder.setTextColor(R.id.number, mContext.getResources().getColor(R.color.c_7ed32b));
                break;
            case 2:
                viewHolder.setTextColor(R.id.number, mContext.getResources().getColor(R.color.color_red));
                break;
            case 1:
                viewHolder.setTextColor(R.id.number, mContext.getResources().getColor(R.color.colorPrimary));
                break;
            default:
                viewHolder.setTextColor(R.id.number, mContext.getResources().getColor(R.color.c_333333));
                break;
        }
        // Positions above 99 get no number text from this method, so the number field only ever
        // receives values from 0 to 99.
        if (position <= 99) {
            viewHolder.setText(R.id.number, position + "");
        }
        viewHolder.setText(R.id.title, item.getTitle());
        viewHolder.setGone(R.id.content, true);
        if (!TextUtils.isEmpty(item.getNickname())) {
            viewHolder.setText(R.id.content, "昵称：" + item.getNickname() + "   ID：" + item.getAnchor_uid());
        } else {
            viewHolder.setText(R.id.content, "ID：" + item.getAnchor_uid());
        }

        // A non-empty pretty_id replaces anchor_uid as the ID shown in the content line, and the
        // visibility of the id view follows whether it exists. This block sets the content text
        // last, so it decides what the row displays.
        if (!TextUtils.isEmpty(item.getPretty_id())) {
            viewHolder.setGone(R.id.id, true);
            if (!TextUtils.isEmpty(item.getNickname())) {
                viewHolder.setText(R.id.content, "昵称：" + item.getNickname() + "   ID：" + item.getPretty_id());
            } else {
                viewHolder.setText(R.id.content, "ID：" + item.getPretty_id());

            }
        } else {
            viewHolder.setGone(R.id.id, false);
            if (!TextUtils.isEmpty(item.getNickname())) {
                viewHolder.setText(R.id.content, "昵称：" + item.getNickname() + "   ID：" + item.getAnchor_uid());
            } else {
                viewHolder.setText(R.id.content, "ID：" + item.getAnchor_uid());
            }

        }


        viewHolder.setText(R.id.res_price, item.getPrice());
        // The price must be null or parse as a float, or parseFloat throws NumberFormatException.
        // For example, "9.9" takes the first branch, while "0" or null takes the second.
        if (item.getPrice() != null && Float.parseFloat(item.getPrice()) > 0) {
            viewHolder.setGone(R.id.is_charge, true);
        } else {
            viewHolder.setGone(R.id.is_charge, false);
        }
        // play_times must parse as an int. Counts above 10000 are shown in units of 万 using
        // integer division, so 25000 shows as 2万, while exactly 10000 is shown unchanged.
        int parseInt = Integer.parseInt(item.getPlay_times());
        if (parseInt > 10000){
            viewHolder.setText(R.id.play_number, parseInt/10000+"万");
        } else {
            viewHolder.setText(R.id.play_number, item.getPlay_times());
        }
        viewHolder.setText(R.id.res_number, item.getAudio_num() + "集");
        // The cover is loaded as a bitmap, centre-cropped and then given 5 dp rounded corners with
        // no margin. The default user image is shown while it loads.
        Glide.with(mContext)
                .load(ImageUrlHelper.getRealImageUrl(item.getCover_image()))
                .asBitmap()
                .placeholder(R.mipmap.mine_default_user)
                .transform(new CenterCrop(mContext),
                        new RoundedCornersTransformation(mContext, DisplayUtil.dip2px(mContext, 5), 0))
                .into((ImageView) viewHolder.getView(R.id.icon));
    }
}
