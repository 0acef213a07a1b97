/*
 * Lets the user search for albums by typing. Each text change schedules a presenter search of type
 * "album" 500 ms later, but only if the text is not empty. requestSuccess then replaces the
 * adapter's rows with the returned list. Tapping a row opens SpecialDetailsActivity for that row's
 * id. initListener uses mAdapter, so initView must have created it first. The cancel label closes
 * the screen.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.search.search_album;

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
import zennobex.com.lmsc.fuc.main.knowledge.model.search.SearchModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.search.SearchPresenter;
import zennobex.com.lmsc.fuc.main.knowledge.model.search.album.SearchAlbumAdapter;
import zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.SpecialDetailsActivity;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseRequestActivity;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

/**
 * 专辑搜索
 */

public class SearchAlbumActivity extends BaseRequestActivity<SearchPresenter, SearchModel> implements TextWatcher, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.list)
    RecyclerView mList;
    /**
     * Created in initView with null data, so the list stays empty until the first successful
     * search.
     */
    private SearchAlbumAdapter mAdapter;
    @BindView(R.id.search_name)
    EditText mSearchName;
    @BindView(R.id.cancel)
    TextView mCancel;
    /**
     * Created along with the activity, so the delayed searches it posts run on the UI thread.
     */
    private Handler mHandler = new Handler();

    @Override
    protected Object getChildView() {
        return R.layout.activity_search_album;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mList.setLayoutManager(new LinearLayoutManager(SearchAlbumActivity.this));
        // A null data list gives an empty adapter that requestSuccess fills later.
        mAdapter = new SearchAlbumAdapter(R.layout.adapter_kno_media, null);
        mList.setAdapter(mAdapter);
    }

    @Override
    protected SearchPresenter getChildPresenter() {
        return new SearchPresenter(SearchAlbumActivity.this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }


    @Override
    protected void initListener() {
        super.initListener();
        mSearchName.addTextChangedListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    @OnClick(R.id.cancel)
    public void click(View v){
        // Only the cancel view is routed here, so any other id falls through and does nothing.
        switch (v.getId()){
            case R.id.cancel:
                this.finish();
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Each change posts its own runnable and earlier ones are not removed. Typing two characters
     * quickly therefore leads to two searches, each 500 ms after its own change.
     */
    @Override
    public void onTextChanged(final CharSequence s, int start, int before, int count) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Empty text sends no request, so clearing the box leaves the last results on
                // screen.
                if (!TextUtils.isEmpty(s.toString())){
                    mPresenter.searchAudio(s.toString(),"album");
                }
            }
        },500);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder holder, int position) {
        Intent intent = new Intent(this,SpecialDetailsActivity.class);
        // The row is cast to ListBean, and its id is sent under the "seller_uid" extra.
        intent.putExtra("seller_uid", ((SearchModel.DataBean.ListBean)adapter.getData().get(position)).getId());
        startActivity(intent);
    }

    @Override
    public void requestSuccess(SearchModel searchModel, BasePresenter.RequestMode requestMode) {
        // Replaces the rows rather than appending, so only the latest reply is shown.
        mAdapter.setNewData(searchModel.getData().getList());
    }
}
