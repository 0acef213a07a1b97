/*
 * Hosts the activity section: a tab bar over a ViewPager whose pages are ActivityFragment
 * instances, one per category id. initView creates a fixed first tab with id "0", wires the pager
 * and tabs, then asks ActivityMainPresenter for the category list. requestSuccess appends one
 * title and fragment per category to the same lists the adapter reads, then notifies it. The
 * toolbar buttons open search, a message center web page, or publishing, and publishing requires a
 * login.
 */
package zennobex.com.lmsc.fuc.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.fuc.login_register.login.LoginActivity;
import zennobex.com.lmsc.fuc.main.activity.publish.PublishActivity;
import zennobex.com.lmsc.fuc.main.activity.search.SearchActivActivity;
import zennobex.com.lmsc.fuc.main.mall.web.WebActivity;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseFragment;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

public class ActivityMainFragment extends BaseFragment<ActivityMainPresenter, ActivityMainModel> {
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * Shared by reference with ActivityPagerAdapter; titles and fragments must be appended
     * together so the indexes match.
     */
    private List<String> mTabStrs;
    private List<BaseFragment> mTabFragments;
    private ActivityPagerAdapter mAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTabStrs = new ArrayList<>();
        mTabFragments = new ArrayList<>();
        mTabStrs.add("热门");
        ActivityFragment firstFragment = new ActivityFragment();

        Bundle bundle = new Bundle();
        bundle.putString("id", "0");
        firstFragment.setArguments(bundle);
        mTabFragments.add(firstFragment);
        // The adapter keeps these same list objects, so later additions need only a notify.
        mAdapter = new ActivityPagerAdapter(getChildFragmentManager(), mTabFragments, mTabStrs);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // Requested after mAdapter exists, because requestSuccess calls notifyDataSetChanged on
        // it.
        mPresenter.loadData();


    }

    @Override
    protected ActivityMainPresenter getChildPresenter() {
        return new ActivityMainPresenter(this);

    }

    @Override
    protected int getChildView() {
        return R.layout.fragment_activitymain;
    }

    @Override
    public void requestSuccess(ActivityMainModel model, BasePresenter.RequestMode mode) {
        List<ActivityMainModel.DataBean> data = model.getData();
        // Each category's id travels as its fragment's argument. Categories A and B give the tabs
        // hot, A and B in that order.
        for (int i = 0; i < data.size(); i++) {
            mTabStrs.add(data.get(i).getName());
            ActivityFragment fragment = new ActivityFragment();
            Bundle bundle = new Bundle();
            bundle.putString("id", data.get(i).getId());
            fragment.setArguments(bundle);
            mTabFragments.add(fragment);
        }
        // The pager re-reads getCount and page titles from the grown lists.
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.search, R.id.message, R.id.publish})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.search:

                startActivity(new Intent(mContext, SearchActivActivity.class));
                break;
            case R.id.message:
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("url","http://www.market.example/wap/index.html#/MessAgeCenter");
                startActivity(intent);
                break;
            case R.id.publish:
                // hasLogin opens the login screen itself when it returns false, so nothing more is
                // needed here.
                if (hasLogin()){
                    PublishActivity.start(mContext);
                }

                break;
        }
    }


    /**
     * Reads the login flag from shared preferences through the data manager. When it is false,
     * LoginActivity is started as a side effect before returning.
     */
    private boolean hasLogin(){
        boolean hasLogin = MowApplication.getDataManager().mSharedPreferenceUtil.hasLogin();
        if (!hasLogin){
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
        }
        return hasLogin;
    }

}
