/*
 * Searches for live rooms as the user types, lists the matches and opens a player for rooms whose
 * status is not 0. Text changes post a delayed request to SearchPresenter with the type "live".
 * Its result arrives in requestSuccess, which replaces the adapter's rows. A tap reads the tapped
 * item back out of the adapter and either shows a toast or starts LivePlayerActivity with that
 * item's details. The cancel view closes the screen.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.search.search_live;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import zennobex.com.lmsc.fuc.main.knowledge.model.live.LivePlayerActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.search.SearchModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.search.SearchPresenter;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseRequestActivity;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.utils.ToastyUtils;

/**
 * 直播
 */

public class SearchLiveActivity extends BaseRequestActivity<SearchPresenter, SearchModel> implements TextWatcher, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.list)
    RecyclerView mList;
    @BindView(R.id.search_name)
    EditText mSearchName;
    @BindView(R.id.cancel)
    TextView mCancel;
    private SearchLiveAdapter mAdapter;
    /**
     * Created on the thread that builds the activity, so the delayed searches run on that thread's
     * looper.
     */
    private Handler mHandler = new Handler();

    @Override
    protected Object getChildView() {
        return R.layout.activity_search_album;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mList.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; rows arrive only through requestSuccess.
        mAdapter = new SearchLiveAdapter(R.layout.adapter_kno_media, null);
        mList.setAdapter(mAdapter);
    }

    @Override
    protected SearchPresenter getChildPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mSearchName.addTextChangedListener(this);
        // Uses the mAdapter built in initView, so initView must run before this method or this
        // line throws NullPointerException.
        mAdapter.setOnItemClickListener(this);
    }

    @OnClick(R.id.cancel)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(final CharSequence s, int start, int before, int count) {

        // Each change posts its own runnable and none is removed. Typing "abc" therefore posts
        // three searches, each running 500 ms after its own keystroke.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Empty text skips the request, so clearing the field leaves the last results on
                // screen.
                if (!TextUtils.isEmpty(s.toString())) {
                    mPresenter.searchAudio(s.toString(),"live");
                }
            }
        }, 500);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder viewHolder, int position) {
        // The position indexes the adapter's current data, which the last requestSuccess set.
        SearchModel.DataBean.ListBean live = (SearchModel.DataBean.ListBean) adapter.getData().get(position);
        // A status of 0 only shows a toast; any other value opens the player.
        if (live.getLive_status() == 0) {
            ToastyUtils.INSTANCE.showShort("直播还没开始哦！");
        } else {
            Intent intent = new Intent(this, LivePlayerActivity.class);
            // Passes the item's RTMP address as the play URL; these key names must match the ones
            // the player screen reads.
            intent.putExtra("play_url", live.getPlay_url().getRtmp());
            intent.putExtra("room", live.getRoom_id());
            intent.putExtra("view", live.getViews());
            intent.putExtra("anchor_id", live.getAnchor_uid());
            intent.putExtra("price", live.getPrice());
            intent.putExtra("title", live.getTitle());
            startActivity(intent);
        }
    }

    @Override
    public void requestSuccess(SearchModel data, BasePresenter.RequestMode mode) {
        // setNewData replaces rather than appends, so each search shows only its own results.
        mAdapter.setNewData(data.getData().getList());
    }

}
