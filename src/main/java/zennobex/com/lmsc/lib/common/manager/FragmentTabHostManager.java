/*
 * Hosts fragment tabs in a TabHost. Each tab gets an empty placeholder view as its content, while
 * its fragment lives in the container passed to setup. setup must run first, because addTab reads
 * the context and fragment manager that setup stores. The host listens to its own tab changes.
 * onTabChanged, onAttachedToWindow and addTab all work on the shared TabInfo list and on mLastTab,
 * and doTabChanged builds the detach/attach transaction that its callers commit.
 */
package zennobex.com.lmsc.lib.common.manager;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

import java.util.ArrayList;

/**
 * A TabHost whose tabs are fragments shown in a container (after FragmentTabHost): the current
 * tab's fragment is attached, the others detached. doTabChanged is public so that an
 * OnTabChangeListener set by the screen can make the switch itself (it then replaces the
 * built-in switching).
 */
public class FragmentTabHostManager extends TabHost implements TabHost.OnTabChangeListener {

    private final ArrayList<TabInfo> mTabs = new ArrayList<>();
    private Context mContext;
    private FragmentManager mFragmentManager;
    private int mContainerId;
    private OnTabChangeListener mOnTabChangeListener;
    /**
     * The tab whose fragment is attached now. doTabChanged compares against it so that a switch to
     * the same tab does nothing.
     */
    private TabInfo mLastTab;
    /**
     * True between onAttachedToWindow and onDetachedFromWindow. onTabChanged switches fragments
     * only then, and addTab looks for fragments restored by the fragment manager only then.
     */
    private boolean mAttached;

    static final class TabInfo {
        final String tag;
        final Class<?> clss;
        final Bundle args;
        /**
         * Null until doTabChanged creates the fragment or a lookup by tag finds one kept from an
         * earlier state.
         */
        Fragment fragment;

        TabInfo(String tag, Class<?> clss, Bundle args) {
            this.tag = tag;
            this.clss = clss;
            this.args = args;
        }
    }

    /**
     * Gives each tab a zero-size empty view, because the tab's real content is its fragment in the
     * container.
     */
    static class DummyTabFactory implements TabContentFactory {
        private final Context mContext;

        DummyTabFactory(Context context) {
            mContext = context;
        }

        @Override
        public View createTabContent(String tag) {
            View v = new View(mContext);
            v.setMinimumWidth(0);
            v.setMinimumHeight(0);
            return v;
        }
    }

    public FragmentTabHostManager(Context context) {
        super(context, null);
    }

    public FragmentTabHostManager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(Context context, FragmentManager manager, int containerId) {
        super.setup();
        mContext = context;
        mFragmentManager = manager;
        mContainerId = containerId;
        // View state, including the current tab, is saved only for views with an id, so a host
        // without one gets the platform tabhost id.
        if (getId() == View.NO_ID) setId(android.R.id.tabhost);
        // The host receives its own tab changes. The overridden setter below stores a screen's
        // listener instead of replacing this one.
        super.setOnTabChangedListener(this);
    }

    @Override
    public void setOnTabChangedListener(OnTabChangeListener l) {
        mOnTabChangeListener = l;
    }

    public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args) {
        tabSpec.setContent(new DummyTabFactory(mContext));
        String tag = tabSpec.getTag();
        TabInfo info = new TabInfo(tag, clss, args);
        // When attached, a fragment under this tag may survive from a restored state. It is
        // detached so that only the current tab's fragment stays shown.
        if (mAttached) {
            info.fragment = mFragmentManager.findFragmentByTag(tag);
            if (info.fragment != null && !info.fragment.isDetached()) {
                mFragmentManager.beginTransaction().detach(info.fragment).commitAllowingStateLoss();
            }
        }
        mTabs.add(info);
        addTab(tabSpec);
    }

    public boolean isAttached() {
        return mAttached;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        String currentTag = getCurrentTabTag();
        FragmentTransaction ft = null;
        for (TabInfo tab : mTabs) {
            // Re-links each tab to a fragment the manager kept under its tag. The current tab's
            // live fragment becomes mLastTab, so doTabChanged will not add a second copy. The
            // other fragments are detached in one shared transaction.
            tab.fragment = mFragmentManager.findFragmentByTag(tab.tag);
            if (tab.fragment != null && !tab.fragment.isDetached()) {
                if (tab.tag.equals(currentTag)) {
                    mLastTab = tab;
                } else {
                    if (ft == null) ft = mFragmentManager.beginTransaction();
                    ft.detach(tab.fragment);
                }
            }
        }
        mAttached = true;
        ft = doTabChanged(currentTag, ft);
        if (ft != null) {
            ft.commitAllowingStateLoss();
            // Runs the commit at once, so the fragments are in place before attachment finishes.
            mFragmentManager.executePendingTransactions();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mAttached = false;
    }

    @Override
    public void onTabChanged(String tabId) {
        if (mOnTabChangeListener != null) {
            mOnTabChangeListener.onTabChanged(tabId);
            return;
        }
        if (mAttached) {
            FragmentTransaction ft = doTabChanged(tabId, null);
            if (ft != null) ft.commitAllowingStateLoss();
        }
    }

    /**
     * Adds to ft (or a new transaction) the switch to the tab tagged tabId; null when that tab
     * is already shown or unknown.
     */
    public FragmentTransaction doTabChanged(String tabId, FragmentTransaction ft) {
        TabInfo newTab = null;
        // There is no break, so if tags repeat, the last matching tab is chosen.
        for (TabInfo tab : mTabs) {
            if (tab.tag.equals(tabId)) newTab = tab;
        }
        // Returning ft unchanged means a call for the tab already shown adds nothing and returns
        // null when no transaction was passed in.
        if (newTab == null || mLastTab == newTab) return ft;
        // Example: tabs A and B with A shown. doTabChanged("B", null) opens a transaction and
        // detaches A's fragment. Since B has no fragment yet, it instantiates B's class with its
        // args and adds it to the container under tag B.
        if (ft == null) ft = mFragmentManager.beginTransaction();
        if (mLastTab != null && mLastTab.fragment != null) ft.detach(mLastTab.fragment);
        if (newTab.fragment == null) {
            newTab.fragment = Fragment.instantiate(mContext, newTab.clss.getName(), newTab.args);
            ft.add(mContainerId, newTab.fragment, newTab.tag);
        } else {
            ft.attach(newTab.fragment);
        }
        // mLastTab moves here, before any commit, so the caller must commit the returned
        // transaction to keep the host and the fragments in step.
        mLastTab = newTab;
        return ft;
    }
}
