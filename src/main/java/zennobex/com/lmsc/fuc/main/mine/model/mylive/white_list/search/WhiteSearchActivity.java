/*
 * Searches users by nickname or ID and lets the user add or remove each result from a whitelist
 * scoped by the type and t_id intent extras. Typed text is debounced and passed to
 * WhiteSearchPresenter. Its responses come back through requestSuccess, which fills or extends the
 * list in pages of 20. The current keyword is kept in the static mKeyword, which
 * WhiteSearchAdapter reads while binding rows to highlight matches, so it is set before each
 * search is sent.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.white_list.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.knowledge.widget.SpacesItemDecoration;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseSwipeRefreshActivity;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

public class WhiteSearchActivity extends BaseSwipeRefreshActivity<WhiteSearchPresenter, BaseModel, WhiteSearchModel.DataBean> implements BaseQuickAdapter.OnItemChildClickListener {


    @BindView(R.id.search_name)
    EditText mSearchName;
    private String mType;
    private String mT_id;

    /**
     * Shared with WhiteSearchAdapter for highlighting; it is overwritten on every debounced text
     * change, including with the empty string.
     */
    public static String mKeyword;


    @Override
    protected Object getChildView() {
        return R.layout.activity_white_search;
    }

    @Override
    protected WhiteSearchPresenter getChildPresenter() {
        return new WhiteSearchPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true, "添加白名单");
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(1);
        spacesItemDecoration.setExcludeFirst();
        mRecyclerView.addItemDecoration(spacesItemDecoration);
        mSearchName.setHint("请输入昵称或ID");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Intent data = getIntent();
        mType = data.getStringExtra("type");
        mT_id = data.getStringExtra("t_id");
        // skip(1) drops the current-text value that RxTextView emits on subscription, so opening
        // the screen starts no search. debounce emits only after 500 ms without typing, and it
        // emits on a background scheduler, so observeOn moves work to the main thread before the
        // adapter is touched.
        RxTextView.textChanges(mSearchName).
                skip(1).
                debounce(500, TimeUnit.MILLISECONDS).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        mKeyword = charSequence.toString();
                        // An empty box clears the list locally and sends no request.
                        if (TextUtils.isEmpty(mKeyword)) {
                            mChildAdapter.getData().clear();
                            mChildAdapter.notifyDataSetChanged();
                            return;
                        }
                        // Resets paging so each new keyword starts at page 1; requestSuccess
                        // advances mPage after a non-empty result.
                        mPage = 1;
                        mPresenter.loadData(BasePresenter.ProgressStyle.VIEW, BasePresenter.RequestMode.FIRST, mKeyword, mType, mT_id, 1);

                    }
                });
    }

    @Override
    protected void initListener() {
        mChildAdapter.setOnItemChildClickListener(this);
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Flips the row's white flag (0 becomes 1, any other value becomes 0) before the server
        // answers, then sends the save; the adapter derives the button label from this flag.
        List<WhiteSearchModel.DataBean> data = adapter.getData();
        WhiteSearchModel.DataBean dataBean = data.get(position);
        dataBean.setWhite(dataBean.getWhite() == 0 ? 1 : 0);
        mPresenter.whiteSave(mT_id, mType, dataBean.getId());
        // Putting the item back at the same position and calling setNewData redraws the row with
        // its new label.
        data.remove(position);
        data.add(position, dataBean);
        mChildAdapter.setNewData(data);
    }

    @Override
    protected BaseQuickAdapter getChildAdapter() {
        return new WhiteSearchAdapter(null);
    }

    @Override
    protected RecyclerView.LayoutManager getChildManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected void onChildRefresh() {
        mPage = 1;
        mPresenter.loadData(BasePresenter.ProgressStyle.VIEW, BasePresenter.RequestMode.FIRST, mKeyword, mType, mT_id, mPage);
    }

    @Override
    protected void onLoadMore() {
        // Uses mPage as advanced by earlier successful loads, and shows no progress indicator.
        mPresenter.loadData(BasePresenter.ProgressStyle.NONE, BasePresenter.RequestMode.LOADMORE, mKeyword, mType, mT_id, mPage);
    }

    @Override
    public void requestSuccess(BaseModel data, BasePresenter.RequestMode mode) {
        // Only WhiteSearchModel responses are handled, so a whiteSave reply of any other type is
        // ignored here.
        if (data instanceof WhiteSearchModel) {
            WhiteSearchModel whiteSearchModel = (WhiteSearchModel) data;
            // Load more: a null list ends paging. Otherwise the items are appended and mPage
            // advances, and fewer than 20 items also ends paging. For example, 7 items are
            // appended, mPage goes from 2 to 3, and loadMoreEnd is called.
            if (mode == BasePresenter.RequestMode.LOADMORE) {
                if (whiteSearchModel.getData() == null) {
                    mChildAdapter.loadMoreEnd(false);
                } else {
                    mPage++;
                    mChildAdapter.addData(whiteSearchModel.getData());
                    if (whiteSearchModel.getData().size() < 20) {
                        mChildAdapter.loadMoreEnd(false);
                    } else {
                        mChildAdapter.loadMoreComplete();
                    }
                }
            } else {
                // First load or refresh: load more is enabled only when at least 20 items came
                // back. For example, 20 items move mPage from 1 to 2 and install the listener,
                // while 5 items remove it.
                if (whiteSearchModel.getData() != null && whiteSearchModel.getData().size() >= 20) {
                    setLoadMoreListener();
                } else {
                    mChildAdapter.setOnLoadMoreListener(null, mRecyclerView);
                }

                // A null or empty result leaves mPage unchanged and shows the empty view.
                if (whiteSearchModel.getData() == null || whiteSearchModel.getData().size() == 0) {
                    mChildAdapter.setNewData(whiteSearchModel.getData());
                    mChildAdapter.setEmptyView(mEmptyView);
                } else {
                    mPage++;
                    mChildAdapter.setNewData(whiteSearchModel.getData());
                }
            }
        }
    }
}
