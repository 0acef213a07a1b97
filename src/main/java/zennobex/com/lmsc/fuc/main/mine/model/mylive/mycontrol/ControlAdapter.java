/*
 * Binds each control-list entry to one row of adapter_my_control. It loads the avatar as a
 * circular bitmap, fills in the name, summary and ID line, and registers the delete button. Clicks
 * on that button reach whichever item-child listener the hosting fragment sets.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.mycontrol;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class ControlAdapter extends BaseQuickAdapter<ControlModel.DataEntity.ListEntity, BaseViewHolder> {

    public ControlAdapter(List<ControlModel.DataEntity.ListEntity> data ){
        super(R.layout.adapter_my_control, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ControlModel.DataEntity.ListEntity item) {
        // The header value goes through ImageUrlHelper before loading, and the placeholder shows
        // until the bitmap arrives. CenterCrop runs before CropCircleTransformation, so the circle
        // is cut from a square that is already filled.
        Glide.with(mContext).load(ImageUrlHelper.getRealImageUrl(item.getHeader())).asBitmap()  .placeholder(R.mipmap.mine_default_user) .transform(new CenterCrop(mContext),
                new CropCircleTransformation(mContext)).dontAnimate().into((ImageView) helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_name_level,item.getNickname());
        helper.setText(R.id.tv_level_description,item.getSummary());
//        给ID号赋值
        if(!TextUtils.isEmpty(item.getPretty_id())){
            helper.setGone(2131296617,true);
            helper.setText(R.id.tv_id,"ID: "+item.getPretty_id());
        }else{
            helper.setGone(2131296617,false);
            helper.setText(R.id.tv_id,"ID: "+item.getId());
        }
        //添加删除按钮的点击事件
        helper.addOnClickListener(R.id.tv_delete);
    }
}
