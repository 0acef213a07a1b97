// Stand-in for the Rong Cloud IM kit (io.rong.imkit.RongIM): forwards to the in-process client
// stand-in and opens conversations by the kit's "rong://<package>/conversation/<type>" view Uri.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class RongIM {

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    private static final RongIM INSTANCE = new RongIM();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile RongIMClient.OnReceiveMessageListener sReceiveListener;
    private static Context sContext;

    private final Map<IUnReadMessageObserver, Conversation.ConversationType[]> mObservers = new LinkedHashMap<>();

    static {
        RongIMClient.getInstance().setKitReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(Message message, int left) {
                RongIMClient.OnReceiveMessageListener listener = sReceiveListener;
                boolean handled = listener != null && listener.onReceived(message, left);
                INSTANCE.notifyUnread();
                return handled;
            }
        });
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /**
     * Only keeps the application context; the kit's init also reads the app key from the manifest
     * and initialises the client, which this stub does not do.
     */
    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        sReceiveListener = listener;
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        RongUserInfoManager.getInstance().setUserInfoProvider(provider, isCacheUserInfo);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
    }

    public void disconnect() {
        RongIMClient.getInstance().disconnect();
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        startConversation(context, type, targetId, title, null);
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title,
                                  Bundle bundle) {
        Uri uri = new Uri.Builder().scheme("rong").authority(context.getPackageName())
                .appendPath("conversation").appendPath(type.name().toLowerCase())
                .appendQueryParameter("targetId", targetId).appendQueryParameter("title", title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName());
        if (bundle != null) intent.putExtras(bundle);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId);
        notifyUnread();
        context.startActivity(intent);
    }

    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer,
                                                     Conversation.ConversationType... types) {
        synchronized (mObservers) {
            mObservers.put(observer, types);
        }
        notifyUnread();
    }

    public void getConversationList(RongIMClient.ResultCallback<List<Conversation>> callback) {
        RongIMClient.getInstance().getConversationList(callback);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId,
                                   RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(type, targetId, callback);
        notifyUnread();
    }

    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, callback);
    }

    public void joinChatRoom(String chatRoomId, int defMessageCount, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().joinChatRoom(chatRoomId, defMessageCount, callback);
    }

    public void addToBlacklist(String userId, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().addToBlacklist(userId, callback);
    }

    public void removeFromBlacklist(String userId, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().removeFromBlacklist(userId, callback);
    }

    public void getBlacklist(RongIMClient.GetBlacklistCallback callback) {
        RongIMClient.getInstance().getBlacklist(callback);
    }

    public void getBlacklistStatus(String userId, RongIMClient.ResultCallback<RongIMClient.BlacklistStatus> callback) {
        RongIMClient.getInstance().getBlacklistStatus(userId, callback);
    }

    private void notifyUnread() {
        final Map<IUnReadMessageObserver, Conversation.ConversationType[]> observers;
        synchronized (mObservers) {
            observers = new LinkedHashMap<>(mObservers);
        }
        for (final Map.Entry<IUnReadMessageObserver, Conversation.ConversationType[]> entry : observers.entrySet()) {
            final int count = RongIMClient.getInstance().getUnreadCount(entry.getValue());
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    entry.getKey().onCountChanged(count);
                }
            });
        }
    }
}
