// Stand-in for the Rong Cloud IM conversation record (io.rong.imlib.model.Conversation).
package io.rong.imlib.model;

public class Conversation {

    /**
     * Only two types exist here; the SDK's enum also has group, discussion, system and other
     * types.
     */
    public enum ConversationType {
        PRIVATE, CHATROOM
    }

    private final ConversationType mConversationType;
    private final String mTargetId;
    private MessageContent mLatestMessage;
    private long mSentTime;
    private int mUnreadMessageCount;

    public Conversation(ConversationType type, String targetId) {
        mConversationType = type;
        mTargetId = targetId;
    }

    public ConversationType getConversationType() {
        return mConversationType;
    }

    public String getTargetId() {
        return mTargetId;
    }

    public MessageContent getLatestMessage() {
        return mLatestMessage;
    }

    public void setLatestMessage(MessageContent latestMessage) {
        mLatestMessage = latestMessage;
    }

    public long getSentTime() {
        return mSentTime;
    }

    public void setSentTime(long sentTime) {
        mSentTime = sentTime;
    }

    public int getUnreadMessageCount() {
        return mUnreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        mUnreadMessageCount = unreadMessageCount;
    }
}
