// Stand-in for the Rong Cloud IM message envelope (io.rong.imlib.model.Message).
package io.rong.imlib.model;

/**
 * Holds only target, type, content and sender; the SDK's message also carries ids, direction and
 * timestamps.
 */
public class Message {

    private String mTargetId;
    private Conversation.ConversationType mConversationType;
    private MessageContent mContent;
    private String mSenderUserId;

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message message = new Message();
        message.mTargetId = targetId;
        message.mConversationType = type;
        message.mContent = content;
        return message;
    }

    public String getTargetId() {
        return mTargetId;
    }

    public Conversation.ConversationType getConversationType() {
        return mConversationType;
    }

    public MessageContent getContent() {
        return mContent;
    }

    public String getSenderUserId() {
        return mSenderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        mSenderUserId = senderUserId;
    }
}
