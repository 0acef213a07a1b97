/*
 * Binds a grid of PhotoModel tiles. View type 0 shows a photo with a delete button; view type 1
 * uses the add-photo layout and gets no binding here. A photo tile loads its image with Glide,
 * center-cropped and then rounded, from the first source the item has.
 */
package zennobex.com.lmsc.fuc.main.mine.model.authentication;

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
import zennobex.com.lmsc.lib.common.adapter.BaseMultiItemQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.utils.DisplayUtil;

public class AddPhotoAdapter extends BaseMultiItemQuickAdapter<PhotoModel, BaseViewHolder> {

    public AddPhotoAdapter(List<PhotoModel> data) {
        super(data);
        addItemType(0, R.layout.adapter_add_photo_photo);
        addItemType(1, R.layout.adapter_add_photo_add);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoModel item) {

        int itemViewType = helper.getItemViewType();
        if (itemViewType == 0) {
            // The corner radius is 4dp converted to pixels, with a margin of 0. It is applied
            // after CenterCrop in the transform calls, so the cropped image is what gets rounded.
            RoundedCornersTransformation transformation = new RoundedCornersTransformation(mContext, DisplayUtil.dip2px(mContext, 4), 0);
            // Sources are tried in this order: a local uri, then a server url resolved through
            // ImageUrlHelper, then a file path. If all three are empty, no load is started.
            if (item.uri != null) {
                Glide.with(MowApplication.getApplication()).load(item.uri).asBitmap()
                        .transform(new CenterCrop(mContext), transformation)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into((ImageView) helper.getView(R.id.image));
            } else if (!TextUtils.isEmpty(item.url)) {
                Glide.with(MowApplication.getApplication()).load(ImageUrlHelper.getRealImageUrl(item.url)).asBitmap()
                        .transform(new CenterCrop(mContext), transformation)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into((ImageView) helper.getView(R.id.image));
            } else if (!TextUtils.isEmpty(item.path)) {
                Glide.with(MowApplication.getApplication()).load(item.path).asBitmap()
                        .transform(new CenterCrop(mContext), transformation)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into((ImageView) helper.getView(R.id.image));
            }
            // Sends taps on the delete icon to the adapter's child-click callback, where the host
            // can handle the removal.
            helper.addOnClickListener(R.id.iv_delete);
        }
    }
}
