/*
 * Binds award rows for the publish screen. Each row shows the award image and name, a counter that
 * writes its value back into its AwardModel, and two clickable areas reported through the
 * adapter's child click listener. Because the counter edits the item objects in place, the list
 * passed in ends up holding the chosen quantities.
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

public class ActivityAwardAdapter extends BaseQuickAdapter<AwardModel,BaseViewHolder> {

    public ActivityAwardAdapter(List<AwardModel> data) {
        super(R.layout.adapter_publish_award,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AwardModel item) {
        // A 6dp radius on the top corners only. CenterCrop runs first in the transform call, so
        // the rounding applies to the cropped image.
        RoundedCornersTransformation transformation = new RoundedCornersTransformation(mContext, DisplayUtil.dip2px(mContext,6), 0, RoundedCornersTransformation.CornerType.TOP);
        // Uses the application context, so the load is not tied to the host screen's lifecycle.
        Glide.with(MowApplication.getApplication())
                .load(ImageUrlHelper.getRealImageUrl(item.getDefault_image()))
                .asBitmap()
                .transform(new CenterCrop(mContext), transformation)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into((ImageView) helper.getView(R.id.iv_award));

        helper.setText(R.id.tv_award_level,item.getName());
        ((AddSubView) helper.getView(R.id.as_number)).setCurrentNumber(item.getNum())
                .setOnChangeValueListener(new AddSubView.OnChangeValueListener() {
                    @Override
                    public void onChangeValue(int updatedCount, int countOld) {
                        item.setNum(updatedCount);
                    }
                });

        helper.addOnClickListener(R.id.bt_award)
                .addOnClickListener(R.id.rl_award_level);

    }
}
