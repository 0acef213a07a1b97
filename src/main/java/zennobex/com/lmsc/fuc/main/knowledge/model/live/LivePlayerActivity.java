/*
 * Plays a live room's stream for a viewer and wraps it with a chat pager, a swipeable PPT image
 * banner and tap-to-like hearts. The URL and room number come from the launch extras. Playback
 * starts the first time the window gains focus: at once if the price is zero, otherwise after a
 * pay check through the presenter, which may show a pay popup. Presenter results arrive in
 * requestSuccess, and Otto bus events (payment, anchor leaving, PPT change) drive the same player
 * and banner state. onDestroy stops the player and leaves the room only if joining had succeeded.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.live;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.squareup.otto.Subscribe;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.bean.CloseRoom;
import zennobex.com.lmsc.common.bean.MsgCommon;
import zennobex.com.lmsc.common.bean.MsgPPT;
import zennobex.com.lmsc.fuc.main.knowledge.helper.RongHelper;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.bean.JoinRoomModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.bean.LiveIsPayModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.popup.CloseLivePopup;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.presenter.LivePlayerPresenter;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.view.fragment.PlayerChatFragment;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.view.fragment.PlayerNoFragment;
import zennobex.com.lmsc.fuc.main.knowledge.model.pay.PayActivity;
import zennobex.com.lmsc.fuc.main.knowledge.utils.AndroidBug5497Workaround;
import zennobex.com.lmsc.fuc.main.knowledge.utils.LiveUtils;
import zennobex.com.lmsc.fuc.main.knowledge.widget.HeartLayout;
import zennobex.com.lmsc.fuc.main.knowledge.widget.PopupView;
import zennobex.com.lmsc.fuc.main.mine.MineModel;
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.PhotoUploadModel;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseRequestActivity;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.utils.ToastyUtils;

/***
 * 直播间，观众
 */
