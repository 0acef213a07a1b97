/*
 * Lists the comments of one audio item in a paged, pull-to-refresh list and lets the user like
 * them, reply to them or add new ones. Pages are fetched through CommentsPresenter.loadData with
 * mPage. requestSuccess replaces the list on a first load or appends to it on a load-more, and it
 * advances mPage only when a non-empty page arrives. A first page of 20 or more items turns
 * load-more on, and any shorter page ends it. Tapping a row opens CommentDetailActivity for that
 * comment; any response that is not a CommentsModel, such as a like or post result, resets to page
 * 1 and reloads after 200 ms.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.comments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.knowledge.widget.SpacesItemDecoration;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseSwipeRefreshActivity;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.utils.DisplayUtil;
import zennobex.com.lmsc.widget.InputPopup;

/**
 * 所有评论
 */
public class CommentsActivity extends BaseSwipeRefreshActivity<CommentsPresenter, BaseModel,
        CommentsModel.DataBean.ListBeanX> implements InputPopup.InputContentInterface {

    @BindView(R.id.root_view)
    LinearLayout root_view;

    /**
     * The audio id from the intent, used for listing and posting and passed on to the detail
     * screen as audio_id.
     */
    private String mId;
    /**
     * An empty parent id posts a top-level comment; a row's reply button sets it to that comment's
     * id.
     */
    private String mPId = "";
    private InputPopup mInputPopup;
    private Handler mHandler = new Handler();

    @Override
    protected BaseQuickAdapter getChildAdapter() {
        return new CommentsAdapter(R.layout.adapter_comments, null);
    }

    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected Object getChildView() {
        return R.layout.activity_comments;
    }

    @Override
    protected CommentsPresenter getChildPresenter() {
        return new CommentsPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mInputPopup = new InputPopup(this, root_view);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The lines below use mRecyclerView, mPresenter and mPage, which come from the base class.
        super.initData(savedInstanceState);
        mId = getIntent().getStringExtra("id");
        int spacingInPixels = DisplayUtil.dip2px(this, 1);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
        // The first page uses the full progress style; later reloads use VIEW.
        mPresenter.loadData(BasePresenter.ProgressStyle.PROGRESS, BasePresenter.RequestMode.FIRST, mId, mPage);
    }

    @Override
    protected void initListener() {
        mInputPopup.setOnInputContentInterface(this);
        mChildAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder holder, int position) {
                CommentsModel.DataBean.ListBeanX bean = (CommentsModel.DataBean.ListBeanX)adapter.getData().get(position);
                Intent intent = new Intent(CommentsActivity.this, CommentDetailActivity.class);
                // The detail screen needs both the comment id and the audio id.
                intent.putExtra("id", bean.getId());
                intent.putExtra("audio_id", mId);
                startActivity(intent);
            }
        });
        mChildAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommentsModel.DataBean.ListBeanX bean = (CommentsModel.DataBean.ListBeanX)adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.praise:
                        // The like's response is not a CommentsModel, so it triggers the delayed
                        // reload from page 1.
                        mPresenter.likes(bean.getId());
                        break;
                    case R.id.reply:
                        mPId = bean.getId();
                        mInputPopup.show();
                        break;
                }
            }
        });
    }

    @OnClick(R.id.comment)
    public void onClick() {
        // Resets the parent id so the popup posts a new top-level comment.
        mPId = "";
        mInputPopup.show();
    }

    @Override
    public void requestSuccess(BaseModel baseModel, BasePresenter.RequestMode requestMode) {
        if (baseModel instanceof CommentsModel) {
            CommentsModel commentsModel = (CommentsModel) baseModel;
            // The title shows the server's total comment count and is refreshed on every list
            // response.
            setToolbar(true, "所有评论 (" + commentsModel.getData().getCount() + ")");
            if (requestMode == BasePresenter.RequestMode.LOADMORE) {
                // A null list on load-more ends paging and leaves mPage unchanged.
                if (commentsModel.getData().getList() == null) {
                    mChildAdapter.loadMoreEnd(false);
                } else {
                    // mPage is the next page to request. If it starts at 1, the first load asks
                    // for page 1 and moves it to 2, so the next load-more asks for page 2.
                    mPage++;
                    mChildAdapter.addData(commentsModel.getData().getList());
                    // Fewer than 20 items counts as the last page. For example, pages of 20 then 7
                    // items loads both and stops; a full 20 keeps load-more on until a short or
                    // null page arrives.
                    if (commentsModel.getData().getList().size() < 20) {
                        mChildAdapter.loadMoreEnd(false);
                    } else {
                        mChildAdapter.loadMoreComplete();
                    }
                }
            } else {
                // Load-more is only hooked up when the first page is full, with 20 or more items.
                if (commentsModel.getData().getList() != null && commentsModel.getData().getList().size() >= 20) {
                    setLoadMoreListener();
                }
                // An empty or null first page leaves mPage as it is and shows the empty view.
                if (commentsModel.getData().getList() == null || commentsModel.getData().getList().size() == 0) {
                    mChildAdapter.setNewData(commentsModel.getData().getList());
                    mChildAdapter.setEmptyView(mEmptyView);
                } else {
                    mPage++;
                    mChildAdapter.setNewData(commentsModel.getData().getList());
                }
            }
        }else {
            // After a like or post, paging restarts at page 1 after 200 ms so counts and new
            // comments show.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPage = 1;
                    mPresenter.loadData(BasePresenter.ProgressStyle.VIEW, BasePresenter.RequestMode.FIRST, mId, mPage);
                }
            }, 200);
        }
    }

    @Override
    public void onInputContentInterface(String inputContent) {
        // Posts to this audio item with parent mPId, which is empty for a top-level comment.
        mPresenter.addComment(mId, inputContent, mPId);
        // Resetting it makes the next send top-level unless a reply button sets it again.
        mPId = "";
    }

    @Override
    protected void onChildRefresh() {
        // Refresh restarts paging; the FIRST-mode response replaces any pages appended so far.
        mPage = 1;
        mPresenter.loadData(BasePresenter.ProgressStyle.VIEW, BasePresenter.RequestMode.FIRST, mId, mPage);
    }

    @Override
    protected void onLoadMore() {
        // Load-more shows no progress; mPage is advanced only in requestSuccess, after a non-empty
        // page arrives.
        mPresenter.loadData(BasePresenter.ProgressStyle.NONE, BasePresenter.RequestMode.LOADMORE, mId, mPage);
    }

    @Override
    protected boolean hasProgressStyle() {
        return true;
    }
}
