/*
 * Shows the knowledge section as a tab strip over a swipeable pager, with one page per category
 * returned by the server, plus search, message and history buttons. initView creates two empty
 * lists and hands them by reference to KnowledgePagerAdapter before asking the presenter to load.
 * requestSuccess later fills both lists in step and calls notifyDataSetChanged, so the shared
 * adapter sees the new pages. The two lists must stay the same length and index-aligned, because
 * the adapter counts titles but fetches fragments by the same position.
 */
package zennobex.com.lmsc.fuc.main.knowledge;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.fuc.main.knowledge.model.history.HistoryActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.kno.KnoKnoFragment;
import zennobex.com.lmsc.fuc.main.knowledge.model.search.SearchActivity;
import zennobex.com.lmsc.fuc.main.mall.web.WebActivity;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseFragment;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.utils.StatusBarUtils;

public class KnowledgeMainFragment extends BaseFragment<KnowledgeMainPresenter, KnowledgeMainModel> {


    /**
     * Page fragments; entry i belongs to the title at index i of mTabStrs.
     */
    private ArrayList<Fragment> mTabFragments;

    private List<String> mTabStrs;


    private KnowledgePagerAdapter mAdapter;

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;


    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtils.setPaddingTopStatusBarHeight(mRootView);
        mTabStrs = new ArrayList<>();
        mTabFragments = new ArrayList<>();

        MowApplication.getDataManager().mSharedPreferenceUtil.getOnOff();

        // The adapter keeps these same list objects, so adding to them later changes what it
        // shows.
        mAdapter = new KnowledgePagerAdapter(getChildFragmentManager(), mTabFragments, mTabStrs);
        mViewPager.setAdapter(mAdapter);
        // Linking the tab strip after the adapter is set makes the tabs follow the adapter's page
        // titles.
        mTabLayout.setupWithViewPager(mViewPager);
        // Runs last, so results reaching requestSuccess find the lists and adapter already in
        // place.
        mPresenter.loadData();


    }

    @Override
    protected KnowledgeMainPresenter getChildPresenter() {
        return new KnowledgeMainPresenter(this);
    }

    @Override
    protected int getChildView() {
        return R.layout.fragment_knowledge;
    }


    @Override
    public void requestSuccess(KnowledgeMainModel model, BasePresenter.RequestMode mode) {

        // Each category becomes one tab: its name is the title, and a KnoKnoFragment carries the
        // category id under the "id" argument key. Each call appends to the lists already held
        // rather than replacing them.
        List<KnowledgeMainModel.DataBean> data = model.getData();
        for (int i = 0; i < data.size(); i++) {
            mTabStrs.add(data.get(i).getName());
            KnoKnoFragment knoKnoFragment = new KnoKnoFragment();
            Bundle bundle = new Bundle();
            bundle.putString("id", data.get(i).getId());
            knoKnoFragment.setArguments(bundle);
            mTabFragments.add(knoKnoFragment);
        }
        // Without this the pager keeps the count it read when the adapter was set, which was zero
        // pages.
        mAdapter.notifyDataSetChanged();
    }


    @OnClick({R.id.search, R.id.message, R.id.iv_history})
    public void click(View view) {
        // The view binding routes the search, message and history views here, and each id opens
        // its own screen.
        switch (view.getId()) {
            case R.id.search:
                startActivity(new Intent(mContext, SearchActivity.class));
                break;
            case R.id.message:
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("url", "http://www.market.example/wap/index.html#/MessAgeCenter");
                startActivity(intent);
                break;
            case R.id.iv_history:
                startActivity(new Intent(mContext, HistoryActivity.class));
                break;
        }
    }

}
