/*
 * Switches between two income lists under a tab bar, each shown as a child fragment in the same
 * container. initView adds the tabs but only the first child; the other is added when its tab is
 * first chosen. Each tab title is also that fragment's tag. isAddFragments records the tags
 * already added, so a tab selection can hide all the other children.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.income;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.income.childfragment.goods.GoodsIncomeFragment;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.income.childfragment.kno.KnoIncomeFragment;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

public class IncomeFragment extends BaseFragment implements TabLayout.OnTabSelectedListener {

    private String [] mTabs ={"商品收益","知识收益"};
    /**
     * Type codes for income requests; the goods list sends INCOME_GOODS.
     */
    public static final int INCOME_KNO = 0;
    public static final int INCOME_LIVE = 1;
    public static final int INCOME_GOODS = 2;
    /**
     * Indexed by tab position, so its order must match mTabs.
     */
    private BaseFragment[] mTabFragments = {new GoodsIncomeFragment(),new KnoIncomeFragment()};
    private FragmentManager mChildFragmentManager;
    private List<String> isAddFragments = new ArrayList<>();

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;

    @Override
    public void requestSuccess(BaseModel baseModel, BasePresenter.RequestMode requestMode) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mChildFragmentManager = getChildFragmentManager();
        for (String tab : mTabs) {
            mTabLayout.addTab(mTabLayout.newTab().setText(tab));
        }
        mChildFragmentManager.beginTransaction().add(R.id.container,mTabFragments[0],mTabs[0]).commit();
        isAddFragments.add(mTabs[0]);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mTabLayout.addOnTabSelectedListener(this);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // The tag lookup finds a child added on an earlier visit. Null means this is the first
        // visit, so the child is added and its tag recorded.
        Fragment addFg = mChildFragmentManager.findFragmentByTag(mTabs[position]);
        FragmentTransaction transaction = mChildFragmentManager.beginTransaction();
        if (addFg == null) {
            transaction.add(R.id.container,mTabFragments[position],mTabs[position]);
            isAddFragments.add(mTabs[position]);
        } else {
            transaction.show(addFg);
        }
        // Hides every added child except the selected one in the same transaction, so only one
        // list shows after the commit.
        for (String tag : isAddFragments) {
            if (!tag.equals(mTabs[position])) {
                Fragment hideFg = mChildFragmentManager.findFragmentByTag(tag);
                transaction.hide(hideFg);
            }
        }
        transaction.commit();
    }


    @Override
    protected int getChildView() {
        return R.layout.fragment_income;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

}
