/*
 * Search results screen: reads the term from its intent and hands it to four result fragments
 * shown as tabs over a ViewPager. The same field lets the user run a new search. A new term is
 * prepended to the stored history just as SearchActivity does it, then a fresh copy of this screen
 * opens and the current one finishes. Tab titles and fragments are paired by position through
 * SearchInfoPagerAdapter.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.fuc.main.knowledge.model.search.album.SearchAlbumFragment;
import zennobex.com.lmsc.fuc.main.knowledge.model.search.audio.SearchAudioFragment;
import zennobex.com.lmsc.fuc.main.knowledge.model.search.follow.SearchFollowFragment;
import zennobex.com.lmsc.fuc.main.knowledge.model.search.live.SearchLiveFragment;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseRequestActivity;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseFragment;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

public class SearchInfoActivity extends BaseRequestActivity<SearchPresenter, SearchModel> implements TextWatcher {
    @BindView(R.id.search_name)
    EditText mSearchName;
    @BindView(R.id.cancel)
    TextView mCancel;
    @BindView(R.id.tabs)
    TabLayout mTabsView;
    @BindView(R.id.list)
    ViewPager mViewPager;

    private SearchInfoPagerAdapter mAdapter;
    /**
     * Titles in the same order as the fragments added below; the pager counts its pages from this
     * array.
     */
    private String mTabStr[] = new String[]{"直播", "专辑", "音频", "用户"};
    /**
     * Stored history terms, newest first, kept only so a new search can be prepended and saved.
     */
    private List<String> mData;
    private List<BaseFragment> mFragments;

    @Override
    protected Object getChildView() {
        return R.layout.activity_search_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The key matches the one SearchActivity and this class's click handler put; the value is
        // null if the extra is absent.
        String searchName = getIntent().getStringExtra("searchName");
        mSearchName.setText(searchName);
        mFragments = new ArrayList<>();
        SearchLiveFragment searchLiveFragment = new SearchLiveFragment();
        SearchAlbumFragment searchAlbumFragment = new SearchAlbumFragment();
        SearchAudioFragment searchAudioFragment = new SearchAudioFragment();
        SearchFollowFragment searchFollowFragment = new SearchFollowFragment();
        // One Bundle instance serves as the arguments of all four fragments, each reading
        // searchName from it.
        Bundle bundle = new Bundle();
        bundle.putString("searchName", searchName);
        searchLiveFragment.setArguments(bundle);
        searchAlbumFragment.setArguments(bundle);
        searchAudioFragment.setArguments(bundle);
        searchFollowFragment.setArguments(bundle);
        // This order fixes the title each fragment gets by index: live, album, audio, user.
        mFragments.add(searchLiveFragment);
        mFragments.add(searchAlbumFragment);
        mFragments.add(searchAudioFragment);
        mFragments.add(searchFollowFragment);
        // Links the tabs to the pager so each tab takes its title from the adapter's getPageTitle.
        mTabsView.setupWithViewPager(mViewPager);
        mAdapter = new SearchInfoPagerAdapter(getSupportFragmentManager(), mTabStr, mFragments);
        mViewPager.setAdapter(mAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Same parsing as SearchActivity.initData: split on the full-width comma and drop empty
        // tokens, including the one before the leading separator.
        String mHistorys = MowApplication.getDataManager().mSharedPreferenceUtil.getHistory();
        String[] split = mHistorys.split("，");
        mData = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            if (!TextUtils.isEmpty(split[i])) {
                mData.add(split[i]);
            }
        }
    }

    @Override
    protected void initListener() {
        mSearchName.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // click reads this label text back to choose between closing and searching.
        mCancel.setText(TextUtils.isEmpty(s) ? "取消" : "搜索");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @OnClick(R.id.cancel)
    public void click(View view) {
        // Checks the id even though only cancel is bound to this method.
        if (view.getId() == R.id.cancel) {
            // The screen closes when the label reads cancel or the trimmed term is empty, so
            // spaces alone never start a search.
            String searchName = mSearchName.getText().toString().trim();
            //为取消或搜索内容为空
            if ("取消".equals(mCancel.getText().toString()) || TextUtils.isEmpty(searchName)) {
                finish();
            } else {
                //为搜索，并缓存搜索历史
                if (mData.size() == 10)
                    mData.remove(9);
                // At ten entries index 9 is dropped, so the saved history stays at ten or fewer
                // from that start. A repeated term is added again at the top.
                mData.add(0, searchName);
                // Builds the same comma-led form that SearchActivity writes, such as "，new，old".
                String history = "";
                for (int i = 0; i < mData.size(); i++) {
                    history = history + "，" + mData.get(i);
                }
                MowApplication.getDataManager().mSharedPreferenceUtil.setHistory(history);
                // Opens a new instance of this screen for the new term and finishes this one,
                // rather than refreshing the fragments in place.
                Intent intent = new Intent(this, SearchInfoActivity.class);
                intent.putExtra("searchName", searchName);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public void requestSuccess(SearchModel searchModel, BasePresenter.RequestMode mode) {

    }
}
