/*
 * Binds PhotoModel items into rows of the adapter_summary layout, drawing each image
 * centre-cropped with rounded corners. A local path is used first, then a uri, then a remote url
 * resolved through ImageUrlHelper. Every row registers its delete button as a child click, so the
 * host handles removal through the adapter's child-click callback.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.addalbum;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper;
import zennobex.com.lmsc.fuc.main.mine.model.authentication.PhotoModel;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.utils.DisplayUtil;

public class SummaryAdapter extends BaseQuickAdapter<PhotoModel, BaseViewHolder> {
    public SummaryAdapter(List<PhotoModel> data) {
        super(R.layout.adapter_summary, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoModel item) {
        // The corner radius is 4dp converted to pixels for the current screen, with zero margin; a
        // new transformation is built for each bind.
        RoundedCornersTransformation baseMaskTransformation
                = new RoundedCornersTransformation(mContext, DisplayUtil.dip2px(mContext,4.0F), 0);
        // The checks run in order, so when several sources are set, path wins over uri and uri
        // wins over url.
        if (!TextUtils.isEmpty(item.path)) {
            // Loads through the application context, so the request is not tied to this adapter's
            // context.
            Glide.with(MowApplication.getApplication())
                    .load(item.path).asBitmap()
                    .transform(new CenterCrop(mContext),baseMaskTransformation)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into((ImageView) helper.getView(R.id.iv_photo));
        }else if (item.uri != null){
            Glide.with(MowApplication.getApplication())
                    .load(item.uri).asBitmap()
                    .transform(new CenterCrop(mContext),baseMaskTransformation)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into((ImageView) helper.getView(R.id.iv_photo));
        }else if (!TextUtils.isEmpty(item.url)){
            Glide.with(MowApplication.getApplication())
                    .load(ImageUrlHelper.getRealImageUrl(item.url)).asBitmap()
                    .transform(new CenterCrop(mContext),baseMaskTransformation)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into((ImageView) helper.getView(R.id.iv_photo));
        }
        // Registered for every row, whichever image source was used.
        helper.addOnClickListener(R.id.iv_delete);//删除
    }
}
