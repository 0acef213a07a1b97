/*
 * Binds each photo of a participant's entry into a list row by loading its resolved URL into the
 * row's image.
 */
package zennobex.com.lmsc.fuc.main.activity.party_detail;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class PartyPhotoAdapter extends BaseQuickAdapter<PartyDetailModel.DataEntity.ActivityEntity.PhotosEntity,BaseViewHolder> {


    public PartyPhotoAdapter(List<PartyDetailModel.DataEntity.ActivityEntity.PhotosEntity> data) {
        super(R.layout.adapter_party_photo,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartyDetailModel.DataEntity.ActivityEntity.PhotosEntity item) {
        // dontAnimate skips the transition, so recycled rows swap images without a fade.
        Glide.with(mContext).load(ImageUrlHelper.getRealImageUrl(item.getUrl()))
                .asBitmap().dontAnimate().into((ImageView) helper.getView(R.id.iv_photo));
    }
}
