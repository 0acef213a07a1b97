/*
 * Adapter for a lecturer's videos. Each row shows only the item's cover image, loaded from
 * getCover_url into R.id.icon through GlideUtils; the tap that starts playback is set up in
 * LecturerInfoFragment.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.info;

import android.widget.ImageView;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.utils.GlideUtils;
import zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.LecturerInfoModel;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class VideoAdapter extends BaseQuickAdapter<LecturerInfoModel.DataBean
        .InfoBean.AnchorVideoBean, BaseViewHolder> {
    public VideoAdapter(int layoutResId, List<LecturerInfoModel
            .DataBean.InfoBean.AnchorVideoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LecturerInfoModel.DataBean
            .InfoBean.AnchorVideoBean item) {

        // The view is cast to ImageView, so R.id.icon in the row layout must be one.
        GlideUtils.setImageUrl(mContext, item.getCover_url(), (ImageView) helper
                .getView
                        (R.id.icon));
    }
}
