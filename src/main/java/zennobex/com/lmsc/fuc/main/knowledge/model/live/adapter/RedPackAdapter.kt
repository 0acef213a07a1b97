/*
 * Labels each red packet row with the sender's name followed by "的红包", and a null name is printed
 * as "null" by the template.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.live.adapter

import zennobex.com.lmsc.R
import zennobex.com.lmsc.common.bean.MsgRedPacket
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder

class RedPackAdapter (layoutResId: Int) : BaseQuickAdapter<MsgRedPacket, BaseViewHolder>(layoutResId){

    override fun convert(helper: BaseViewHolder, item: MsgRedPacket) {
        helper.setText(R.id.v_red_packet,"${item.name}的红包")

    }
}
