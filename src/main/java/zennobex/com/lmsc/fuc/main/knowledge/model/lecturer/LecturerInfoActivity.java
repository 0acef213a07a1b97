/*
 * Shows a lecturer's profile page: a collapsing header with avatar, counts and background image,
 * and a tab strip whose tabs swap fragments inside one container. initView reads the lecturer id,
 * start tab and display options from the launching intent, builds the tabs and shows the start
 * tab. initData asks the presenter for the profile, which comes back through requestSuccess into
 * setUserInfo. setUserInfo stores the user in mData; the chat, fans, follow-list and share
 * handlers read mData and do nothing until it is set. Tab titles double as fragment tags, and
 * isAddFragments records the tags already added so that each selection can hide the others.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.lecturer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.utils.GlideUtils;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.fuc.main.knowledge.listener.AppBarScrollingStatusChangeListener;
import zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.activity.LecturerActivityFragment;
import zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.album.LecturerAlbumFragment;
import zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.audio.LecturerAudioFragment;
import zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.info.LecturerInfoFragment;
import zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.shop.LecturerShopFragment;
import zennobex.com.lmsc.fuc.main.knowledge.widget.ShareView;
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper;
import zennobex.com.lmsc.fuc.main.mine.model.fans.FansActivity;
import zennobex.com.lmsc.fuc.main.mine.model.follow.FollowActivity;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseRequestActivity;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

/**
 * Implements the tab listener itself, so onTabSelected serves both user taps and the manual call
 * made at the end of tab setup in initView.
 */
