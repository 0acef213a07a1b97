/*
 * Lists music names with a single selection marker; tapping a row passes its content to click and
 * moves the marker to that row.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.live.adapter

import android.view.View

import zennobex.com.lmsc.R
import zennobex.com.lmsc.fuc.main.mine.model.mylive.music.MusicModel
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder

class MusicAdapter (layoutResId: Int) :zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter<MusicModel.DataEntity.ListEntity, BaseViewHolder> (layoutResId){

    /**
     * -1 matches no bound row, so no marker shows until the first tap.
     */
    var selectPosition=-1
    override fun convert(helper: BaseViewHolder, item: MusicModel.DataEntity.ListEntity) {
        helper.setText(R.id.v_name,item.name)
        helper.setVisible(R.id.v_select,selectPosition==helper.adapterPosition)

        helper.setOnClickListener(R.id.v_item,View.OnClickListener {
            click(item.content)
            selectPosition=helper.adapterPosition
            // A full refresh is needed so the previously selected row also rebinds and hides its
            // marker.
            notifyDataSetChanged()
        })
    }

    var click :(String)->Unit ={}
}
