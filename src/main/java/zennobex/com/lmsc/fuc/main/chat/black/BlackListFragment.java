/*
 * Shows the users the current account has blocked in the RongIM chat SDK, and lets the user
 * unblock them. On every resume it fetches the blocklist IDs from RongIM, joins them into one
 * comma-separated string and asks ChatListPresenter for their profiles. requestSuccess then
 * replaces the adapter's rows with the returned records. Unblocking shows a confirm prompt and
 * then calls RongIM, and the row is removed only once RongIM reports success. Tapping a row opens
 * that user's profile page.
 */
package zennobex.com.lmsc.fuc.main.chat.black;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.chat.chatlist.ChatListPresenter;
import zennobex.com.lmsc.fuc.main.chat.info.ChatListModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.LecturerInfoActivity;
import zennobex.com.lmsc.fuc.main.knowledge.widget.SpacesItemDecoration;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseFragment;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.widget.CustomProgress;

/**
 * 黑名单列表
 */

public class BlackListFragment extends BaseFragment<ChatListPresenter, ChatListModel> {

    @BindView(R.id.mow_recycleView)
    RecyclerView mRecyclerView;

    private View mEmptyView;              //暂无数据显示
    private BlackAdapter mAdapter;

    private CustomProgress mDeleteProgress;

    /**
     * Holds the comma-separated ID list sent to the presenter. It is reset to empty before each
     * fetch because the loop appends to it.
     */
    private String mIds = "";

    @Override
    protected ChatListPresenter getChildPresenter() {
        return new ChatListPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mDeleteProgress = new CustomProgress(mContext);
        mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.mow_view_pager_no_data,
                (ViewGroup) mRecyclerView.getParent(), false);

        // The adapter starts with no data; rows arrive later through setNewData in requestSuccess.
        mAdapter = new BlackAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(1));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is fetched again every time the fragment returns to the foreground.
        messageNotification();
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The row's record and position are captured here and used later by the confirm
                // callback, after the prompt closes.
                final ChatListModel.DataBean data = (ChatListModel.DataBean) adapter.getData().get(position);

                // The prompt asks whether to unblock the user. The first listener only closes it;
                // the second closes it and performs the unblock.
                mDeleteProgress.show("是否取消拉黑", "提示", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mDeleteProgress.dismiss();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                mDeleteProgress.dismiss();

                                // The SDK call takes the user's ID. The row is removed only in
                                // onSuccess, so a failure leaves the list unchanged.
                                RongIM.getInstance().removeFromBlacklist(data.getId(), new RongIMClient.OperationCallback() {
                                    @Override
                                    public void onSuccess() {
                                        //移除该数据
                                        mAdapter.remove(position);
                                    }

                                    @Override
                                    public void onError(RongIMClient.ErrorCode errorCode) {

                                    }
                                });
                            }
                        },
                        false, null);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder baseViewHolder, int position) {
                // Opens the profile screen, passing the user ID under the "seller_uid" extra.
                ChatListModel.DataBean chatModel = (ChatListModel.DataBean) adapter.getData().get(position);
                Intent intent = new Intent(mContext, LecturerInfoActivity.class);
                intent.putExtra("seller_uid", chatModel.getId());
                startActivity(intent);
            }
        });
    }

    private void messageNotification() {
        RongIM.getInstance().getBlacklist(new RongIMClient.GetBlacklistCallback() {
            @Override
            public void onSuccess(String[] strings) {

                // A null result shows the empty view and skips the server request. An empty array
                // instead produces an empty ID string, which is still sent.
                if (strings == null) {
                    mAdapter.setEmptyView(mEmptyView);
                    return;
                }

                mIds = "";
                // Every ID except the last is followed by a comma, so ["a","b","c"] becomes
                // "a,b,c".
                for (int i = 0; i < strings.length; i++) {
                    if (i != strings.length - 1) {
                        mIds += strings[i] + ",";
                    } else {
                        mIds += strings[i];
                    }
                }

                mPresenter.loadData(mIds);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });

    }

    @Override
    public void requestSuccess(ChatListModel model, BasePresenter.RequestMode mode) {
        // The server's records replace the whole list, in the order the server returns them.
        mAdapter.setNewData(model.getData());
    }

    @Override
    protected int getChildView() {
        return R.layout.fragment_chatlist;
    }

}
