/*
 * Routes incoming RongIM messages to the app event bus. setListener registers one global receive
 * listener and hands each message to the handler held by MowApplication. There the message is
 * decoded from its JSON content and matched on its cmd field. The content is then parsed again
 * into the bean for that command and posted through AppBus, so subscribers receive typed objects.
 * removeListener clears the registration by passing null, and the gson field is shared by all of
 * this parsing.
 */
package zennobex.com.lmsc.fuc.main.knowledge.helper

import android.text.TextUtils
import android.util.Log

import com.google.gson.Gson

import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

import zennobex.com.lmsc.common.bean.CloseRoom
import zennobex.com.lmsc.common.bean.IMsgBean
import zennobex.com.lmsc.common.bean.MsgCommon
import zennobex.com.lmsc.common.bean.MsgCommonList
import zennobex.com.lmsc.common.bean.MsgContent
import zennobex.com.lmsc.common.bean.MsgGift
import zennobex.com.lmsc.common.bean.MsgInRoom
import zennobex.com.lmsc.common.bean.MsgJoinList
import zennobex.com.lmsc.common.bean.MsgLike
import zennobex.com.lmsc.common.bean.MsgOutRoom
import zennobex.com.lmsc.common.bean.MsgPPT
import zennobex.com.lmsc.common.bean.MsgRandomWatchNum
import zennobex.com.lmsc.common.bean.MsgRedPacket
import zennobex.com.lmsc.common.bean.MsgSystem
import zennobex.com.lmsc.common.bean.MsgWatchNum
import zennobex.com.lmsc.fuc.MowApplication
import zennobex.com.lmsc.lib.common.bus.AppBus

/**
 *
 *  融云消息Dispatcher
 */
object RongHelper {

    /**
     * Reused for all three parse steps of every message: outer content, command header, then the
     * command-specific bean.
     */
    private val gson = Gson()
    /**
     * 移除消息监听
     */
    fun removeListener() {
        // Passing null clears the listener that setListener installed, so nothing further is
        // dispatched to AppBus from here.
        RongIMClient.setOnReceiveMessageListener(null)
    }

    /**
     * 设置监听
     */
    fun setListener() {
        RongIMClient.setOnReceiveMessageListener(object : RongIMClient.OnReceiveMessageListener {
            override fun onReceived(message: Message, left: Int): Boolean {
                // All decoding and posting happens later on the handler's thread, not inside the
                // callback, so AppBus subscribers run on that thread.
                MowApplication.mHandler.post(object : Runnable {
                    override fun run() {
                        try {
                            // A message without content is dropped.
                            if (message.content == null) return
                            val contentStr = String(message.content.encode())
                            Log.d("MowApplication", "收到广播:" + contentStr)
                            // The encoded bytes hold an outer JSON object whose content field is
                            // itself a JSON string carrying the command.
                            val contentBean = gson.fromJson(String(message.content.encode()), MsgContent::class.java)
                            // A null bean or empty inner content is dropped before cmd is read.
                            if (contentBean == null || TextUtils.isEmpty(contentBean.content)) return
                            val conBean = contentBean.content
                            // Parsed only as IMsgBean to read cmd; the same string is parsed again
                            // below into the bean class that cmd selects.
                            val mBaseMsg = gson.fromJson(conBean, IMsgBean::class.java)
                            // Each known cmd maps to exactly one bean type posted to AppBus;
                            // unknown commands are only logged.
                            when (mBaseMsg.cmd) {
                                "exit" -> {
                                    val msgOutRoom = gson.fromJson(conBean, MsgOutRoom::class.java)
                                    AppBus.getAppBus().post(msgOutRoom)
                                }
                                "enter" -> {
                                    val msgInRoom = gson.fromJson(conBean, MsgInRoom::class.java)
                                    AppBus.getAppBus().post(msgInRoom)
                                }
                                "enter_batch" -> {
                                    val msgJoinList = gson.fromJson(conBean, MsgJoinList::class.java)
                                    AppBus.getAppBus().post(msgJoinList)
                                }
                                "user" -> {
                                    val msgCommon = gson.fromJson(conBean, MsgCommon::class.java)
                                    AppBus.getAppBus().post(msgCommon)
                                }
                                "say_batch"-> {
                                    val msgCommonLit = gson.fromJson(conBean, MsgCommonList::class.java)
                                    AppBus.getAppBus().post(msgCommonLit)
                                }
                                "like" -> {
                                    val msgLike = gson.fromJson(conBean, MsgLike::class.java)
                                    AppBus.getAppBus().post(msgLike)
                                }
                                "gift" -> {
                                    val msgGift = gson.fromJson(conBean, MsgGift::class.java)
                                    AppBus.getAppBus().post(msgGift)
                                }
                                "PPT" -> {
                                    // Rewrites arrays before parsing: an empty array becomes an
                                    // empty string, then every remaining bracket is stripped so a
                                    // one-element array becomes its element, e.g. "page":[]
                                    // becomes "page":"" and "page":["x"] becomes "page":"x".
                                    val msgPPT = gson.fromJson(conBean.replace("[]", "\"\"").replace("[", "").replace("]", ""), MsgPPT::class.java)
                                    AppBus.getAppBus().post(msgPPT)
                                }
                                "system" -> {
                                    val systemMsg = gson.fromJson(conBean, MsgSystem::class.java)
                                    AppBus.getAppBus().post(systemMsg)
                                }
                                "watchNum" -> {
                                    val watchNum = gson.fromJson(conBean, MsgWatchNum::class.java)
                                    AppBus.getAppBus().post(watchNum)
                                }
                                "randomWatchNum" -> {
                                    val randomWatchNum = gson.fromJson(conBean, MsgRandomWatchNum::class.java)
                                    AppBus.getAppBus().post(randomWatchNum)
                                }
                                "redPacket" -> {
                                    val redPacketMess = gson.fromJson(conBean, MsgRedPacket::class.java)
                                    AppBus.getAppBus().post(redPacketMess)
                                }
                                "close" -> {
                                    //关闭房间
                                    val closeRoom = CloseRoom()
                                    // The close payload is not parsed further; only the cmd string
                                    // is carried on a fresh CloseRoom.
                                    closeRoom.cmd = mBaseMsg.cmd
                                    AppBus.getAppBus().post(closeRoom)
                                }
                                else -> Log.d("MowApplication", mBaseMsg.cmd)
                            }
                        } catch (e: Exception) {
                            // Any parse failure, such as malformed JSON, is caught here; each
                            // message runs in its own Runnable, so one bad message does not stop
                            // later ones from being handled.
                            e.printStackTrace()
                        }

                    }
                })
                // Returns false for every message; the dispatch above runs later on the handler
                // whatever this value is.
                return false
            }
        })
    }
}
