/*
 * Renders the lecturer's audio rows in a sectioned list. Section headers use their own layout, and
 * convertHead binds nothing into them. Each row shows the cover, a paid badge and price, the
 * title, a date, a formatted duration and the play count, with the comment view hidden.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.audio;

import android.text.TextUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.utils.GlideUtils;
import zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.SpecialDetailsModel;
import zennobex.com.lmsc.lib.common.adapter.BaseSectionQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class LecturerAudioAdapter extends BaseSectionQuickAdapter<SpecialDetailsModel.DataBean.AudioBean, BaseViewHolder> {
    /**
     * Created on first use by millis2String, then reused for every row.
     */
    private SimpleDateFormat mSd;

    public LecturerAudioAdapter(int layoutResId, int sectionHeadResId, List<SpecialDetailsModel.DataBean.AudioBean> data) {
        super(layoutResId, sectionHeadResId, data);
    }


    @Override
    protected void convertHead(BaseViewHolder helper, SpecialDetailsModel.DataBean.AudioBean item) {

    }

    @Override
    protected void convert(final BaseViewHolder helper, SpecialDetailsModel.DataBean.AudioBean bean) {
        GlideUtils.setImageUrl(mContext, bean.getCover_image(), (CircleImageView) helper.getView(R.id.icon));

        if (bean.getPrice() != null && Float.parseFloat(bean.getPrice()) > 0) {
            helper.setGone(R.id.is_charge, true);
            helper.setText(R.id.number, bean.getPrice());
            helper.setGone(R.id.number, true);
        } else {
            helper.setGone(R.id.is_charge, false);
            helper.setGone(R.id.number, false);
        }

        helper.setText(R.id.title, bean.getTitle());

        if (!TextUtils.isEmpty(bean.getUpdated_at())) {
            // Only the first ten characters of updated_at are shown. An empty or null value leaves
            // the view's text untouched.
            helper.setText(R.id.time, bean.getUpdated_at().substring(0, 10));
        }

        // Duration is in seconds, and multiplying by 1000 gives milliseconds for the formatter.
        // Example: 3725 s becomes 3,725,000 ms and shows as 01:02:05.
        helper.setText(R.id.duration, millis2String(Integer.parseInt(bean.getDuration()) * 1000));

        helper.setText(R.id.play_number, bean.getPlay_times());

        helper.setGone(R.id.comment,false);
    }

    private String millis2String(long millis) {
        if (mSd == null) {
            mSd = new SimpleDateFormat( "HH:mm:ss");
            // GMT+0 makes the date formatter read the value as elapsed time, without the device's
            // zone offset added to the hours.
            mSd.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        }
        return mSd.format(new Date(millis));
    }
}