public class LivePlayerActivity extends
    BaseRequestActivity<LivePlayerPresenter, BaseModel> implements ITXLivePlayListener {


  /**
   * Created once in initView and stopped, with its listener removed, in stopPlay.
   */
  private TXLivePlayer mLivePlayer;

  /**
   * The numeric id must match the player view's id in activity_live_player.
   */
  @BindView(2131297776)
  TXCloudVideoView mPlayerView;
  @BindView(R.id.root_view)
  View mRootView;

  private TXLivePlayConfig mPlayConfig;

  private boolean mIsPlay;
  private long mStartPlayTS;


  /**
   * Created on the first payWindow call and reused afterwards.
   */
  private PopupView mPayPopupView;

  /**
   * The same instance sits at index 1 of mFragments, which requestSuccess relies on.
   */
  private PlayerChatFragment mPlayerChatFragment;

  /**
   * Stays null until the profile result arrives; until then dispatchTouchEvent treats no tap as a
   * like.
   */
  private MineModel mMineModel;

  @BindView(2131297679)
  ViewPager mBanner;
  @BindView(R.id.heart_view)
  HeartLayout mHeartLayout;
  private BannerAdapter bannerAdapter;

  /**
   * Every extra is a String. room must parse as an int (initView) and price as a float
   * (onWindowFocusChanged), or those parses throw.
   */
  public static void launch(Activity mContext, String play_url, String room, String anchor_id,
      String price, String title) {
    Intent intent = new Intent(mContext, LivePlayerActivity.class);
    intent.putExtra("play_url", play_url);
    intent.putExtra("room", room);
    intent.putExtra("anchor_id", anchor_id);
    intent.putExtra("price", price);
    intent.putExtra("title", title);
    mContext.startActivity(intent);
  }

  /**
   * Overwritten in initView with the play_url extra before any playback starts.
   */
  String playUrl = "rtmp://live.example/live/STREAM_KEY_PLACEHOLDER?bizid=BIZ_ID_PLACEHOLDER";
  private int mPlayType = 0;
  @BindView(R.id.vp_content)
  ViewPager mViewPager;
  /**
   * Backs BannerAdapter; each entry is an image path resolved through ImageUrlHelper when shown.
   */
  private List<String> mPptImages = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The flag is added before super.onCreate so the screen stays on for the whole life of the
    // activity.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    super.onCreate(savedInstanceState);
  }

  @Override
  protected Object getChildView() {
    BarUtils.setStatusBarVisibility(this, false);
    return R.layout.activity_live_player;
  }

  private List<BaseFragment> mFragments = new ArrayList<>();

  @Override
  protected LivePlayerPresenter getChildPresenter() {
    return new LivePlayerPresenter(this);
  }

  @Override
  protected void initView(Bundle savedInstanceState) {

    // Page 0 is PlayerNoFragment and page 1 is the chat; setCurrentItem(1) opens on the chat.
    mPlayerChatFragment = new PlayerChatFragment();
    mFragments.add(new PlayerNoFragment());
    mFragments.add(mPlayerChatFragment);

    mViewPager.setAdapter(new LivePlayerFragmentAdapter(getSupportFragmentManager()));
    mViewPager.setCurrentItem(1);

    AndroidBug5497Workaround.assistActivity(mRootView);
    RongHelper.INSTANCE.setListener();
    initBanner();
    LiveUtils.checkPublishPermission(this);

    // An existing player is kept instead of replaced.
    if ( mLivePlayer == null ) {
      mLivePlayer = new TXLivePlayer(this);
    }

    mPlayerView.setLogMargin(12, 12, 110, 60);
    mPlayerView.showLog(false);  // 不显示日志
    mPlayConfig = new TXLivePlayConfig();

    // The player draws into mPlayerView and reports events to onPlayEvent through this activity.
    mLivePlayer.setPlayerView(mPlayerView);
    mLivePlayer.setPlayListener(this);
    mLivePlayer.setConfig(mPlayConfig);

    playUrl = getIntent().getStringExtra("play_url");
    // The room number is used by the pay check, PayActivity and exitRoom.
    mRoom = Integer.parseInt(getIntent().getStringExtra("room"));
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
  }

  private void initBanner() {
    bannerAdapter = new BannerAdapter();
    mBanner.setAdapter(bannerAdapter);
  }

  public int mRoom;

  /**
   * 启动播放器
   */
  public boolean startPlayer() {
    showProgress();
    // A nonzero return from startPlay means the stream did not start; the progress shown above is
    // otherwise hidden by onPlayEvent.
    if ( mLivePlayer.startPlay(playUrl, mPlayType) != 0 )
    {
      ToastyUtils.INSTANCE.showShort("播放失败");
      return false;
    }

    mStartPlayTS = System.currentTimeMillis();

    return true;
  }


  @Override
  protected boolean isRegisterBus() {
    return true;
  }


  private boolean isShow;

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);

    // Focus changes again after dialogs or when returning to the window, so isShow limits the pay
    // check or playback start to the first gain of focus.
    if ( isShow ) {
      return;
    }
    if ( hasFocus ) {
      isShow = true;
      // With price "0" playback starts at once; with price "9.9" getIsPay runs and its
      // LiveIsPayModel result decides the next step in requestSuccess.
      if ( Float.parseFloat(getIntent().getStringExtra("price")) > 0 ) {
        mPresenter.getIsPay(mRoom);
      } else {
        startPlayer();
      }
    }
  }

  private OnShowErrorToast mOnShowErrorToast;

  public void setShowErrorToast(OnShowErrorToast mOnShowErrorToast) {
    this.mOnShowErrorToast = mOnShowErrorToast;
  }

  @Override
  public void showErrorToast(BaseModel baseModel, String message) {
    // The base toast appears only when the registered hook returns true, so the hook must be set
    // before any request can fail.
    if ( mOnShowErrorToast.showErrorToast(baseModel, message) ) {
      super.showErrorToast(baseModel, message);
    }
  }

  /**
   * Shows the price and title. Close finishes the activity, and pay opens PayActivity with the
   * room number as a string. Playback begins later, when onPayEvent receives "1".
   */
  private void payWindow(float audioPrice, String audioName) {
    View view = View.inflate(this, R.layout.popup_pay2, null);
    ImageView close = view.findViewById(R.id.close);
    close.setOnClickListener(mPayListener);

    TextView tvAudioPrice = view.findViewById(R.id.audio_name);
    Button btAudioPay = view.findViewById(R.id.pay_audio);

    btAudioPay.setText("￥ " + audioPrice);
    tvAudioPrice.setText(audioName);

    btAudioPay.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(LivePlayerActivity.this, PayActivity.class);
        intent.putExtra("liveId", mRoom + "");
        startActivity(intent);
      }
    });

    if ( mPayPopupView == null ) {
      mPayPopupView = new PopupView(this, view, R.id.layout, Color.BLACK);
      // Made non-focusable so the popup does not take window focus.
      mPayPopupView.setFocusable(false);
    }
    mPayPopupView.showAtLocation(view, Gravity.CENTER, 0, 0);
  }

  View.OnClickListener mPayListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      if ( v.getId() == R.id.close ) {
        mPayPopupView.dismiss();
        finish();
      }
    }
  };

  @Subscribe
  public void onPayEvent(String mode) {
    // Otto delivers every posted String event here; only "1" is treated as a finished payment.
    if ( "1".equals(mode) ) {
      if ( mPayPopupView != null ) {
        mPayPopupView.dismiss();
      }
      startPlayer();
    }
  }


  private void stopPlay() {
    if ( mLivePlayer != null ) {
      mLivePlayer.stopRecord();
      // The listener is cleared before stopping, so no play events reach this activity during
      // teardown.
      mLivePlayer.setPlayListener(null);
      mLivePlayer.stopPlay(true);
    }
    mIsPlay = false;
  }

  @Override
  public void requestSuccess(BaseModel model, BasePresenter.RequestMode requestMode) {
    // Every result goes to the chat fragment first, before the type checks below.
    mFragments.get(1).requestSuccess(model, requestMode);
    if ( model instanceof JoinRoomModel ) {
      mJoinRoomModel = ((JoinRoomModel) model);
      mPptImages.add(mJoinRoomModel.getData().getPpt());
      bannerAdapter.notifyDataSetChanged();
      // Joining the room adds its current PPT to the banner and gives the chat fragment the room's
      // income gold.
      mPlayerChatFragment.money = mJoinRoomModel.getData().getIncome_gold();
      mPlayerChatFragment.refreshLayout();
    }
    if ( model instanceof MineModel ) {
      mMineModel = ((MineModel) model);
    }
    if ( model instanceof LiveIsPayModel ) {
      // dialog == 1 means payment is still needed and the pay popup is shown; any other value
      // starts playback.
      if ( ((LiveIsPayModel) model).data.dialog == 1 ) {
        payWindow(Float.parseFloat(getIntent().getStringExtra("price")),
            getIntent().getStringExtra("title"));
      } else {
        startPlayer();
      }
    }
  }

  private JoinRoomModel mJoinRoomModel;

  @Override
  protected void onDestroy() {
    super.onDestroy();
    stopPlay();
    // The room is left only if the join result was received.
    if ( mJoinRoomModel != null ) {
      mPresenter.exitRoom(mRoom + "");
    }
    RongHelper.INSTANCE.removeListener();
  }


  @Override
  public void onPlayEvent(int event, Bundle param) {
    Log.d("onPlayEvent", "" + event);
    // On a network disconnect the progress is hidden and a popup offers to close the room;
    // confirming finishes the activity. PLAY_BEGIN only hides the progress.
    if ( event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT ) {
      disProgress();
      ToastyUtils.INSTANCE.showShort("网络断开，拉流失败");
      CloseLivePopup closePopup = new CloseLivePopup(this);
      closePopup.showPopup(mRootView, "播放失败，是否退出直播间？");
      closePopup.setOnConfirm(new Function0<Unit>() {
        @Override
        public  Unit invoke() {
          finish();
          return null;
        }
      });
    } else if ( event == TXLiveConstants.PLAY_EVT_PLAY_END ) {
    } else if ( event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN ) {
      disProgress();
    }
  }

  @Subscribe
  public void onAnchorOut(CloseRoom closeRoom) {
    ToastyUtils.INSTANCE.showShort("主播已关播");
    finish();
  }

  /**
   * If the image is already in the list, the banner just moves to it. Otherwise it is appended and
   * shown as the last page. For example, with [a, b], b selects page 1 and c becomes page 2. An
   * empty or null image empties the list and hides the banner.
   */
  @Subscribe
  public void onUpdatePPT(MsgPPT msgPPT) {
    int index = 0;
    for (String ppt : mPptImages) {
      if ( ppt.equals(msgPPT.images) ) {
        mBanner.setCurrentItem(index);
        return;
      }
      index++;
    }
    mPptImages.add(msgPPT.images);
    if ( msgPPT.images == null || msgPPT.images.length() == 0 ) {
      mBanner.setVisibility(View.GONE);
      mPptImages.clear();
    } else {
      mBanner.setVisibility(View.VISIBLE);
    }
    bannerAdapter.notifyDataSetChanged();
    mBanner.setCurrentItem(mPptImages.size() - 1);
  }

  @Override
  public void onNetStatus(Bundle status) {
  }

  private long downTime = 0;
  int likeCount = 0;

  /**
   * Touches always pass on to super. Once the profile is loaded, a press shorter than 100 ms
   * counts as a tap: five fast taps give five hearts and, on the fifth, one msgLike request plus a
   * local "like" chat line with the user's nickname.
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    if ( mMineModel == null ) {
      return super.dispatchTouchEvent(ev);
    }
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        downTime = System.currentTimeMillis();
        break;
      case MotionEvent.ACTION_UP:
        if ( System.currentTimeMillis() - downTime < 100 ) {
          likeCount++;
          if ( likeCount % 5 == 0 ) {
            mPresenter.msgLike();
            MsgCommon msg = new MsgCommon();
            if ( mMineModel == null || mMineModel.getData() == null ) {
              return super.dispatchTouchEvent(ev);
            }
            msg.setName(mMineModel.getData().getUser().getNickname());
            msg.setType("like");
            mPlayerChatFragment.mMsgAdapter.addData(msg);
            mPlayerChatFragment.mMsgList.scrollToPosition(mPlayerChatFragment.mMsgAdapter.getItemCount()-1);
          }
          if ( mHeartLayout != null ) {
            mHeartLayout.addFavor();
          }
        }
        break;
    }
    return super.dispatchTouchEvent(ev);
  }

  public void onLoadPic(PhotoUploadModel model) {
    mPlayerChatFragment.onLoadPic(model);
  }

  /**
   * Serves the fragments from mFragments, in list order.
   */
  class LivePlayerFragmentAdapter extends FragmentPagerAdapter {

    public LivePlayerFragmentAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      return mFragments.get(position);
    }

    @Override
    public int getCount() {
      return mFragments.size();
    }
  }

  /**
   * Creates one ImageView per PPT entry and removes it again when the pager drops that page.
   */
  class BannerAdapter extends PagerAdapter {

    @Override
    public int getCount() {
      return mPptImages.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

      container.removeView((View) object);

    }

    /**
     * Each page is inflated, attached to the container and then loaded by Glide, and the ImageView
     * itself is the key that isViewFromObject compares.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      ImageView imageView = (ImageView) LayoutInflater.from(LivePlayerActivity.this)
          .inflate(R.layout.view_image, container, false);
      container.addView(imageView);
      Glide.with(LivePlayerActivity.this).load(ImageUrlHelper.getRealImageUrl(mPptImages.get(position))).into(imageView);
      return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
      return view == object;
    }
  }

  /**
   * An implementation returns true to let the base class show its error toast as well.
   */
  public interface OnShowErrorToast {

    boolean showErrorToast(BaseModel baseModel, String message);
  }

  @Override
  protected boolean hasProgressStyle() {
    return true;
  }
}
