/*
 * Hosts the chat section as four tabs (chats, fans, follows and blocked users), each a child
 * fragment in a pager. A search button opens ChatSearchActivity. All tab setup happens in
 * initView.
 */
package zennobex.com.lmsc.fuc.main.chat;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.chat.black.BlackListFragment;
import zennobex.com.lmsc.fuc.main.chat.chatlist.ChatListFragment;
import zennobex.com.lmsc.fuc.main.chat.fans.FansFragment;
import zennobex.com.lmsc.fuc.main.chat.follow.FollowFragment;
import zennobex.com.lmsc.fuc.main.chat.search.ChatSearchActivity;
import zennobex.com.lmsc.fuc.main.knowledge.KnowledgePagerAdapter;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.utils.StatusBarUtils;
import zennobex.com.lmsc.widget.NoScrollViewPager;

/**
 * 聊天模块首页
 *
 */
public class ChatMainFragment extends BaseFragment {

    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    NoScrollViewPager mViewPager;
    private List<String> mTabStrs;
    private ArrayList<Fragment> mTabFragments;
    private KnowledgePagerAdapter mAdapter;

    @Override
    protected int getChildView() {
        return R.layout.fragment_chat;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Adds top padding equal to the status bar height so the tab bar is not drawn under it.
        StatusBarUtils.setPaddingTopStatusBarHeight(mRootView);
        //实例化选项卡的标题
        mTabStrs = new ArrayList<>();
        // Titles and fragments are added in the same order and passed together to the pager
        // adapter. A tab's title and its page must keep matching positions when tabs are added or
        // moved.
        mTabStrs.add("聊天");
        mTabStrs.add("粉丝");
        mTabStrs.add("关注");
        mTabStrs.add("拉黑");
        //实例化ViewPager集合
        mTabFragments = new ArrayList<>();
        mTabFragments.add(new ChatListFragment());
        mTabFragments.add(new FansFragment());
        mTabFragments.add(new FollowFragment());
        mTabFragments.add(new BlackListFragment());
        //实例化ViewPager适配器
        mAdapter = new KnowledgePagerAdapter(getChildFragmentManager(), mTabFragments, mTabStrs);
        //设置ViewPager适配器
        mViewPager.setAdapter(mAdapter);
        // Called after setAdapter so the tab layout builds its tabs from the adapter's page
        // titles.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @OnClick(R.id.search)
    public void onClick() {
        startActivity(new Intent(mContext, ChatSearchActivity.class));
    }

    /**
     * Required by the base fragment; left empty because this fragment issues no requests of its
     * own.
     */
    @Override
    public void requestSuccess(BaseModel mModel, BasePresenter.RequestMode requestMode) {

    }

}
