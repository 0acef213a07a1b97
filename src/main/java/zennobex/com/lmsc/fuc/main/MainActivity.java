package zennobex.com.lmsc.fuc.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.TabHost;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.gyf.barlibrary.ImmersionBar;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.fuc.login_register.login.LoginActivity;
import zennobex.com.lmsc.fuc.main.chat.ChatMainFragment;
import zennobex.com.lmsc.fuc.main.knowledge.KnowledgeMainFragment;
import zennobex.com.lmsc.fuc.main.mall.MallFragment;
import zennobex.com.lmsc.fuc.main.mall.web.WebActivity;
import zennobex.com.lmsc.fuc.main.mine.MineFragment;
import zennobex.com.lmsc.fuc.main.mine.OffModel;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseRequestActivity;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.manager.FragmentTabHostManager;
import zennobex.com.lmsc.lib.common.manager.FragmentTabManager;
import zennobex.com.lmsc.lib.common.utils.ToastyUtils;

/**
 *
 * 主界面
 */

public class MainActivity extends BaseRequestActivity<MainPresenter, BaseModel> implements IUnReadMessageObserver{

    //底部栏
    @BindView(R.id.main_tab_host)
    FragmentTabHostManager mMainTabHost;
    //底部页签管理类
    private FragmentTabManager mManager;
    //目标type
    private int mType;

    @Override
    protected Object getChildView() {
        return R.layout.activity_main;
    }

    /**
     * ImmersionBar is set up before super.onCreate so the transparent status bar and keyboard
     * handling are in place before the base class inflates the layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //去标题栏 沉浸式  加载顶部布局
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .init();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected MainPresenter getChildPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void initListener() {
        //跳转到 对应 界面
        startType(getIntent());
        //融云未读消息监听
        RongIM.getInstance().addUnReadMessageCountChangedObserver(this, Conversation.ConversationType.PRIVATE);
        // Tab views 2 and 3 get their own click listeners, which replace the tab host's default
        // switching, so these tabs open only after the login check in hasLogin.
        mMainTabHost.getTabWidget().getChildTabViewAt(2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hasLogin(2);
            }
        });
        mMainTabHost.getTabWidget().getChildTabViewAt(3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hasLogin(3);
            }
        });
        //融云连接状态监听 被其他设备挤下线时清除登录信息
        RongIM.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus status) {
                // Only a kick by another device is handled. Every other connection status is
                // ignored here.
                switch (status) {
                    case KICKED_OFFLINE_BY_OTHER_CLIENT:
                        ToastyUtils.INSTANCE.showLong("您的帐号在别的设备登陆，您被迫下线！");
                        // The user id, current user and sign are cleared before MainActivity is
                        // started again, so later hasLogin checks see the user as logged out.
                        MowApplication.getDataManager().mSharedPreferenceUtil.removeUserId();
                        MowApplication.getDataManager().mSharedPreferenceUtil.removeCurrentUser();
                        MowApplication.getDataManager().mSharedPreferenceUtil.removeSign();
                        // With type 0 the restart lands on the first tab through onNewIntent or
                        // startType.
                        Intent intent = new Intent(MainActivity.this, MainActivity.class);
                        intent.putExtra("type", 0);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
    }
    /**
     * 在启动本activity時要用到 onNewIntent() 方法
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // getIntent() is not updated here, so the reconnect callback in requestSuccess still
        // replays the intent the activity was first started with, not this one.
        startType(intent);
    }
    /**
     * startType
     * @param intent
     */
    private void startType(Intent intent){
            // The type extra does not match the tab index: 0 maps to tab 0, 2 to tab 1, 3 to tab 2
            // and 4 to tab 3. A missing extra (-1) or any other value leaves the current tab
            // unchanged.
            int type = intent.getIntExtra("type",-1);
            switch (type){
                case 0:
                    mMainTabHost.setCurrentTab(0);
                    mMainTabHost.getTabWidget().requestFocus(2);
                    break;
                case 2:
                    mMainTabHost.setCurrentTab(1);
                    mMainTabHost.getTabWidget().requestFocus(2);
                    break;
                case 3:
                    mMainTabHost.setCurrentTab(2);
                    mMainTabHost.getTabWidget().requestFocus(2);
                    // Type 3 opens a private chat using the id and name extras. This also runs
                    // again after every successful chat connect in requestSuccess.
                    RongIM.getInstance().startConversation(MainActivity.this, Conversation.ConversationType.PRIVATE,intent.getStringExtra("id"),intent.getStringExtra("name"));
                    break;
                case 4:
                    mMainTabHost.setCurrentTab(3);
                    mMainTabHost.getTabWidget().requestFocus(2);
                    Intent intent1 = new Intent(MainActivity.this, WebActivity.class);
                    intent1.putExtra("url","http://www.shop.example/wap/index.html#/UserCenter");
                    startActivity(intent1);
                    break;
            }
    }

