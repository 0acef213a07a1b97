/*
 * Shows picked photos on the publish screen as rounded, center-cropped thumbnails built from a
 * list of image paths. Each thumbnail has a delete button, and its clicks go to the adapter's
 * child click listener.
 */
package zennobex.com.lmsc.fuc.main.activity.publish;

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

public class ActivityPhotoAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public ActivityPhotoAdapter(List<String> data) {
        super(R.layout.adapter_activity_photo,data);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // A 4dp radius on all corners with no margin. CenterCrop runs first so the thumbnail is
        // filled before its corners are rounded.
        RoundedCornersTransformation transformation = new RoundedCornersTransformation(mContext, DisplayUtil.dip2px(mContext,4), 0);
        Glide.with(MowApplication.getApplication())
                .load(ImageUrlHelper.getRealImageUrl(item))
                .asBitmap()
                .transform(new CenterCrop(mContext), transformation)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into((ImageView) helper.getView(R.id.iv_photo));
        // The delete tap is only reported here; removing the photo from the list is left to
        // whoever handles the child click.
        helper.addOnClickListener(R.id.iv_delete);
    }
}
