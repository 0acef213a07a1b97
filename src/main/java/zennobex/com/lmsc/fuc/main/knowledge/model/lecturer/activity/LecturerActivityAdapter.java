/*
 * Binds one activity entry to an adapter_activ_one row: its title and summary, plus up to three
 * prize slots that each show an image, the goods name, the winner count and the value.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.activity;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

public class LecturerActivityAdapter extends BaseQuickAdapter<LecturerActivityModel.DataBean.ListBean, BaseViewHolder> {
    public LecturerActivityAdapter(int layoutResId, List<LecturerActivityModel.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LecturerActivityModel.DataBean.ListBean item) {
        helper.setText(R.id.adapter_activ_one_title,item.getTitle())
                .setText(R.id.adapter_activ_one_content,item.getSummary());
        // Prizes beyond the third are read but not shown, and with fewer than three the unused
        // slots are made INVISIBLE (they keep their space). A null prize list throws here.
        helper.setVisible(R.id.adapter_activ_one_layout, item.getPrize().size() > 0)
                .setVisible(R.id.adapter_activ_two_layout, item.getPrize().size() > 1)
                .setVisible(R.id.adapter_activ_three_layout, item.getPrize().size() > 2);
        // Each index picks its own set of *_one, *_two or *_three view ids, while all of them
        // share the adapter_activ_one_ prefix.
        for (int i = 0; i < item.getPrize().size(); i++) {
            LecturerActivityModel.DataBean.ListBean.PrizeBean prizeBean = item.getPrize().get(i);
            if (i == 0) {
                // The slot-one image is loaded with setImageSync after default_image is resolved
                // through ImageUrlHelper; the labels are plain prefixes, so num 3 gives "中奖人数：3"
                // and sale_price "99" gives "价值：99元".
                helper.setImageSync(R.id.adapter_activ_one_icon_one,mContext, ImageUrlHelper.getRealImageUrl(prizeBean.getDefault_image()))
                        .setText(R.id.adapter_activ_one_content_one,prizeBean.getGoods_name())
                        .setText(R.id.adapter_activ_one_number_one,"中奖人数："+prizeBean.getNum())
                        .setText(R.id.adapter_activ_one_money_one,"价值："+prizeBean.getSale_price()+"元");
            }else if (i == 1){
                // Slot two gets the same four fields, written to its _two views.
                helper.setImageSync(R.id.adapter_activ_one_icon_two,mContext, ImageUrlHelper.getRealImageUrl(prizeBean.getDefault_image()))
                        .setText(R.id.adapter_activ_one_content_two,prizeBean.getGoods_name())
                        .setText(R.id.adapter_activ_one_number_two,"中奖人数："+prizeBean.getNum())
                        .setText(R.id.adapter_activ_one_money_two,"价值："+prizeBean.getSale_price()+"元");
            }else if (i == 2){
                // Slot three is the last slot with views; any prize at a higher index matches none
                // of these branches.
                helper.setImageSync(R.id.adapter_activ_one_icon_three,mContext, ImageUrlHelper.getRealImageUrl(prizeBean.getDefault_image()))
                        .setText(R.id.adapter_activ_one_content_three,prizeBean.getGoods_name())
                        .setText(R.id.adapter_activ_one_number_three,"中奖人数："+prizeBean.getNum())
                        .setText(R.id.adapter_activ_one_money_three,"价值："+prizeBean.getSale_price()+"元");
            }
        }
    }
}
