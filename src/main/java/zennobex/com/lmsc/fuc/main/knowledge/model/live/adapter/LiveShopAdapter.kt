/*
 * Binds product cards for the live room: an image with rounded corners, a name and a price. The
 * close and buy buttons forward to callbacks the host assigns, and both callbacks do nothing until
 * assigned.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.live.adapter

import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import net.lucode.hackware.magicindicator.buildins.UIUtil

import zennobex.com.lmsc.R
import zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.LecturerInfoModel
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder

class LiveShopAdapter(layoutResId: Int) :zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter<LecturerInfoModel.DataBean.GoodsBean.ListBeanX, BaseViewHolder> (layoutResId){

    override fun convert(helper: BaseViewHolder, item: LecturerInfoModel.DataBean.GoodsBean.ListBeanX) {
        // The corner radius of 10 dp is converted to pixels, and the margin is 0.
        Glide.with(mContext).load(ImageUrlHelper.getRealImageUrl(item.default_image)).bitmapTransform(RoundedCornersTransformation(mContext,UIUtil.dip2px(mContext,10),0)).into(helper.getView<ImageView>(R.id.v_icon))
        helper.setText(R.id.v_name,item.name)
        helper.setText(R.id.v_money,"￥${item.sale_price}")

        // The listeners are set again on each bind, so the buy lambda always captures the item
        // currently shown in this row.
        helper.setOnClickListener(R.id.v_close,View.OnClickListener {
            onShopClose.invoke()
        })
        helper.setOnClickListener(R.id.v_play,View.OnClickListener {


            onShopBuy.invoke(item)
        })

    }
    /**
     * These are no-op defaults, so a tap before the host assigns a callback has no effect.
     */
    var onShopClose :()->Unit ={

    }
    var onShopBuy :(LecturerInfoModel.DataBean.GoodsBean.ListBeanX)->Unit ={}
}
