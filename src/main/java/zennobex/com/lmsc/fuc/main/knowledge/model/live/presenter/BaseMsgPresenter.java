/*
 * Base for presenters that talk to a live room's chat. It keeps a Gson instance and the current
 * user's id and profile. broadcastMsg wraps any string, typically JSON built by a subclass, as a
 * text message and sends it to a chat room conversation through the Rong IM client.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.live.presenter;

import android.util.Log;

import com.google.gson.Gson;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.common.bean.User;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

/**
 * 处理消息的 presenter,所有要跟后台进行聊天通信的 presenter 的基类
 */
public abstract class BaseMsgPresenter<T extends BaseView> extends BaseChildPresenter<T> {

    public Gson mGson = new Gson();
    /**
     * These fields are read once, when the presenter is constructed, so a later login or profile
     * change is not seen by this instance.
     */
    public String userId = MowApplication.getDataManager().mSharedPreferenceUtil.getUserId();

    public User user = MowApplication.getDataManager().mSharedPreferenceUtil.getCurrentUser();

    public BaseMsgPresenter(T baseView) {
        super(baseView);
    }


    /**
     * Fire and forget: success is only logged and errors are dropped. The full content is logged
     * before sending.
     */
    public void broadcastMsg(String chatRoomId, String content) {
        TextMessage textMessage = TextMessage.obtain(content);
        Log.d("lucas", content);
        final Message message = Message.obtain(chatRoomId, Conversation.ConversationType.CHATROOM, textMessage);
        RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                Log.d("LivePresenter", "onSuccess");
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }
        });
    }
}
