/*
 * Lists ExcuseListModel entries with a circular avatar and a nickname. A tap on v_relieve reports
 * the tapped row's position through click, and the default click does nothing.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.live.adapter

import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide

import jp.wasabeef.glide.transformations.CropCircleTransformation

import zennobex.com.lmsc.R
import zennobex.com.lmsc.fuc.main.knowledge.model.live.bean.ExcuseListModel
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder

class LiveUserManagerAdapter(layoutResId: Int) : BaseQuickAdapter<ExcuseListModel.DataBean.ListBean, BaseViewHolder>(layoutResId){

    var click : (Int)->Unit={}
    override fun convert(helper: BaseViewHolder, item: ExcuseListModel.DataBean.ListBean) {

        Glide.with(mContext).load(ImageUrlHelper.getRealImageUrl(item.header))
                .bitmapTransform(CropCircleTransformation(mContext)).into(helper.getView<ImageView>(R.id.v_icon))

        helper.setText(R.id.v_name,item.nickname)

        helper.setOnClickListener(R.id.v_relieve, View.OnClickListener {

            // The position is read when the tap happens, not when the row is bound, so it follows
            // later inserts and removals. It is passed on unchanged even when the holder has no
            // position.
            click(helper.adapterPosition)

        })

    }
}
