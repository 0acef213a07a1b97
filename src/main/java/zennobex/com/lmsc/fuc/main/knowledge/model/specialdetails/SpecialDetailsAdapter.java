/*
 * Binds each audio row of an album: a 1-based number coloured by rank, the cover, a paid marker
 * with the price, the title, the update date, the duration, and the play and comment counts. In
 * editor mode the sort control is also set up and registered for child clicks.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.utils.GlideUtils;
import zennobex.com.lmsc.fuc.main.knowledge.model.audioplay.DateUtil;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class SpecialDetailsAdapter extends BaseQuickAdapter<SpecialDetailsModel.DataBean.AudioBean, BaseViewHolder> {
    /**
     * Fixed at construction, so every row gets the same editor handling.
     */
    private boolean mIsEditor;
    public SpecialDetailsAdapter(int layoutResId, @Nullable List<SpecialDetailsModel.DataBean.AudioBean> data,boolean isEditor) {
        super(layoutResId, data);
        mIsEditor=isEditor;
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialDetailsModel.DataBean.AudioBean item) {
        // There is no else branch. Outside editor mode the sort view keeps whatever state the
        // layout gives it.
        if (mIsEditor){
            helper.setGone(R.id.sort,true);
            helper.addOnClickListener(R.id.sort);
        }
        // Layout position is 0-based. For example, the first row becomes 1 and gets the primary
        // color, rows 2 and 3 get their own colors, and all later rows use the default text color.
        int position= helper.getLayoutPosition()+1;
        switch (position){
            case 1:
                helper.setTextColor(R.id.num,mContext.getResources().getColor(R.color.colorPrimary));
                break;
            case 2:
                helper.setTextColor(R.id.num,mContext.getResources().getColor(R.color.color_red));
                break;
            case 3:
                helper.setTextColor(R.id.num,mContext.getResources().getColor(R.color.c_7ed32b));
                break;
            default:
                helper.setTextColor(R.id.num,mContext.getResources().getColor(R.color.c_333333));
                break;

        }
        // Rows past 99 get no number text from this method.
        if(position<=99){
            helper.setText(R.id.num,position+"");
        }

        GlideUtils.setImageUrl(mContext,item.getCover_image(),(CircleImageView) helper.getView(R.id.icon));
        // A price above zero shows the paid marker and the price text; a null price or zero hides
        // both.
        if(item.getPrice()!=null && Float.parseFloat(item.getPrice())>0){
            helper.setGone(R.id.is_charge,true);
            helper.setGone(R.id.number,true);
            helper.setText(R.id.number,item.getPrice());
        }else {
            helper.setGone(R.id.is_charge,false);
            helper.setGone(R.id.number,false);
        }
        helper.setText(R.id.title,item.getTitle());
        if(!TextUtils.isEmpty(item.getUpdated_at())){
            helper.setText(R.id.time,item.getUpdated_at().substring(0,10));
        }
        // The duration is in seconds and is multiplied by 1000 for the date formatter, so 90
        // becomes 90000 ms before formatting as HH:mm:ss.
        helper.setText(R.id.duration, millis2String(Integer.parseInt(item.getDuration()) * 1000));
        helper.setText(R.id.play_number,item.getPlay_times());
        helper.setText(R.id.comment,item.getComment());
    }
    private String millis2String(long millis) {
        return DateUtil.format(new Date(millis), "HH:mm:ss");
    }
}