public class LecturerInfoActivity extends BaseRequestActivity<LecturerInfoPresenter, BaseModel> implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.tab_view)
    TabLayout mTabView;
    @BindView(R.id.app_bar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.tool_icon_name)
    View mToolIconName;
    /**
     * Tab titles, indexed in step with mTabFragments; each title is also the tag of its fragment,
     * so titles must stay unique and both arrays must keep the same length.
     */
    private String[] mTabStrs = new String[]{"活动", "直播", "专辑", "简介", "商店"};
    /**
     * Default five-tab set, created with the activity; initView replaces both arrays before any
     * tab is built when the on/off preference is 0.
     */
    private BaseFragment[] mTabFragments = new BaseFragment[]{
            new LecturerActivityFragment(),
            new LecturerAudioFragment(),
            new LecturerAlbumFragment(),
            new LecturerInfoFragment(),
            new LecturerShopFragment()
    };
    private FragmentManager mManager;
    /**
     * Tags of fragments known to be in the manager, including ones restored from saved state;
     * onTabSelected hides every entry except the selected one.
     */
    private List<String> isAddFragments = new ArrayList<>();
    /**
     * Created on the first share click and reused afterwards.
     */
    private ShareView mShareView;

    /**
     * Lecturer id from the seller_uid extra; it is passed to loadData and collection, and parsed
     * as an int for addExcuse.
     */
    private String mId;
    @BindView(R.id.head_img)
    CircleImageView mHeadImg;
    @BindView(R.id.is_vip)
    TextView mVip;
    @BindView(R.id.level)
    ImageView mLevel;
    @BindView(R.id.lecturer_name)
    TextView mLecturerName;
    @BindView(R.id.lecturer_id)
    TextView mLecturerId;
    @BindView(R.id.follow_count)
    TextView mFollowCount;
    @BindView(R.id.fans_count)
    TextView mFansCount;
    @BindView(R.id.received_gold_count)
    TextView mReceivedGoldCount;
    @BindView(R.id.send_gold_count)
    TextView mSendGoldCount;
    @BindView(R.id.loaction)
    TextView mLoaction;
    @BindView(R.id.flag)
    TextView mFlag;
    @BindView(R.id.follow)
    CheckBox mFollow;
    @BindView(R.id.v_excuse)
    View mExcuse;
    @BindView(R.id.bottom)
    LinearLayout mBottom;
    /**
     * Null until the profile request succeeds; every click path that reads it checks for null
     * first.
     */
    private LecturerInfoModel.DataBean.UserBean mData;

    @Override
    protected Object getChildView() {
        // The status bar is hidden as a side effect before the layout id is handed back.
        BarUtils.setStatusBarVisibility(this, false);
        return R.layout.activity_lecturer_info;
    }

    @Override
    protected LecturerInfoPresenter getChildPresenter() {
        return new LecturerInfoPresenter(this);
    }

    @BindView(R.id.bg)
    FrameLayout mBg;
    @BindView(R.id.tool_name)
    TextView tool_name;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.received_gold)
    LinearLayout received_gold;
    @BindView(R.id.send_gold)
    LinearLayout send_gold;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A value of 0 hides both gold counters and drops the LecturerAudioFragment tab, so every
        // later tab moves one place left: with p = 1 the album tab opens instead of the audio tab.
        int onOff = MowApplication.getDataManager().mSharedPreferenceUtil.getOnOff();
        if(onOff == 0){
            received_gold.setVisibility(View.GONE);
            send_gold.setVisibility(View.GONE);
            mTabStrs = new String[]{"活动", "专辑", "简介", "商店"};
            mTabFragments = new BaseFragment[]{
                    new LecturerActivityFragment(),
                    new LecturerAlbumFragment(),
                    new LecturerInfoFragment(),
                    new LecturerShopFragment()
            };
        }
        // Extras read here: seller_uid, two possible background images, the start tab p (default
        // 0), and isUser, which hides the bottom bar when true.
        mId = getIntent().getStringExtra("seller_uid");
        String pic = getIntent().getStringExtra("pic");
        String picUrl = getIntent().getStringExtra("pic_uri");
        int p =  getIntent().getIntExtra("p", 0);
        boolean isUser = getIntent().getBooleanExtra("isUser", false);
        mBottom.setVisibility(isUser ? View.GONE : View.VISIBLE);
        mManager = getSupportFragmentManager();
        // Tabs are added in array order, so tab position p maps to mTabStrs[p] and
        // mTabFragments[p].
        for (String title : mTabStrs) {
            mTabView.addTab(mTabView.newTab().setText(title));
        }
        // select() here fires no listener, because initListener registers it afterwards. Fragments
        // the manager restored are recorded in isAddFragments first, then the selection is applied
        // by hand below.
        mTabView.getTabAt(p).select();
        for (String tag : mTabStrs) {
            if (mManager.findFragmentByTag(tag) != null) {
                isAddFragments.add(tag);
            }
        }
        // Applies the start tab by hand: adds or shows its fragment and hides the rest.
        onTabSelected(mTabView.getTabAt(p));
        // A value of -1 means no room; the excuse view then keeps its layout visibility, and its
        // click does nothing.
        mRoom_id = getIntent().getIntExtra("room_id", -1);
        if(mRoom_id != -1){
            mExcuse.setVisibility(View.VISIBLE);
        }

        // pic_uri wins over pic, and it is only null-checked, while pic is skipped when empty. The
        // image becomes the frame's background drawable through a ViewTarget because the frame is
        // not an ImageView; setUserInfo later loads bg_image into the same frame.
        if(picUrl!=null){
            Glide.with(this).load(picUrl).placeholder(R.mipmap.mine_default_user)
                    .into(new ViewTarget<View, GlideDrawable>(mBg) {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            view.setBackground(resource.getCurrent());
                        }
                    });
        } else if(!TextUtils.isEmpty(pic)){
            Glide.with(this).load(pic).placeholder(R.mipmap.mine_default_user)
                    .into(new ViewTarget<View, GlideDrawable>(mBg) {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            view.setBackground(resource.getCurrent());
                        }
                    });
        }
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        // Asks for the lecturer's profile; the result arrives in requestSuccess.
        mPresenter.loadData(mId, "live");
    }

    @Override
    protected void initListener() {
        super.initListener();
        mTabView.addOnTabSelectedListener(this);
        // The toolbar's small icon and name show only while the app bar is fully collapsed; any
        // other state hides them.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarScrollingStatusChangeListener(){
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                super.onOffsetChanged(appBarLayout, i);
            }

            @Override
            public void onScrollStatusChange(CollapsingToolbarLayoutState state) {
                if (state == CollapsingToolbarLayoutState.COLLAPSED) {
                    mToolIconName.setVisibility(View.VISIBLE);
                }else {
                    mToolIconName.setVisibility(View.GONE);
                }
            }
        });
        // The label follows the checked state, whether it changes through a user click or through
        // setChecked in setUserInfo.
        mFollow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mFollow.setText(isChecked ? "已关注" : "加关注");
            }
        });
    }

    @OnClick({R.id.follow, R.id.v_excuse, R.id.ll_fans,R.id.email, R.id.ll_follow, R.id.tool_back, R.id.tool_share})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.follow:
                // The CheckBox toggles itself before this click handler runs, so the label flips
                // at once while the presenter sends the request.
                mPresenter.collection(mId);
                break;
            case R.id.email:
                if(mData!=null){
                    String header = mData.getHeader();
                    // Relative avatar paths get the site host prepended, so the chat screen
                    // receives an absolute URL.
                    if(!header.startsWith("http")){
                        header = "http://www.app.example"+header;
                    }
                    // Profile JSON is passed to the conversation screen under the data key;
                    // summary is always empty.
                    JSONObject obj = new JSONObject();
                    obj.put("nickname", mData.getNickname());
                    obj.put("v", mData.getV());
                    obj.put("header", header);
                    obj.put("summary", "");
                    obj.put("id", mData.getId());
                    Bundle bundle = new Bundle();
                    bundle.putString("data", obj.toJSONString());
                    //用于登记信息
                    UserInfo userInfo = new UserInfo(mData.getId(), mData.getNickname(), Uri.parse(header));
                    // Caches the lecturer's id, name and avatar in the IM user-info manager before
                    // the private conversation opens.
                    RongUserInfoManager.getInstance().setUserInfo(userInfo);
                    RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, mData.getId(), mData.getNickname(), bundle);
                }
                break;
            case R.id.v_excuse:
                if(mRoom_id!=-1){
                    // The room id goes as a string and the lecturer id as an int parsed from mId.
                    mPresenter.addExcuse(mRoom_id+"", Integer.parseInt(mId));
                }
                break;
            case R.id.ll_fans:
                if (mData != null) {
                    // Both the fans and follow lists open for this lecturer through the t_user_id
                    // extra.
                    Intent fansIntent = new Intent(this, FansActivity.class);
                    fansIntent.putExtra("t_user_id", mData.getId());
                    startActivity(fansIntent);
                }
                break;
            case R.id.ll_follow:
                if (mData != null) {
                    Intent followIntent = new Intent(this, FollowActivity.class);
                    followIntent.putExtra("t_user_id", mData.getId());
                    startActivity(followIntent);
                }
                break;
            case R.id.tool_back:
                finish();
                break;
            case R.id.tool_share:
                openShareView();
                break;
        }
    }

    private void openShareView() {
        if (mShareView == null) {
            mShareView = new ShareView(this);
        }
        if (mData != null) {
            // Shares the nickname and resolved avatar URL with an empty description; nothing opens
            // until the profile has loaded.
            mShareView.openShareView(mAppBarLayout, mData.getNickname(), "", ImageUrlHelper.getRealImageUrl(mData.getHeader()), "http://www.app.example/wap/index.html#/Share?type=2&invite_uid=");
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Looks the fragment up by its title tag: a missing one is added and recorded, and an
        // existing one is shown. Example: with tabs 0 and 2 already added, selecting 2 shows its
        // fragment and hides tab 0's.
        int p = tab.getPosition();
        Fragment fragmentByTag = mManager.findFragmentByTag(mTabStrs[p]);
        FragmentTransaction transaction = mManager.beginTransaction();
        if (fragmentByTag == null){
            transaction.add(R.id.content, mTabFragments[p], mTabStrs[p]);
            isAddFragments.add(mTabStrs[p]);
        }else{
            transaction.show(fragmentByTag);
        }
        // Hides every other recorded fragment in the same transaction, so only the selected one is
        // visible after the commit.
        for (String tag : isAddFragments) {
            if (!tag.equals(mTabStrs[p])) {
                Fragment one = mManager.findFragmentByTag(tag);
                transaction.hide(one);
            }
        }
        transaction.commit();
    }

    @Override
    protected boolean setStatusBar() {
        return false;
    }

    @Override
    public void requestSuccess(BaseModel model, BasePresenter.RequestMode mode) {
        // Only LecturerInfoModel responses update the page; other models are ignored.
        if (model instanceof LecturerInfoModel) {
            setUserInfo((LecturerInfoModel) model);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    public void setUserInfo(LecturerInfoModel model) {
        mData = model.getData().getUser();
        // A hasFans value of 1 means the viewer already follows; setChecked also fires the label
        // listener.
        mFollow.setChecked(model.getData().getHasFans() == 1);
        Glide.with(LecturerInfoActivity.this).load(ImageUrlHelper.getRealImageUrl(mData.getBg_image()))
                .placeholder(R.mipmap.mine_default_user)
                .into(new ViewTarget<View, GlideDrawable>(mBg) {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        view.setBackground(resource.getCurrent());
                    }
                });
        // The VIP level icon loads only when a pretty id is set; otherwise mLevel keeps what the
        // layout gives it.
        String pretty_id = mData.getPretty_id();
        if(!TextUtils.isEmpty(pretty_id)){
            GlideUtils.setImageUrl(this, model.getData().getVip().getIcon(), mLevel);
        }
        // The same avatar fills both the header image and the collapsed toolbar icon.
        GlideUtils.setImageUrl(this, mData.getHeader(), mHeadImg);
        GlideUtils.setImageUrl(this, mData.getHeader(), icon);
        // A v value of "0" hides the badge; any other value, null included, leaves it visible with
        // that text.
        mVip.setVisibility(("0".equals(mData.getV())) ? View.GONE : View.VISIBLE);
        mVip.setText(mData.getV());
        mLecturerName.setText(mData.getNickname());
        tool_name.setText(mData.getNickname());
        mLoaction.setText(mData.getAddress());
        // A pretty id takes precedence for the shown ID and also reveals the flag view; otherwise
        // the raw id is shown and the flag is hidden.
        if(!TextUtils.isEmpty(mData.getPretty_id())){
            mLecturerId.setText("ID："+mData.getPretty_id());
            mFlag.setVisibility(View.VISIBLE);
        } else {
            mLecturerId.setText("ID："+mData.getId());
            mFlag.setVisibility(View.GONE);
        }
        // Counts become text through string concatenation.
        mFollowCount.setText(mData.getFollow()+"");
        mFansCount.setText(mData.getFans()+"");
        mReceivedGoldCount.setText(mData.getGold_in()+"");
        mSendGoldCount.setText(mData.getGold_out()+"");
        // Only anchors (is_anchor == 1) keep the chat button; this hides it, and nothing here
        // shows it again.
        if(mData.getIs_anchor() != 1){
            email.setVisibility(View.GONE);
        }
    }
    @BindView(R.id.email)
    CheckBox email;
    /**
     * Room from the room_id extra, -1 when absent.
     */
    private int mRoom_id ;
}
