/*
 * Shows one comment with its replies and lets the user like it, reply to it, or reply to one of
 * its replies. initData reads the comment id and audio id from the intent and asks
 * CommentsPresenter for the details. requestSuccess then fills the header views and hands the
 * reply list to CommentsDetailsAdapter. The reply target is kept in mPId: the header's reply and
 * comment buttons set it to the comment's own id, a reply row's reply button sets it to that
 * reply's id, and the input popup's callback sends it with the text and then clears it. Any
 * response that is not a CommentDetailsModel, such as a like or a new comment, schedules a fresh
 * detail request 200 ms later so the screen reloads.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.comments;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.utils.GlideUtils;
import zennobex.com.lmsc.fuc.main.knowledge.widget.SpacesItemDecoration;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseRequestActivity;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.utils.DisplayUtil;
import zennobex.com.lmsc.widget.InputPopup;

/**
 * 评论详情
 */
public class CommentDetailActivity extends BaseRequestActivity<CommentsPresenter, BaseModel> implements InputPopup.InputContentInterface {

    @BindView(R.id.icon)
    ImageView mIcon;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.content)
    TextView mContent;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.reply)
    TextView mReply;
    @BindView(R.id.praise)
    CheckBox mPraise;
    @BindView(R.id.number)
    TextView mNumber;
    @BindView(R.id.reply_number)
    TextView mReplyNumber;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.root_view)
    LinearLayout root_view;

    /**
     * Built on root_view, so root_view must already be bound when initView runs.
     */
    private InputPopup mInputPopup;
    /**
     * mId is the comment shown and mAudio_id the audio it belongs to; mPId is the parent id for
     * the next post, set just before the popup opens.
     */
    private String mId, mAudio_id, mPId;
    private CommentsDetailsAdapter mAdapter;
    /**
     * Created with the activity, so the delayed reloads below run on this handler's thread.
     */
    private Handler mHandler = new Handler();

    @Override
    protected Object getChildView() {
        return R.layout.activity_comment_detail;
    }

    @Override
    protected CommentsPresenter getChildPresenter() {
        return new CommentsPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true, "评论详情");
        mInputPopup = new InputPopup(this, root_view);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mId = getIntent().getStringExtra("id");
        mAudio_id = getIntent().getStringExtra("audio_id");
        // requestSuccess calls mAdapter.setNewData, so the adapter set up below must exist before
        // any response is delivered.
        mPresenter.commentDetails(mId, mAudio_id);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the reply list arrives in requestSuccess. It reuses the row layout
        // of the full comment list.
        mAdapter = new CommentsDetailsAdapter(R.layout.adapter_comments, null);
        mRecycleView.setAdapter(mAdapter);
        // A 1 dp gap between rows, converted to pixels for the decoration.
        int spacingInPixels = DisplayUtil.dip2px(this, 1);
        mRecycleView.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
    }

    @Override
    protected void initListener() {
        mInputPopup.setOnInputContentInterface(this);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which is the reply list from the
                // last detail response.
                CommentDetailsModel.DataBean.ReplyBean.ListBean bean = (CommentDetailsModel.DataBean.ReplyBean.ListBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.reply:
                        // Replying to a reply sends that reply's id as the parent.
                        mPId = bean.getId();
                        mInputPopup.show();
                        break;
                }
            }
        });
    }

    @OnClick({R.id.reply, R.id.praise, R.id.comment})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.reply:
                mPId = mId;
                mInputPopup.show();
                break;
            case R.id.praise:
                // The like targets the shown comment; the new count and checkbox state come from
                // the reload that the like's response triggers.
                mPresenter.likes(mId);
                break;
            case R.id.comment:
                // The comment button replies to the main comment, whose id is mId, so it works
                // before the detail request succeeds.
                mPId = mId;
                mInputPopup.show();
                break;
        }
    }

    private CommentDetailsModel.DataBean mBean;

    @Override
    public void requestSuccess(BaseModel baseModel, BasePresenter.RequestMode requestMode) {
        // Detail responses fill the screen; every other response reaches the else branch.
        if (baseModel instanceof CommentDetailsModel) {
            mBean = ((CommentDetailsModel) baseModel).getData();
            GlideUtils.setImageUrl(CommentDetailActivity.this, mBean.getHeader(), mIcon);
            mName.setText(mBean.getNickname());
            mContent.setText(mBean.getComment());
            mTime.setText(mBean.getCreated_at());
            mNumber.setText(mBean.getLikes() + "");
            // Shows the reply count from the server, not the size of the list.
            mReplyNumber.setText("全部回复 (" + mBean.getReply().getCount() + ")");
            // Only the value 1 checks the praise box; any other value leaves it unchecked.
            mPraise.setChecked(mBean.getHas_likes() == 1);
            mAdapter.setNewData(mBean.getReply().getList());
        }else {
            // Waits 200 ms, then reloads the details so the new like count or reply shows.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.commentDetails(mId, mAudio_id);
                }
            }, 200);
        }
    }

    @Override
    public void onInputContentInterface(String content) {
        // mPId holds the comment id or a reply id, depending on which button opened the popup.
        mPresenter.addComment(mAudio_id, content, mPId);
        // Cleared after each send; every path that opens the popup sets it again first.
        mPId = "";
    }

}
