/*
 * Shows a chat contact's profile and lets the user put that contact on or take them off the RongIM
 * blacklist. initView reads the contact id from the "id" intent extra. It then asks the presenter
 * for the profile and asks RongIM for the current blacklist status. The profile comes back later
 * through requestSuccess, which fills the header views. mISBlack mirrors the blacklist state and
 * changes only in RongIM success callbacks, so the blacklist label and the add-or-remove choice in
 * onClick stay in step. Tapping the info view opens LecturerInfoActivity for the same id.
 */
package zennobex.com.lmsc.fuc.main.chat.info;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.utils.GlideUtils;
import zennobex.com.lmsc.fuc.main.chat.info.ChatListModel;
import zennobex.com.lmsc.fuc.main.chat.chatlist.ChatListPresenter;
import zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.LecturerInfoActivity;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseRequestActivity;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

public class InfoActivity extends BaseRequestActivity<ChatListPresenter, ChatListModel> {


    @BindView(R.id.icon)
    CircleImageView mIcon;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.content)
    TextView mContent;
    @BindView(R.id.blacklist)
    TextView mBlacklist;
    @BindView(R.id.grade)
    TextView mGrade;
    private String mId;
    /**
     * Starts false, so until the status callback reports IN_BLACK_LIST a tap on the blacklist view
     * adds the contact. It changes only inside success callbacks, so a failed RongIM call leaves
     * both the flag and the label as they were.
     */
    private boolean mISBlack;

    @Override
    protected Object getChildView() {
        return R.layout.activity_info;
    }


    @Override
    protected ChatListPresenter getChildPresenter() {
        return new ChatListPresenter(this);
    }


    @Override
    protected void initView(final Bundle savedInstanceState) {
        mId = getIntent().getStringExtra("id");
        // The profile request and the blacklist query run independently, and their results may
        // arrive in either order.
        mPresenter.loadData(mId);

        RongIM.getInstance().getBlacklistStatus(mId, new RongIMClient.ResultCallback<RongIMClient.BlacklistStatus>() {
            @Override
            public void onSuccess(RongIMClient.BlacklistStatus blacklistStatus) {
                // Only the blacklisted case changes anything; any other status keeps the layout's
                // default label and leaves the flag false.
                if(blacklistStatus.equals(RongIMClient.BlacklistStatus.IN_BLACK_LIST)){
                    mBlacklist.setText("移除黑名单");
                    mISBlack=true;
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });

    }

    @OnClick({R.id.blacklist, R.id.info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.blacklist:
                // The branch follows the last confirmed state: true removes and false adds. Each
                // success flips the label and the flag together.
                if(mISBlack){
                    RongIM.getInstance().removeFromBlacklist(mId, new RongIMClient.OperationCallback() {
                        @Override
                        public void onSuccess() {
                            mBlacklist.setText("加入黑名单");
                            mISBlack=false;
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });
                }else {
                    RongIM.getInstance().addToBlacklist(mId, new RongIMClient.OperationCallback() {
                        @Override
                        public void onSuccess() {
                            mBlacklist.setText("移除黑名单");
                            mISBlack=true;
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });
                }

                break;
            case R.id.info:
                Intent intent = new Intent(this, LecturerInfoActivity.class);
                // The same contact id is passed on under the key "seller_uid", the key the
                // lecturer screen is opened with elsewhere too.
                intent.putExtra("seller_uid", mId);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void requestSuccess(ChatListModel model, BasePresenter.RequestMode requestMode) {
        // With an empty data list the toolbar and views stay unfilled; otherwise only the first
        // entry is shown.
        if (model.getData().isEmpty()) {
            return;
        }
        ChatListModel.DataBean data = model.getData().get(0);
        setToolbar(true, data.getNickname(), R.mipmap.chat_info);
        GlideUtils.setImageUrl(this, data.getHeader(), mIcon);
        mName.setText(data.getNickname());
        mContent.setText(data.getSummary());
        mGrade.setText(data.getLv());
    }
}
