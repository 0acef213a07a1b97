// Stand-in for the Rong Cloud IM client (io.rong.imlib.RongIMClient): there is no chat server, so a
// connect with a non-empty token succeeds, and a message sent is stamped with its sender (the connected
// user where none is set) and handed in-process to the receive listeners only when that sender is another
// user, never back to its own sender, as the service does; conversations, unread counts, blacklist and
// joined chat rooms are kept in memory.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class RongIMClient {

    public enum ErrorCode {
        NOT_CONNECTED, NOT_IN_CHATROOM, PARAMETER_ERROR
    }

    public enum BlacklistStatus {
        IN_BLACK_LIST, NOT_IN_BLACK_LIST
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public static abstract class GetBlacklistCallback extends ResultCallback<String[]> {
    }

    public static abstract class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTED, DISCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT
        }

        void onChanged(ConnectionStatus status);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static volatile OnReceiveMessageListener sReceiveListener;
    private static volatile ConnectionStatusListener sStatusListener;

    private volatile OnReceiveMessageListener mKitReceiveListener;
    private String mUserId;
    private final Map<String, Conversation> mConversations = new LinkedHashMap<>();
    private final Set<String> mBlacklist = new LinkedHashSet<>();
    private final Set<String> mChatRooms = new HashSet<>();

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        sReceiveListener = listener;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        sStatusListener = listener;
    }

    /**
     * With no server to check the token against, a non-empty token is accepted and stands for the
     * connected user's id.
     */
    public static void connect(final String token, final ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) callback.onTokenIncorrect();
                }
            });
            return;
        }
        synchronized (INSTANCE) {
            INSTANCE.mUserId = token;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                ConnectionStatusListener statusListener = sStatusListener;
                if (statusListener != null) {
                    statusListener.onChanged(ConnectionStatusListener.ConnectionStatus.CONNECTED);
                }
                if (callback != null) callback.onSuccess(token);
            }
        });
    }

    public void disconnect() {
        synchronized (this) {
            mUserId = null;
            mChatRooms.clear();
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                ConnectionStatusListener statusListener = sStatusListener;
                if (statusListener != null) {
                    statusListener.onChanged(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
                }
            }
        });
    }

    /** Wiring for io.rong.imkit.RongIM: the kit's own receive listener, called after the client's. */
    public void setKitReceiveMessageListener(OnReceiveMessageListener listener) {
        mKitReceiveListener = listener;
    }

    /**
     * The push content and push data are ignored here; the service uses them for the notification
     * an offline recipient gets.
     */
    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        final ErrorCode error;
        final boolean own;
        synchronized (this) {
            if (message.getSenderUserId() == null) message.setSenderUserId(mUserId);
            own = TextUtils.equals(message.getSenderUserId(), mUserId);
            if (mUserId == null) {
                error = ErrorCode.NOT_CONNECTED;
            } else if (message.getConversationType() == Conversation.ConversationType.CHATROOM
                    && !mChatRooms.contains(message.getTargetId())) {
                error = ErrorCode.NOT_IN_CHATROOM;
            } else {
                error = null;
            }
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onAttached(message);
                if (error != null) {
                    if (callback != null) callback.onError(message, error);
                    return;
                }
                if (callback != null) callback.onSuccess(message);
                // Blacklist entries never stop delivery in this stub, whereas the service does not
                // deliver messages from a user the receiver has blacklisted.
                receive(message, own);
            }
        });
    }

    /**
     * A sent message becomes its conversation's latest (chat-room messages keep no conversation); only
     * one from another user counts as unread and reaches the receive listeners.
     */
    private void receive(Message message, boolean own) {
        if (message.getConversationType() != Conversation.ConversationType.CHATROOM) {
            synchronized (this) {
                String key = message.getConversationType() + "/" + message.getTargetId();
                Conversation conversation = mConversations.remove(key);
                if (conversation == null) {
                    conversation = new Conversation(message.getConversationType(), message.getTargetId());
                }
                conversation.setLatestMessage(message.getContent());
                // The time is the local clock when the message is handled, not the server's sent
                // time as the service reports it.
                conversation.setSentTime(System.currentTimeMillis());
                if (!own) conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
                mConversations.put(key, conversation);
            }
        }
        if (own) return;
        OnReceiveMessageListener listener = sReceiveListener;
        // The left count is always 0 here; the service passes how many messages of the current
        // batch are still to come.
        if (listener != null) listener.onReceived(message, 0);
        OnReceiveMessageListener kitListener = mKitReceiveListener;
        if (kitListener != null) kitListener.onReceived(message, 0);
    }

    public void getConversationList(final ResultCallback<List<Conversation>> callback) {
        final List<Conversation> list;
        synchronized (this) {
            list = new ArrayList<>(mConversations.values());
        }
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                return Long.compare(b.getSentTime(), a.getSentTime());
            }
        });
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(list.isEmpty() ? null : list);
            }
        });
    }

    public void removeConversation(Conversation.ConversationType type, String targetId,
                                   final ResultCallback<Boolean> callback) {
        final boolean removed;
        synchronized (this) {
            removed = mConversations.remove(type + "/" + targetId) != null;
        }
        if (callback != null) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(removed);
                }
            });
        }
    }

    /** Wiring for io.rong.imkit.RongIM: total unread count over the given conversation types. */
    public synchronized int getUnreadCount(Conversation.ConversationType... types) {
        int count = 0;
        for (Conversation conversation : mConversations.values()) {
            for (Conversation.ConversationType type : types) {
                if (conversation.getConversationType() == type) count += conversation.getUnreadMessageCount();
            }
        }
        return count;
    }

    /** Wiring for io.rong.imkit.RongIM: opening a conversation reads its messages. */
    public synchronized void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        Conversation conversation = mConversations.get(type + "/" + targetId);
        if (conversation != null) conversation.setUnreadMessageCount(0);
    }

    /**
     * The default message count is ignored; the service fetches that many recent chat-room
     * messages on joining, and none are delivered here.
     */
    public void joinChatRoom(String chatRoomId, int defMessageCount, OperationCallback callback) {
        ErrorCode error;
        synchronized (this) {
            if (mUserId == null) {
                error = ErrorCode.NOT_CONNECTED;
            } else if (TextUtils.isEmpty(chatRoomId)) {
                error = ErrorCode.PARAMETER_ERROR;
            } else {
                mChatRooms.add(chatRoomId);
                error = null;
            }
        }
        report(callback, error);
    }

    public void addToBlacklist(String userId, OperationCallback callback) {
        ErrorCode error;
        synchronized (this) {
            error = mUserId == null ? ErrorCode.NOT_CONNECTED : null;
            if (error == null) mBlacklist.add(userId);
        }
        report(callback, error);
    }

    public void removeFromBlacklist(String userId, OperationCallback callback) {
        ErrorCode error;
        synchronized (this) {
            error = mUserId == null ? ErrorCode.NOT_CONNECTED : null;
            if (error == null) mBlacklist.remove(userId);
        }
        report(callback, error);
    }

    public void getBlacklist(final GetBlacklistCallback callback) {
        final ErrorCode error;
        final String[] ids;
        synchronized (this) {
            error = mUserId == null ? ErrorCode.NOT_CONNECTED : null;
            ids = mBlacklist.toArray(new String[0]);
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) callback.onError(error);
                else callback.onSuccess(ids.length == 0 ? null : ids);
            }
        });
    }

    public void getBlacklistStatus(String userId, final ResultCallback<BlacklistStatus> callback) {
        final ErrorCode error;
        final boolean in;
        synchronized (this) {
            error = mUserId == null ? ErrorCode.NOT_CONNECTED : null;
            in = mBlacklist.contains(userId);
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) callback.onError(error);
                else callback.onSuccess(in ? BlacklistStatus.IN_BLACK_LIST : BlacklistStatus.NOT_IN_BLACK_LIST);
            }
        });
    }

    private static void report(final OperationCallback callback, final ErrorCode error) {
        if (callback == null) return;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) callback.onError(error);
                else callback.onSuccess();
            }
        });
    }
}
