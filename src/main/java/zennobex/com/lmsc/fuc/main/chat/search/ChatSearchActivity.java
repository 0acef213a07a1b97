/*
 * Searches chat users by nickname or ID and shows the results in a paged list that can be
 * refreshed. Tapping a row opens LecturerInfoActivity with that user's id. The cancel view also
 * serves as the search button: its label changes as text is typed, and a tap either closes the
 * screen on empty input or starts a first-page search. The trimmed keyword is stored in the static
 * mSearchName1, which refresh, load-more and SearchAdapter's highlighting all read. requestSuccess
 * advances mPage after each non-empty page and stops paging when fewer than 20 rows arrive.
 */
package zennobex.com.lmsc.fuc.main.chat.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.LecturerInfoActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.search.SearchModel;
import zennobex.com.lmsc.fuc.main.knowledge.widget.SpacesItemDecoration;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseSwipeRefreshActivity;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

public class ChatSearchActivity extends BaseSwipeRefreshActivity<ChatSearchPresenter, SearchModel, SearchModel.DataBean.ListBean> implements TextWatcher, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.search_name)
    EditText mSearchName;
    @BindView(R.id.cancel)
    TextView mCancel;

    /**
     * Static so SearchAdapter can read the keyword for highlighting. It holds the text from the
     * last search tap, not the live contents of the edit field.
     */
    public static String mSearchName1;


    @Override
    protected Object getChildView() {
        return R.layout.activity_chat_search;
    }

    @Override
    protected ChatSearchPresenter getChildPresenter() {
        return new ChatSearchPresenter(this);
    }

    @Override
    protected void initView(final Bundle savedInstanceState) {
        SpacesItemDecoration decoration = new SpacesItemDecoration(1);
        decoration.setExcludeFirst();
        mRecyclerView.addItemDecoration(decoration);
        mSearchName.setHint("请输入昵称或ID");
    }

    @Override
    protected void initListener() {
        mSearchName.addTextChangedListener(this);
        mChildAdapter.setOnItemClickListener(this);
    }


    @OnClick(R.id.cancel)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                // The input is trimmed, so text made only of whitespace counts as empty and closes
                // the screen.
                mSearchName1 = mSearchName.getText().toString().trim();
                if (TextUtils.isEmpty(mSearchName1)) {
                    finish();
                } else {
                    // Page 1 is requested here; after a non-empty result requestSuccess raises
                    // mPage to 2, so the next load-more asks for page 2.
                    mPage = 1;
                    mPresenter.loadData(BasePresenter.ProgressStyle.VIEW, BasePresenter.RequestMode.FIRST, mSearchName1, 1);

                }
                break;
        }
    }


    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the label changes while typing: the cancel label when the field is empty, the
        // search label otherwise. A search starts only on tap.
        mCancel.setText(TextUtils.isEmpty(s) ? "取消" : "搜索");
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder holder, int position) {
        SearchModel.DataBean.ListBean listBean = (SearchModel.DataBean.ListBean) adapter.getData().get(position);
        Intent intent = new Intent(this, LecturerInfoActivity.class);
        intent.putExtra("seller_uid", listBean.getId());
        startActivity(intent);

    }

    @Override
    protected BaseQuickAdapter getChildAdapter() {
        return new SearchAdapter(null);
    }

    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected void onChildRefresh() {
        mPage = 1;
        // Refresh reuses the last tapped keyword, not whatever is currently in the edit field.
        mPresenter.loadData(BasePresenter.ProgressStyle.VIEW, BasePresenter.RequestMode.FIRST, mSearchName1, mPage);
    }

    @Override
    protected void onLoadMore() {
        // mPage already points at the next page, because each successful non-empty page increments
        // it.
        mPresenter.loadData(BasePresenter.ProgressStyle.NONE, BasePresenter.RequestMode.LOADMORE, mSearchName1, mPage);
    }

    @Override
    public void requestSuccess(SearchModel model, BasePresenter.RequestMode requestMode) {
        if (requestMode == BasePresenter.RequestMode.LOADMORE) {
            if (model.getData().getList() == null) {
                // A null list ends paging without changing mPage.
                mChildAdapter.loadMoreEnd(false);
            } else {
                mPage = mPage + 1;
                mChildAdapter.addData(model.getData().getList());

                // Pages hold 20 rows. After a full first page mPage is 2; a load-more that returns
                // 7 rows appends them, sets mPage to 3 and ends loading.
                if (model.getData().getList().size() < 20) {
                    mChildAdapter.loadMoreEnd(false);
                } else {
                    mChildAdapter.loadMoreComplete();
                }
            }
        } else {
            // The load-more listener is attached only when the first page is full, with 20 or more
            // rows.
            if (model.getData().getList() != null && model.getData().getList().size() >= 20) {
                setLoadMoreListener();
            }

            // A null or empty result clears the list and shows the empty view, and mPage stays at
            // 1.
            if (model.getData().getList() == null || model.getData().getList().size() == 0) {
                mChildAdapter.setNewData(model.getData().getList());
                mChildAdapter.setEmptyView(mEmptyView);

            } else {
                mPage = mPage + 1;
                mChildAdapter.setNewData(model.getData().getList());

            }
        }
    }
}