    /**
     * The class, title and icon arrays must keep the same order, because tab indexes 0 to 3 used
     * elsewhere in this class rely on it.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        //绑定fragment
        mManager = new FragmentTabManager(this, mMainTabHost, new Class[]{KnowledgeMainFragment.class, MallFragment.class,ChatMainFragment.class,MineFragment.class});
        //设置数据
        mManager.bindFragment(new String[]{getString(R.string.main_knowledge), getString(R.string.main_mall),getString(R.string.main_chat),getString(R.string.main_mine)},
                R.id.main_content_view, new int[]{R.drawable.main_selector_tab_knowledge, R.drawable.main_selector_tab_mall, R.drawable.main_selector_tab_chat, R.drawable.main_selector_tab_mine});
        //监听事件
        mMainTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String s) {
                // Both branches commit the tab change in the same way. The only difference is that
                // the mine tab is never recorded in mCurrentTab.
                if(getString(R.string.main_mine).equalsIgnoreCase(s)){
                    if (mMainTabHost.isAttached()) {
                        FragmentTransaction ft = mMainTabHost.doTabChanged(s, null);
                        if (null != ft) {
                            // commitAllowingStateLoss lets the switch go through even after
                            // onSaveInstanceState, where commit would throw.
                            ft.commitAllowingStateLoss();
                        }
                    }
                }else{
                    mCurrentTab = s;
                    if (mMainTabHost.isAttached()) {
                        FragmentTransaction ft = mMainTabHost.doTabChanged(s, null);
                        if (null != ft) {
                            ft.commitAllowingStateLoss();
                        }
                    }
                }
            }
        });

        //请求融云Token
        if(!TextUtils.isEmpty(MowApplication.getDataManager().mSharedPreferenceUtil.getUserId())){
            mPresenter.loadData();
        }
        //请求显示公共布局
        mPresenter.getIsShowLayout();
    }

    private String mCurrentTab;

    /**
     * 详细页面退出  跳转到其他页面
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //跳转到我的界面
        if(resultCode == RESULT_OK){
            // RESULT_OK from a detail page switches to the mine tab and commits the fragment right
            // away. Result code 2 goes back to the first tab instead.
            mMainTabHost.setCurrentTabByTag(getString(R.string.main_mine));
            if (mMainTabHost.isAttached()) {
                FragmentTransaction ft = mMainTabHost.doTabChanged(getString(R.string.main_mine), null);
                if (null != ft) {
                    ft.commitAllowingStateLoss();
                }
            }
        }
        //跳转到首页
        if(resultCode == 2){
            mMainTabHost.setCurrentTab(0);
            mMainTabHost.getTabWidget().requestFocus(2);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * This returns the opposite of the base class default.
     */
    @Override
    protected boolean toggleOverridePendingTransition() {
        return !super.toggleOverridePendingTransition();
    }

    @Override
    protected BaseActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean setStatusBar() {
        return false;
    }

    @Override
    public void requestSuccess(BaseModel result, BasePresenter.RequestMode mRequestMode) {
        // MainModel carries the chat token and OffModel carries the on/off flag. Any other result
        // type is ignored.
        if(result instanceof MainModel){
            RongIM.connect(((MainModel) result).getData().getToken(), new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    LogUtils.i(" Token 错误");
                }
                @Override
                public void onSuccess(String s) {
                    LogUtils.i(" 聊天链接成功" );
                    // Once connected, the launch intent is replayed so a type 3 chat request can
                    // open a conversation, which needs a live connection.
                    startType(getIntent());
                }
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    LogUtils.i(" 聊天链接成功" );

                }
            });
        }else if(result instanceof OffModel){
            MowApplication.getDataManager().mSharedPreferenceUtil.setOnOff(((OffModel) result).getData().getOnoff());
        }
    }

    /**
     * 未读消息监听
     */
    @Override
    public void onCountChanged(int i) {
        // The badge is capped: 150 unread shows "99+". A count of 0 or less hides it.
        if(i>99){
            mManager.mTabNumber.setText("99+");
            mManager.mTabNumber.setVisibility(View.VISIBLE);
        }else if(i<=0){
            mManager.mTabNumber.setVisibility(View.GONE);
        }else{
            mManager.mTabNumber.setText(""+i);
            mManager.mTabNumber.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 退出应用
     */
    private long exitTime = 0;
    @Override
    public void onBackPressed() {
        exit();
    }

    private void exit() {
        // A second back press within 2000 ms ends the whole process with System.exit. Otherwise
        // the first press only shows a hint and resets the timer.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastyUtils.INSTANCE.showShort("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            System.exit(0);
        }
    }

    /**
     * 是登录 设置底部导航选中
     * @param index
     */
    private void hasLogin(int index) {
        // If the user is not logged in, the selected tab does not change and LoginActivity is
        // started instead.
        if (MowApplication.getDataManager().mSharedPreferenceUtil.hasLogin()) {
            mMainTabHost.setCurrentTab(index);
            mMainTabHost.getTabWidget().requestFocus(2);
        } else {
            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
            startActivity(intent);
        }
    }


}
