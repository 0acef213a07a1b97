/*
 * Builds the private-chat conversation list by combining RongIM's local conversation data with
 * user profiles fetched from the server. messageNotification reads the conversations and records
 * each one's ID, latest message text, send time and unread count in mMap, keyed by target ID. It
 * then sends the joined IDs to ChatListPresenter. requestSuccess fills in nickname, avatar and
 * level from the server reply, pushes the name and avatar into RongIM's user info cache, and shows
 * the merged rows. A refresh runs on resume when the user is logged in, and also whenever a
 * message arrives.
 */
package zennobex.com.lmsc.fuc.main.chat.chatlist;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.fuc.main.chat.info.ChatListModel;
import zennobex.com.lmsc.fuc.main.knowledge.widget.SpacesItemDecoration;
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseFragment;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.widget.SwipeItemLayout;

public class ChatListFragment extends BaseFragment<ChatListPresenter, ChatListModel> {

    @BindView(R.id.mow_recycleView)
    RecyclerView mRecyclerView;

    private View mEmptyView;              //暂无数据显示
    private ChatListAdapter mAdapter;

    /**
     * Conversation data keyed by target ID, written by messageNotification and read by
     * requestSuccess. A row appears only if its entry is in the map when the server reply arrives.
     */
    private Map<String, ChatModel> mMap;

    @Override
    protected int getChildView() {
        return R.layout.fragment_chatlist;
    }


    @Override
    protected ChatListPresenter getChildPresenter() {
        return new ChatListPresenter(this);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.mow_view_pager_no_data,
                (ViewGroup) mRecyclerView.getParent(), false);

        mAdapter = new ChatListAdapter(R.layout.adapter_chatlist, null);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(1));

        mMap = new HashMap<>();

        // Routes touch events through SwipeItemLayout's listener so row swipe gestures are
        // handled.
        mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(mContext));
    }

    @Override
    protected void initListener() {
        RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(Message message, int i) {
                // Every incoming message reloads the whole list, without the login check that
                // onResume applies.
                messageNotification();
                return false;
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<ChatModel> datas = adapter.getData();
                ChatModel chatModel = datas.get(position);

                switch (view.getId()) {
                    case R.id.delete:
                        // The conversation is removed in RongIM without waiting for a result, and
                        // the row is dropped locally at once.
                        RongIM.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, chatModel.id, null);
                        datas.remove(position);
                        mAdapter.notifyDataSetChanged();
                        break;
                    case R.id.item:

                        // Opens RongIM's private chat with this user, titled with the nickname
                        // taken from the server.
                        RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, chatModel.id, chatModel.name);

                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (MowApplication.getDataManager().mSharedPreferenceUtil.hasLogin()) {
            messageNotification();
        }
    }

    private void messageNotification() {
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> list) {
                // A null list shows the empty view and skips the server request. An empty list
                // still sends an empty ID string.
                if (list == null) {
                    mAdapter.setEmptyView(mEmptyView);
                    return;
                }

                StringBuilder builder = new StringBuilder();
                mMap.clear();
                for (int i = 0; i < list.size(); i++) {
                    Conversation conversation = list.get(i);

                    if (i != list.size() - 1) {
                        builder.append(conversation.getTargetId()).append(",");
                    } else {
                        builder.append(conversation.getTargetId());
                    }

                    ChatModel chatModel = new ChatModel();

                    // The latest message is encoded to bytes, read as a JSON string, and its
                    // "content" field becomes the preview. With no latest message, the preview
                    // stays null.
                    JSONObject json = conversation.getLatestMessage() == null ? null
                            : JSONObject.parseObject(new String(conversation.getLatestMessage().encode()));

                    chatModel.id = conversation.getTargetId();
                    if (json != null) {
                        chatModel.signature = json.getString("content");
                    }

                    chatModel.time = conversation.getSentTime();
                    chatModel.number = conversation.getUnreadMessageCount();

                    // A later conversation with the same target ID overwrites the earlier entry.
                    mMap.put(conversation.getTargetId(), chatModel);
                }

                mPresenter.loadData(builder.toString());

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    @Override
    public void requestSuccess(ChatListModel model, BasePresenter.RequestMode mode) {
        List<ChatListModel.DataBean> datas = model.getData();

        List<ChatModel> results = new ArrayList<>();

        // Rows follow the server's order. Server records whose ID has no map entry are skipped,
        // and conversations the server leaves out are not shown.
        for (ChatListModel.DataBean data : datas) {
            ChatModel chatModel = mMap.get(data.getId());
            if (chatModel == null) {
                continue;
            }
            chatModel.name = data.getNickname();
            chatModel.header = data.getHeader();
            chatModel.lv = data.getLv();

            results.add(chatModel);

            Uri uri = Uri.parse(ImageUrlHelper.getRealImageUrl(data.getHeader()));
            // Refreshing the SDK's cache lets RongIM chat screens show the same nickname and
            // avatar, with the avatar path resolved to a full URL.
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(data.getId(), data.getNickname(), uri));

        }

        mAdapter.setNewData(results);
    }

}
