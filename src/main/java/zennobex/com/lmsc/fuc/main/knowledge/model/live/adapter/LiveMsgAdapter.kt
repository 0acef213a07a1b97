/*
 * Renders one live-room chat line from a MsgCommon. A "welcome" item toggles v_view1 and v_view2
 * one way. Every other type toggles them the opposite way, sets the level, and builds one styled
 * line through setNameAndMsg, whose wording depends on type: enter, gift, red packet, like, or
 * name plus text for anything else.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.live.adapter

import android.text.Html
import android.text.TextUtils

import zennobex.com.lmsc.R
import zennobex.com.lmsc.common.bean.MsgCommon
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder

class LiveMsgAdapter(layoutResId: Int) :zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter<MsgCommon, BaseViewHolder> (layoutResId){
    override fun convert(helper: BaseViewHolder, item: MsgCommon) {
        if(item.type=="welcome"){
            helper.setGone(R.id.v_view1,false)
            helper.setGone(R.id.v_view2,true)
        }else{
            helper.setGone(R.id.v_view1,true)
            helper.setGone(R.id.v_view2,false)
            helper.setText(R.id.v_level, item.lv.toString())

            // An "enter" with a non-empty vip skips to the VIP greeting. Every other case,
            // including "enter" with an empty vip, goes through the per-type wording.
            if(TextUtils.isEmpty(item.vip)||item.type!="enter"){
                if(item.type=="enter"){
                    helper.setNameAndMsg(item.name,"进入直播间",R.color.vip_enter_text)
                }else if(item.type=="gift"){
                    val msgGift = item.mMsgGift
                    val name = msgGift.name
                    val giftName = msgGift.giftName
                    // The string template writes a null name as the text "null".
                    helper.setNameAndMsg("$name"+"送了"+giftName+"x"+msgGift.giftNum,"",R.color.white)
                }else if(item.type=="red"){
                    val mMsgRedPacket = item.mMsgRedPacket
                    val name = mMsgRedPacket.name
                    helper.setNameAndMsg("$name"+"发了一个红包","",R.color.white)
                }
                else if(item.type=="like"){
                    helper.setNameAndMsg(item.name+"喜欢了主播！","",R.color.white)
                }
                else{
                    helper.setNameAndMsg(item.name+":",item.text,R.color.white)
                }
            }else{
                helper.setNameAndMsg(item.vip+" "+item.name,"来捧场了，欢迎！",R.color.vip_enter_text)
            }
        }
    }
    /**
     * The name is drawn in the fixed colour #FFD88C and the message in the given colour resource,
     * both HTML-escaped before they go inside the font tags. A null part is left out, while an
     * empty string still adds an empty tag.
     */
    fun BaseViewHolder.setNameAndMsg(name:String?=null, msg:String?=null, msgColor:Int){
       val stringBuilder = StringBuilder()
        name?.let {
            stringBuilder.append("<font color=\'#FFD88C\'>${TextUtils.htmlEncode(name)}</font>")
        }
        msg?.let {
            // The colour resource is resolved to its int value and written into the colour
            // attribute as it is.
            stringBuilder.append("<font color=\'${mContext.resources.getColor(msgColor)}\'>${TextUtils.htmlEncode(msg)}</font>")
        }
        setText(R.id.v_msg, Html.fromHtml(stringBuilder.toString()))

    }
}
