/*
 * Binds one grid cell per JoinActivityModel. The photo URL is resolved through ImageUrlHelper and
 * loaded by Glide as a bitmap, center-cropped with 4dp rounded corners and cached on disk. The
 * delete icon is registered as a child click, so JoinActivity's item-child listener receives it
 * and removes the row.
 */
package zennobex.com.lmsc.fuc.main.activity.join;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.utils.DisplayUtil;

public class JoinAdapter extends BaseQuickAdapter<JoinActivityModel, BaseViewHolder> {
    public JoinAdapter(int layoutResId, List<JoinActivityModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, JoinActivityModel item) {
        RoundedCornersTransformation transform;
        {
            // A new transform is built on every bind, with the 4dp radius converted to pixels and
            // a margin of 0.
            transform = new RoundedCornersTransformation(mContext, DisplayUtil.dip2px(mContext, 4), 0);
        }
        // Using the application context ties the Glide request to the application's lifecycle
        // rather than to the activity's.
        Glide.with(MowApplication.getApplication())
                .load(ImageUrlHelper.getRealImageUrl(item.url))
                .asBitmap()
                .transform(new CenterCrop(mContext), transform)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into((ImageView) holder.getView(R.id.iv_photo));
        // Only the delete icon forwards clicks; tapping the image itself does nothing here.
        holder.addOnClickListener(R.id.iv_delete);
    }
}
