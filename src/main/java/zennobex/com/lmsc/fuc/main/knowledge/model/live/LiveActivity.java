/*
 * Runs the host side of an audio live room: it pushes an RTMP stream through TXLivePusher, joins
 * an RongIM chat room, and shows chat rows, gifts, red packets, VIP entries, likes and a PPT slide
 * banner. initView reads the push URL and room from the intent, configures the pusher and calls
 * setContentView, which checks permissions and starts publishing. initData then asks LivePresenter
 * to join the message room. Each result comes back through requestSuccess and is dispatched by
 * type, and each result starts the next step: join room, then chat room join, then user info, then
 * the wallet, viewer, gift, VIP and excuse-list requests. Chat events arrive as Otto @Subscribe
 * calls that append MsgCommon rows to mMsgAdapter. Lifecycle methods pause, resume and stop the
 * pusher, and a handler calls addGrade every 60 seconds until onDestroy.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.live;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.squareup.otto.Subscribe;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.youth.banner.Banner;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.bean.IMsgBean;
import zennobex.com.lmsc.common.bean.MsgCommon;
import zennobex.com.lmsc.common.bean.MsgGift;
import zennobex.com.lmsc.common.bean.MsgInRoom;
import zennobex.com.lmsc.common.bean.MsgLike;
import zennobex.com.lmsc.common.bean.MsgOutRoom;
import zennobex.com.lmsc.common.bean.MsgRedPacket;
import zennobex.com.lmsc.common.bean.MsgSystem;
import zennobex.com.lmsc.common.bean.User;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.fuc.main.knowledge.helper.GlideImageLoader;
import zennobex.com.lmsc.fuc.main.knowledge.helper.LivePopHelper;
import zennobex.com.lmsc.fuc.main.knowledge.helper.RongHelper;
import zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.LecturerInfoActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.LecturerInfoModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.adapter.LiveGiftAdapter;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.adapter.LiveMsgAdapter;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.adapter.RankAdapter;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.adapter.RedPackAdapter;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.adapter.RedPacketAdapter;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.adapter.VipViewPagerAdapter;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.bean.ExcuseBaseModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.bean.ExcuseListModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.bean.GiftListModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.bean.JoinRoomModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.bean.ReceiverRedPacketModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.bean.RedPackListModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.bean.SendGiftModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.bean.ViewerListModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.bean.VipListModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.popup.LiveUserManagerPopup;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.popup.MusicPopup;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.popup.ShopPopup;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.presenter.LivePresenter;
import zennobex.com.lmsc.fuc.main.knowledge.model.pay.PayActivity;
import zennobex.com.lmsc.fuc.main.knowledge.utils.AndroidBug5497Workaround;
import zennobex.com.lmsc.fuc.main.knowledge.widget.HeartLayout;
import zennobex.com.lmsc.fuc.main.knowledge.widget.PopupView;
import zennobex.com.lmsc.fuc.main.knowledge.widget.ShareView;
import zennobex.com.lmsc.fuc.main.mall.GiftViewPagerAdapter;
import zennobex.com.lmsc.fuc.main.mall.web.WebActivity;
import zennobex.com.lmsc.fuc.main.mine.MineModel;
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.music.MusicActivity;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.music.MusicModel;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.selectppt.SelectPPTActivity;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.MyWalletResult;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.PhotoUploadModel;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseRequestActivity;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.utils.DisplayUtil;
import zennobex.com.lmsc.lib.common.utils.ToastyUtils;

/**
 * Listens to its own pusher through onPushEvent. LivePresenter makes every network call, and the
 * answers reach this class through requestSuccess or showErrorToast.
 */
public class LiveActivity extends BaseRequestActivity<LivePresenter, BaseModel> implements ITXLivePushListener {
    private static final String TAG = LiveActivity.class.getSimpleName();

    /**
     * Chooses between startCameraPreview and startScreenCapture in startPublishRtmp, and decides
     * whether onResume and onStop touch the pusher; this class only ever assigns VIDEO_SRC_CAMERA.
     */
    private static final int VIDEO_SRC_CAMERA = 0;
    private static final int VIDEO_SRC_SCREEN = 1;

    /**
     * Request code for SelectPPTActivity; onActivityResult acts only on results carrying this
     * code.
     */
    private static final int REQUEST_CODE_PPT=1;

    /**
     * True only after startPublishRtmp returned true; stopPublishRtmp clears it, and onResume and
     * onStop pause or resume the pusher only while it is set.
     */
    private boolean mVideoPublish;
    private int mVideoSrc = VIDEO_SRC_CAMERA;

    private TXCloudVideoView mCaptureView;
    private TXLivePusher mLivePusher;
    private TXLivePushConfig mLivePushConfig;
    /**
     * Counts push events with code 1101, which are logged as "net busy"; the count is only written
     * to the log.
     */
    private int mNetBusyCount = 0;

    @BindView(R.id.online_people)
    TextView mOnlinePeople;
    @BindView(R.id.gold)
    TextView mGold;
    /**
     * Running total of gift value received in this session, each gift adding its count times its
     * cost; refreshLayout shows it in mGold.
     */
    private int money;

    private ShareView mShareView;
    @BindView(R.id.v_follow)
    View mFollow;

    @BindView(R.id.v_jinmai)
    ImageView mMicView;
    @BindView(R.id.v_music)
    View mMusicView;
    @BindView(R.id.ll_message)
    LinearLayout mLLInput;
    @BindView(R.id.v_msg_list)
    RecyclerView mMsgList;
    /**
     * Holds every chat row: the welcome row, sent and received text, and enter, gift, like and red
     * rows, each a MsgCommon whose type string selects how it is drawn.
     */
    public LiveMsgAdapter mMsgAdapter;

    @BindView(R.id.v_gift_list)
    RecyclerView mGiftList;
    /**
     * Set in requestSuccess; the gift button opens giftWindow only once this and mMyWalletBean are
     * both non-null.
     */
    private GiftListModel mGiftListModel;
    public MyWalletResult mMyWalletBean;
    /**
     * Last viewer list received; onUserExit reuses it to reset the rank list without a new
     * request.
     */
    private ViewerListModel viewerData;

    @BindView(R.id.v_red_packet)
    RecyclerView mRedPacket;
    /**
     * Feeds the detail list of the red packet popup. It is emptied when a packet is tapped and
     * refilled from RedPackListModel.
     */
    public RedPacketAdapter mRedPacketAdapter = new RedPacketAdapter(R.layout.adapter_red_packet);
    /**
     * Lists the red packets announced in the room in mRedPacket. Tapping an item claims that
     * packet.
     */
    private RedPackAdapter mRedPackAdapter = new RedPackAdapter(R.layout.adapter_red_pack);

    @BindView(R.id.rank_list)
    RecyclerView mRankList;
    private RankAdapter mRankAdapter;

    @BindView(R.id.root_view)
    View mRootView;
    @BindView(R.id.room_id)
    TextView mRoomId;

    /**
     * Created once in initView. Its adapter's click passes an index into mExcuseBean.list, and
     * that entry is then removed through delExcuse.
     */
    LiveUserManagerPopup mLiveUserManagerPopup;
    private ShopPopup mShopPopup;

    @BindView(R.id.header_img)
    ImageView mHeaderImg;
    @BindView(R.id.name)
    TextView mUserName;
    private MineModel mMineModel;
    public User user;
    public String userId;
    @BindView(R.id.v_vip_enter_container)
    FrameLayout mVipContainer;


    /**
     * Shows gift entries, fed both by onGift for incoming gifts and by requestSuccess after the
     * host's own gift is accepted.
     */
    private LiveGiftAdapter mLiveGiftAdapter = new LiveGiftAdapter(R.layout.adapter_live_gift, new ArrayList<>());

    /**
     * Room number from the "room" extra, or -1 when the extra is missing; used in every room
     * request, in the ID label and in the share text.
     */
    private int mRoom;
    @BindView(R.id.et_msg)
    EditText mEtMsg;
    /**
     * Shown online count: it goes up by one on each MsgInRoom and down by one on each MsgOutRoom,
     * and refreshLayout prints it.
     */
    private int viewCount;
    /**
     * Pixel gap between two adjacent page dots. addDots measures it, and the page listener in
     * giftWindow multiplies it to slide light_dots. It stays 0 until measured.
     */
    private int mDistance;
    private PopupView mPayPopupView;
    /**
     * At most one of these two selections is non-null: picking a gift clears the VIP, picking a
     * VIP clears the gift, and closing the window clears both. The send button acts on whichever
     * one is set.
     */
    public GiftListModel.DataBean mCurrentGiftBean;
    public VipListModel.DataBean mCurrentVipBean;
    private VipListModel mVipListModel;
    /**
     * Set when the join-room request returns. Its chat room id is used for the RongIM join and its
     * retries. Once it is non-null, onDestroy and onSaveInstanceState send exitRoom.
     */
    private JoinRoomModel mJoinRoomModel;

    @BindView(R.id.heart_layout)
    HeartLayout mHeartLayout;
    private LecturerInfoModel mInfoModel;

    @BindView(R.id.v_banner_container)
    View mBannerContainer;

    @BindView(R.id.v_banner)
    Banner mPPTBanner;
    @BindView(R.id.video_view)
    TXCloudVideoView mPlayerView;
    /**
     * Image URLs of the PPT picked in SelectPPTActivity, in banner order, so a banner page index
     * is also an index into this list.
     */
    private ArrayList<String> mPptImages;
    /**
     * Result of the last red packet claim, whether it succeeded or failed, passed to the popup
     * built when the packet's detail list arrives.
     */
    private ReceiverRedPacketModel mOpenRedPackBean;
    /**
     * Id of the last tapped red packet; getRedList uses it after the claim returns.
     */
    private int mRedPacketId;
    /**
     * Latest excuse list. The manager popup's click handler indexes into its list and ignores
     * clicks until it has loaded.
     */
    private ExcuseListModel.DataBean mExcuseBean;
    private MusicPopup mMusicPopup;

    /**
     * Time of the last ACTION_DOWN; dispatchTouchEvent compares the ACTION_UP time with it to
     * detect a short tap.
     */
    private long downTime = 0;

    /**
     * Reads the resource's own density into a TypedValue and uses it as inTargetDensity, so source
     * and target density match and BitmapFactory does not scale the image to the screen. For
     * example, a 320-dpi drawable decoded on a 480-dpi screen keeps its pixel size instead of
     * growing 1.5 times. It is used for the pause image.
     */
    private Bitmap decodeResource(Resources resources, int id) {
        TypedValue value = new TypedValue();
        resources.openRawResource(id, value);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inTargetDensity = value.density;
        return BitmapFactory.decodeResource(resources, id, opts);
    }


    /**
     * Reads the intent and the stored user, sets up the pusher before setContentView starts
     * publishing, then wires the rank, chat, gift and red packet lists, the popups and the
     * keyboard listener.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        AndroidBug5497Workaround.assistActivity(mRootView);
        mMicView.setVisibility(View.VISIBLE);
        mMusicView.setVisibility(View.VISIBLE);
        // Paired with removeListener in onDestroy and onSaveInstanceState.
        RongHelper.INSTANCE.setListener();
        // The stored user and id are the author of the chat rows the host adds locally in onClick.
        userId = MowApplication.getDataManager().mSharedPreferenceUtil.getUserId();
        user = MowApplication.getDataManager().mSharedPreferenceUtil.getCurrentUser();
        // Replaces the field's initial URL. If the extra is absent this is null, and
        // startPublishRtmp then shows the invalid-address toast and returns false.
        rtmpUrl = getIntent().getStringExtra("push_url");
        mRoom = getIntent().getIntExtra("room", -1);
        viewCount = getIntent().getIntExtra("view", 1);
        viewCount = getIntent().getIntExtra("title", 1);
        mOnlinePeople.setText(viewCount + "人在线");
        mRoomId.setText("ID:" + mRoom);

        // The pusher and its config are created here and never replaced, so stopPublishRtmp and
        // the music callbacks can use them without null checks.
        mLivePusher = new TXLivePusher(this);
        mLivePushConfig = new TXLivePushConfig();
        // The pusher is configured for audio only. setContentView below then starts publishing
        // with this config once the permissions are granted, so it must be set first.
        mLivePushConfig.enablePureAudioPush(true);
        mLivePusher.setConfig(mLivePushConfig);

        // Stays hidden until a LecturerInfoModel arrives; requestSuccess then shows it unless
        // getHasFans is 1.
        mFollow.setVisibility(View.GONE);

        setContentView();

        // Horizontal strip of viewers; tapping one opens LecturerInfoActivity with that viewer's
        // id as a String extra.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRankList.setLayoutManager(layoutManager);
        layoutManager.setSmoothScrollbarEnabled(false);
        mRankAdapter = new RankAdapter(R.layout.adapter_live_rank);
        mRankList.setAdapter(mRankAdapter);
        mRankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder holder, int position) {
                Intent intent = new Intent(LiveActivity.this, LecturerInfoActivity.class);
                intent.putExtra("seller_uid", "" + ((ViewerListModel.DataBean) adapter.getItem(position)).id);
                startActivity(intent);
            }
        });


        // The gift entry and v_tag3 are hidden in this layout, so the gift case in onClick runs
        // only if that view is shown again.
        findViewById(R.id.gift).setVisibility(View.GONE);
        findViewById(R.id.v_tag3).setVisibility(View.GONE);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setSmoothScrollbarEnabled(false);
        mMsgList.setLayoutManager(layoutManager2);
        mMsgAdapter = new LiveMsgAdapter(R.layout.adapter_live_msg);
        mMsgList.setAdapter(mMsgAdapter);

        // Tapping a chat row opens its author's lecturer page, with the room number passed along.
        mMsgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder holder, int position) {
                Intent intent = new Intent(LiveActivity.this, LecturerInfoActivity.class);
                intent.putExtra("seller_uid", "" + ((MsgCommon)adapter.getItem(position)).getUserId());
                intent.putExtra("room_id", mRoom);
                startActivity(intent);
            }
        });


        LinearLayoutManager hlayoutManager2 = new LinearLayoutManager(this);
        mGiftList.setLayoutManager(hlayoutManager2);
        hlayoutManager2.setSmoothScrollbarEnabled(false);
        mGiftList.setAdapter(mLiveGiftAdapter);

        // The popup is built only while the field is still null, which keeps a single instance and
        // a single click handler.
        if (mLiveUserManagerPopup == null) {
            mLiveUserManagerPopup = new LiveUserManagerPopup(LiveActivity.this);
            mLiveUserManagerPopup.getMAdapter().setClick(new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer integer) {
                    // A click before the first excuse list has loaded does nothing. After
                    // delExcuse, the ExcuseBaseModel result makes requestSuccess fetch the list
                    // again.
                    if (mExcuseBean != null)
                        mPresenter.delExcuse(mExcuseBean.list.get(integer).user_id);
                    return null;
                }
            });
        }
        initBanner();
        mRedPacket.setLayoutManager(new LinearLayoutManager(this));
        mRedPacket.setAdapter(mRedPackAdapter);
        // Tapping a packet remembers its id for the getRedList call that follows the claim, asks
        // the presenter to claim it, and clears the old detail rows so the popup does not show a
        // previous packet's list.
        mRedPackAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder holder, int position) {
                MsgRedPacket packet = (MsgRedPacket) adapter.getItem(position);
                mRedPacketId = packet.getRedPacketId();
                mPresenter.receiverRedPacket(packet.getRedPacketId());
                if (mRedPacketAdapter != null) {
                    mRedPacketAdapter.setNewData(new ArrayList<>());
                }
            }
        });

        //获得屏幕高度
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        //阀值设置为屏幕高度的1/3
        keyHeight = screenHeight / 3;
        // The input bar is shown only while the reported keyboard height is above keyHeight. For
        // example, on a 1920 px screen keyHeight is 640, so a 700 px keyboard shows the bar and a
        // height of 0 on close hides it.
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                Log.d("keyboard", "hek:" + height);
                if (height > keyHeight) {
                    mLLInput.setVisibility(View.VISIBLE);
                } else {
                    mLLInput.setVisibility(View.GONE);
                }
            }
        });

        // A product tap in the shop popup opens WebActivity on the product detail page, with the
        // product id appended to the page address.
        mShopPopup = new ShopPopup(this);
        mShopPopup.setOnShopClick(new Function1<LecturerInfoModel.DataBean.GoodsBean.ListBeanX, Unit>() {
            @Override
            public Unit invoke(LecturerInfoModel.DataBean.GoodsBean.ListBeanX listBeanX) {
                Intent intent = new Intent(LiveActivity.this, WebActivity.class);
                intent.putExtra("url", "http://www.shop.example/wap/index.html#/GoodsDetail?id=" + listBeanX.getId());
                startActivity(intent);
                return null;
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mPresenter.joinMessgeRoom("" + mRoom);
        mPresenter.getMusicList();
        mPresenter.checkIsFollow(Long.parseLong(MowApplication.getDataManager().mSharedPreferenceUtil.getUserId()));
        MsgCommon msgCommon = new MsgCommon();
        // The welcome row is added locally and is always the first entry in the chat list.
        msgCommon.setType("welcome");
        mMsgAdapter.addData(msgCommon);
        // The first addGrade call comes 60 seconds after start, and the runnable reposts itself
        // after each call.
        handler.postDelayed(runnable, 60000);
    }

    /**
     * Not the framework's setContentView(int): it binds the capture view and tries to start
     * publishing. Because of the && below, startPublishRtmp is skipped while any permission is
     * missing.
     */
    public void setContentView() {
        mCaptureView = findViewById(R.id.video_view);
        mCaptureView.setLogMargin(12, 12, 110, 60);
        mVideoPublish = false;
        // Publishing waits for the permissions; onRequestPermissionsResult starts it once all are
        // granted.
        mVideoPublish = checkPublishPermission() && startPublishRtmp();
    }

    @OnClick({R.id.close, R.id.send, R.id.message, R.id.v_banner, R.id.red, R.id.share, R.id.gift, R.id.v_music, R.id.v_shop,
            R.id.header_img, R.id.v_manager, R.id.ppt, R.id.v_jinmai})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                // The push is stopped before finish; onDestroy calls stopPublishRtmp again, which
                // only repeats the stop calls.
                stopPublishRtmp();
                finish();
                break;
            case R.id.message:
                // Shows the input bar and the keyboard together; the keyboard listener then keeps
                // the bar visible while the keyboard is taller than keyHeight.
                mLLInput.setVisibility(View.VISIBLE);
                mEtMsg.requestFocus();
                ((InputMethodManager) mEtMsg.getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE)).showSoftInput(mEtMsg, 0);
                break;
            case R.id.send:
                String content = mEtMsg.getText().toString().trim();
                // Text that is empty after trimming only shows a toast, and nothing is sent or
                // added.
                if (TextUtils.isEmpty(content)) {
                    ToastyUtils.INSTANCE.showShort("请输入信息内容");
                    return;
                }
                // The input is cleared before sending, so the next message starts empty even if
                // the send fails.
                mEtMsg.setText("");
                mPresenter.sendMsg(content);
                MsgCommon msg = new MsgCommon();
                msg.cmd = "user";
                msg.setAvtar(user.getHeader());
                msg.setName(user.getNickname());
                msg.setText(content);
                msg.setUserId(userId);
                mMsgAdapter.addData(msg);
                // The sent message is added locally at once: the chat room hands it to the
                // others, not back to the sender.
                mMsgList.scrollToPosition(mMsgAdapter.getItemCount() - 1);
                break;
            case R.id.red:
                // The red packet is created in SendRedActivity; its result comes back as a
                // RedPackBean event handled by sendRedPacket.
                Intent intent = new Intent(LiveActivity.this, SendRedActivity.class);
                intent.putExtra("room_id", mRoom + "");
                startActivity(intent);
                break;
            case R.id.gift:
                // Does nothing until both the gift list and the wallet have loaded, since
                // giftWindow reads both.
                if (mGiftListModel != null && mMyWalletBean != null) {
                    giftWindow(mGiftListModel, mVipListModel);
                }
                break;
            case R.id.share:
                shareWindow();
                break;
            case R.id.v_banner:
                // Hides the slide banner and sends a PPT message with a null image for this room.
                mBannerContainer.setVisibility(View.GONE);
                mPresenter.sendMsgPPT(null, mRoom);
                break;
            case R.id.ppt:
                // The chosen PPT comes back in onActivityResult under REQUEST_CODE_PPT.
                startActivityForResult(new Intent(LiveActivity.this,SelectPPTActivity.class),REQUEST_CODE_PPT);
                break;
            case R.id.header_img:
                // Ignored until the user info (MineModel) has arrived.
                if (mMineModel == null) return;
                Intent intent1 = new Intent(LiveActivity.this, LecturerInfoActivity.class);
                intent1.putExtra("seller_uid", "" + mMineModel.getData().getUser().getId());
                startActivity(intent1);
                break;
            case R.id.v_shop:
                // The shop opens only when the lecturer info has loaded and its goods list has at
                // least one item.
                if (mInfoModel == null || mInfoModel.getData().getGoods().getList().size() == 0) {
                    ToastyUtils.INSTANCE.showShort("暂无商品 ");
                    return;
                }
                mShopPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
                break;
            case R.id.v_manager:
                mLiveUserManagerPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
                break;
            case R.id.v_music:
                // The music popup exists only after the first MusicModel arrives, so taps before
                // that do nothing.
                if (mMusicPopup != null)
                    mMusicPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
                break;
            case R.id.v_jinmai:
                // Flips isOpenMic and swaps the icon between ic_jinmai2, shown while it is true,
                // and ic_jinmai.
                isOpenMic = !isOpenMic;

                if (isOpenMic) {
                    mMicView.setImageResource(R.mipmap.ic_jinmai2);
                } else {
                    mMicView.setImageResource(R.mipmap.ic_jinmai);
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mCaptureView != null)
            mCaptureView.onResume();
        if (mVideoPublish) {
            if (mLivePusher != null && mVideoSrc == VIDEO_SRC_CAMERA) {
                mLivePusher.resumePusher();
                mLivePusher.resumeBGM();
            }
        }
        mPresenter.getExcuseList(mRoom);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mCaptureView != null)
            mCaptureView.onPause();
        if (mVideoPublish) {
            if (mLivePusher != null && mVideoSrc == VIDEO_SRC_CAMERA) {
                mLivePusher.pausePusher();
                mLivePusher.pauseBGM();
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        stopPublishRtmp();
        if (mCaptureView != null)
            mCaptureView.onDestroy();
        if (mJoinRoomModel != null)
            mPresenter.exitRoom("" + mRoom);
        RongHelper.INSTANCE.removeListener();
        handler.removeCallbacks(runnable);
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        stopPublishRtmp();
        if (mJoinRoomModel != null)
            mPresenter.exitRoom("" + mRoom);
        if (mCaptureView != null)
            mCaptureView.onDestroy();
        RongHelper.INSTANCE.removeListener();
        super.onSaveInstanceState(outState);
    }

    @Override
    protected boolean hasProgressStyle() {
        return true;
    }

    @Override
    protected boolean isRegisterBus() {
        return true;
    }

    @Override
    protected Object getChildView() {
        BarUtils.setStatusBarVisibility(this, false);
        return R.layout.activity_audio;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Keeps the screen on for the whole broadcast; the flag is set on the window before
        // super.onCreate runs.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
    }


    //轻触屏幕时飘出点赞爱心
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A tap counts when ACTION_UP comes less than 100 ms after ACTION_DOWN: an up at 80 ms
        // adds a heart, one at 150 ms does not. The event is always passed to super, so normal
        // clicks still work.
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = System.currentTimeMillis();
        } else if (action == MotionEvent.ACTION_UP && System.currentTimeMillis() - downTime < 100) {
            if (mHeartLayout != null)
                mHeartLayout.addFavor();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Subscribe
    public void onAnchorOut(IMsgBean bean) {
    }

    @Subscribe
    public void onSystemMsg(MsgSystem bean) {
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            for (int ret : grantResults) {
                if (ret != PackageManager.PERMISSION_GRANTED)
                    return;
            }
            mVideoPublish = startPublishRtmp();
        }
    }

    /**
     * Below API 23 it returns true. Otherwise it collects whichever of the four permissions are
     * missing, requests them all at once with code 100, and returns false; it returns true only
     * when none are missing.
     */
    private boolean checkPublishPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> permissions = new ArrayList<String>();
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }

            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (permissions.size() != 0) {
                ActivityCompat.requestPermissions(this,
                        permissions.toArray(new String[0]),
                        100);
                return false;
            }
        }
        return true;
    }

    /**
     * Overwritten in initView from the "push_url" extra before any publish attempt.
     */
    String rtmpUrl = "rtmp://YOUR_BIZID.livepush.myqcloud.com/live/YOUR_STREAM_ID?bizid=YOUR_BIZID";

    private boolean startPublishRtmp() {
        if (!TextUtils.isEmpty(rtmpUrl)) {
            String[] temp = rtmpUrl.split("###");
            if (temp.length > 0) {
                rtmpUrl = temp[0];
            }
        }
        if (TextUtils.isEmpty(rtmpUrl) || (!rtmpUrl.trim().toLowerCase().startsWith("rtmp://"))) {
            ToastyUtils.INSTANCE.showShort("推流地址不合法，目前支持rtmp推流!");
            return false;
        }

        if (mVideoSrc != VIDEO_SRC_SCREEN) {
            mCaptureView.setVisibility(View.VISIBLE);
        }
        //配置推流参数
        mLivePushConfig.setCustomModeType(0);
        //设置推流监听
        mLivePusher.setPushListener(this);
        mLivePushConfig.setPauseImg(300, 5);
        // Decoded at its own density (see decodeResource) and set as the image the pusher sends
        // while paused.
        Bitmap bitmap = decodeResource(this.getResources(), R.mipmap.pause_publish);
        mLivePushConfig.setPauseImg(bitmap);
        //暂停时同时暂停视频和音频
        mLivePushConfig.setPauseFlag(3);
        // The config is applied again in both branches so that the listener, pause image and pause
        // flag take effect before capture and the push start.
        if (mVideoSrc != VIDEO_SRC_SCREEN) {
            mLivePusher.setConfig(mLivePushConfig);
            mLivePusher.startCameraPreview(mCaptureView);
        } else {
            mLivePusher.setConfig(mLivePushConfig);
            mLivePusher.startScreenCapture();
        }
        // The URL is trimmed again here because the check above only trimmed a copy.
        mLivePusher.startPusher(rtmpUrl.trim());
        return true;
    }


    /**
     * Called from close, onDestroy, onSaveInstanceState and the failing push events, so it can run
     * several times. mVideoPublish is cleared first so onResume and onStop stop touching the
     * pusher. The listener is removed before stopPusher, so later events are not delivered here.
     */
    private void stopPublishRtmp() {
        mVideoPublish = false;
        mLivePusher.stopBGM();
        mLivePusher.stopCameraPreview(true);
        mLivePusher.stopScreenCapture();
        mLivePusher.setPushListener(null);
        mLivePusher.stopPusher();
        mCaptureView.setVisibility(View.GONE);
        if (mLivePushConfig != null) {
            mLivePushConfig.setPauseImg(null);
        }
    }


    @Override
    public void onPushEvent(int e, Bundle bundle) {
        String msg = "receive event: " + e + ", " + bundle.getString("EVT_MSG");
        Log.d(TAG, msg);

        if (e < 0) {
            ToastyUtils.INSTANCE.showShort(bundle.getString("EVT_MSG"));
            //打开摄像头或麦克风失败
            if (e == -1301 || e == -1302) {
                stopPublishRtmp();
            }
        }

        if (e == -1307) {//网络断连
            stopPublishRtmp();
        } else if (e == 1103) {//硬编码启动失败，改用软编
            ToastyUtils.INSTANCE.showShort(bundle.getString("EVT_MSG"));
            // Setting hardware acceleration to 0 and applying the config again switches encoding
            // while the push goes on.
            mLivePushConfig.setHardwareAcceleration(0);
            mLivePusher.setConfig(mLivePushConfig);
        } else if (e == -1309) {
            stopPublishRtmp();
        } else if (e == -1308) {
            stopPublishRtmp();
        } else if (e == 1005) {
            Log.d(TAG, "change resolution to " + bundle.getInt("EVT_PARAM2") + ", bitrate to" + bundle.getInt("EVT_PARAM1"));
        } else if (e == 1006) {
            Log.d(TAG, "change bitrate to" + bundle.getInt("EVT_PARAM1"));
        } else if (e == 1101) {
            mNetBusyCount++;
            Log.d(TAG, "net busy. count=" + mNetBusyCount);
        } else if (e == 1008) {
            bundle.getInt("EVT_PARAM1");
        }
    }

    @Override
    public void onNetStatus(Bundle status) {
    }

    @Override
    public void requestSuccess(BaseModel baseModel, BasePresenter.RequestMode requestMode) {
        if (baseModel instanceof ViewerListModel) {
            viewerData = (ViewerListModel) baseModel;
            mRankAdapter.setNewData(viewerData.data);
        }
        if (baseModel instanceof GiftListModel) {
            mGiftListModel = (GiftListModel) baseModel;
        }
        if (baseModel instanceof VipListModel) {
            mVipListModel = (VipListModel) baseModel;
        }
        if (baseModel instanceof JoinRoomModel) {
            mJoinRoomModel = (JoinRoomModel) baseModel;
            // mCallback handles the join: on success it requests the user info, which returns here
            // as a MineModel, and on error it retries.
            RongIM.getInstance().joinChatRoom(mJoinRoomModel.getData().getChat_room_id(), -1, mCallback);
        }
        if (baseModel instanceof MineModel) {
            // Arrives after the chat room join has succeeded, so mJoinRoomModel has already been
            // set. The chat room id is passed to the presenter before sendMsgJoin, so the join
            // message goes to that room; then the rest of the room data is loaded.
            mMineModel = (MineModel) baseModel;
            mPresenter.setToChatroomId(mJoinRoomModel.getData().getChat_room_id());
            mPresenter.sendMsgJoin(mMineModel);
            mPresenter.getWallet();
            mPresenter.getViewerListData(MowApplication.getDataManager().mSharedPreferenceUtil.getUserId(), MowApplication.getDataManager().mSharedPreferenceUtil.getSign(), mRoom);
            mPresenter.getGiftListData(MowApplication.getDataManager().mSharedPreferenceUtil.getUserId(), MowApplication.getDataManager().mSharedPreferenceUtil.getSign());
            mPresenter.getVipList();
            mPresenter.getExcuseList(mRoom);
            // The host's avatar is cropped to a circle, with the default user image shown until it
            // loads.
            Glide.with(this).load(ImageUrlHelper.getRealImageUrl(mMineModel.getData().getUser().getHeader())).asBitmap()
                    .placeholder(R.mipmap.mine_default_user)
                    .transform(new CropCircleTransformation(this))
                    .into(mHeaderImg);
            mUserName.setText(mMineModel.getData().getUser().getNickname());
        }
        if (baseModel instanceof ReceiverRedPacketModel) {
            mOpenRedPackBean = (ReceiverRedPacketModel) baseModel;
            // The red packet list is requested for the packet that was tapped.
            mPresenter.getRedList(mRedPacketId);
        }
        if (baseModel instanceof RedPackListModel) {
            // Fills the detail list, then opens the popup with both that list and the stored claim
            // result; mOpenRedPackBean was set when the claim returned, before this request was
            // made.
            RedPackListModel redPackListModel = (RedPackListModel) baseModel;
            mRedPacketAdapter.setNewData(redPackListModel.getData().getList());
            LivePopHelper.INSTANCE.redPacketWindow(this, redPackListModel, mOpenRedPackBean, mRedPacketAdapter);
        }
        if (baseModel instanceof MyWalletResult) {
            mMyWalletBean = (MyWalletResult) baseModel;
        }
        if (baseModel instanceof SendGiftModel) {
            // Once the server accepts the gift, it is broadcast to the room and shown locally. If
            // the window was closed in the meantime, mCurrentGiftBean is null and nothing is
            // shown.
            if (mCurrentGiftBean != null) {
                MsgGift msgGift = mPresenter.sendMsgSendGift(mCurrentGiftBean);
                mLiveGiftAdapter.addGift(msgGift);
            }
        }
        if (baseModel instanceof ExcuseListModel) {
            mExcuseBean = ((ExcuseListModel) baseModel).data;
            mLiveUserManagerPopup.getMAdapter().setNewData(mExcuseBean.list);
        }
        if (baseModel instanceof ExcuseBaseModel) {
            // Each ExcuseBaseModel response triggers a fresh excuse list, which refreshes the
            // manager popup.
            mPresenter.getExcuseList(mRoom);
        }
        if (baseModel instanceof MusicModel) {
            // The popup and its callbacks are built once, on the first MusicModel; later results
            // only replace its list. The callbacks route playback, stop and volume to the pusher's
            // background music.
            if (mMusicPopup == null) {
                mMusicPopup = new MusicPopup(LiveActivity.this);
                mMusicPopup.setOnClickOpenMusic(new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View view) {
                        LiveActivity.this.startActivity(new Intent(LiveActivity.this, MusicActivity.class));
                        return null;
                    }
                });
                mMusicPopup.setOnPlayMusic(new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String s) {
                        mLivePusher.playBGM(s);
                        return null;
                    }
                });
                mMusicPopup.setOnStopMusic(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        mLivePusher.stopBGM();
                        return null;
                    }
                });
                mMusicPopup.setCurMusic(new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String s) {
                        // Switching tracks restarts the music with the new path only while
                        // something is playing; otherwise the choice only changes the selection.
                        if (mMusicPopup.isPlay()) {
                            mLivePusher.playBGM(s);
                        }
                        return null;
                    }
                });
                mMusicPopup.setOnMusicSeek(new Function1<Integer, Unit>() {
                    @Override
                    public Unit invoke(Integer integer) {
                        mLivePusher.setBGMVolume(integer);
                        return null;
                    }
                });
            }
            mMusicPopup.setData(((MusicModel) baseModel).getData().getList());
        }
        if (baseModel instanceof LecturerInfoModel) {
            mInfoModel = (LecturerInfoModel) baseModel;
            // A getHasFans value of 1 hides the follow button; any other value shows it.
            int status = mInfoModel.getData().getHasFans() == 1 ? View.GONE : View.VISIBLE;
            mFollow.setVisibility(status);
            mShopPopup.setData(mInfoModel.getData().getGoods().getList());
        }
    }

    @Override
    public void showErrorToast(BaseModel baseModel, String s) {
        if (baseModel instanceof ReceiverRedPacketModel) {
            mOpenRedPackBean = (ReceiverRedPacketModel) baseModel;
            // A failed claim still opens the tapped packet's detail list, the same way a success
            // does.
            mPresenter.getRedList(mRedPacketId);
        }
        // The base toast is shown for every error, including the red packet case above.
        super.showErrorToast(baseModel, s);
    }

    /**
     * Opens the share sheet with the URL of the uploaded file as its image.
     */
    public void onLoadPic(PhotoUploadModel baseModel) {
        shareWindow(baseModel.getData().getFile_url());
    }

    private void shareWindow(String url) {
        // Dismisses the progress dialog first, creates ShareView on first use, and opens it only
        // once the user info has loaded. The room number goes into both the text and the shared
        // page link.
        mCustomProgress.dismiss();
        if (mShareView == null)
            mShareView = new ShareView(this);
        if (mMineModel != null) {
            mShareView.openShareView(mRootView, mMineModel.getData().getUser().getNickname(),
                    "我在示例商城（ID：" + this.mRoom + "）直播，快来看看吧。",
                    ImageUrlHelper.getRealImageUrl(mMineModel.getData().getUser().getHeader()),
                    "http://www.shop.example/wap/index.html#/H5Live?room_id=" + this.mRoom + "&invite_uid=",
                    url);
        }
    }

    private void shareWindow() {
        // Same as the variant above without an uploaded image, using openShareViewNoId and a link
        // without the invite parameter.
        mCustomProgress.dismiss();
        if (mShareView == null)
            mShareView = new ShareView(this);
        if (mMineModel != null) {
            mShareView.openShareViewNoId(mRootView, mMineModel.getData().getUser().getNickname(),
                    "我在示例商城（ID：" + this.mRoom + "）直播，快来看看吧。",
                    ImageUrlHelper.getRealImageUrl(mMineModel.getData().getUser().getHeader()),
                    "http://www.shop.example/wap/index.html#/H5Live?room_id=" + this.mRoom);
        }
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * On success it requests the user info, whose MineModel result continues the start-up. On
     * error, unless the activity is destroyed, it requests a new token and repeats the same join
     * after 2 seconds with this callback. It keeps retrying until a join succeeds or onDestroy
     * clears mHandler.
     */
    RongIMClient.OperationCallback mCallback = new RongIMClient.OperationCallback() {
        @Override
        public void onSuccess() {
            Log.d("LivePlayerActivity", "join success");
            mPresenter.getUserInfo(MowApplication.getDataManager().mSharedPreferenceUtil.getUserId(),MowApplication.getDataManager().mSharedPreferenceUtil.getSign());
        }

        @Override
        public void onError(io.rong.imlib.RongIMClient.ErrorCode errorCode) {
            if (isDestroyed()) return;
            ToastyUtils.INSTANCE.showShort("聊天室加入失败,正在重新加入");
            Log.d("LivePlayerActivity", "join fail");
            mPresenter.getToken();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    RongIM.getInstance().joinChatRoom(mJoinRoomModel.getData().getChat_room_id(), -1, mCallback);
                }
            }, 2000);
        }
    };
    /**
     * Runs the join retries and the VIP banner removals; onDestroy removes everything pending on
     * it.
     */
    Handler mHandler = new Handler();

    /**
     * Builds the gift popup: the wallet balances, paged gift or VIP grids with a sliding dot
     * indicator, tabs to switch between them, and a send button that acts on the current
     * selection.
     */
    private void giftWindow(GiftListModel giftListModel, VipListModel vipListModel) {
        View view = View.inflate(this, R.layout.gift_share, null);
        RadioGroup group = view.findViewById(R.id.radioGroup);
        ViewPager viewPager = view.findViewById(R.id.viewPager);
        LinearLayout in_ll = view.findViewById(R.id.in_ll);
        ImageView light_dots = view.findViewById(R.id.light_dots);
        TextView gold = view.findViewById(R.id.gold);
        TextView integral = view.findViewById(R.id.integral);
        TextView quantity = view.findViewById(R.id.quantity);
        Button send = view.findViewById(R.id.send);

        // mMyWalletBean is filled only after the user info and wallet requests have both returned,
        // so the gift button opens this window only once it is there.
        String gold1 = mMyWalletBean.getData().getGold();
        // Balances of 1000 or more are shown in thousands with a K: "2500" shows as 2.5K, "1000"
        // as 1.0K, and "999" is unchanged. A balance that isn't numeric makes Float.parseFloat
        // throw.
        if (Float.parseFloat(gold1) >= 1000) {
            gold1 = (Float.parseFloat(gold1) / 1000) + "K";
        }
        gold.setText(gold1 + " >");
        integral.setText(mMyWalletBean.getData().getPoint() + " >");
        quantity.setText("1");
        List<GiftListModel.DataBean> data = giftListModel.data;
        GiftViewPagerAdapter adapter = new GiftViewPagerAdapter(data, this);
        adapter.setOnGiftClick(new Function1<GiftListModel.DataBean, Unit>() {
            @Override
            public Unit invoke(GiftListModel.DataBean it) {
                mCurrentGiftBean = it;
                mCurrentVipBean = null;
                return null;
            }
        });
        viewPager.setAdapter(adapter);
        // Eight items per page, rounded up: 17 gifts give ceil(2.125) = 3 pages and 3 dots, and 0
        // gifts give no dots.
        int pages = (int) Math.ceil(data.size() / 8.0);

        System.out.println(data.size() + "=jushi= " + pages);
        addDots(in_ll, light_dots, pages);
        // The gift tab builds a new adapter and dots each time and sets the button label back to
        // 发送.
        view.findViewById(R.id.gift).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<GiftListModel.DataBean> data = giftListModel.data;
                GiftViewPagerAdapter adapter = new GiftViewPagerAdapter(data, LiveActivity.this);
                adapter.setOnGiftClick(new Function1<GiftListModel.DataBean, Unit>() {
                    @Override
                    public Unit invoke(GiftListModel.DataBean it) {
                        mCurrentGiftBean = it;
                        mCurrentVipBean = null;
                        return null;
                    }
                });
                viewPager.setAdapter(adapter);
                int pages = (int) Math.ceil(data.size() / 8.0);
                System.out.println(data.size() + "=jushi= " + pages);
                addDots(in_ll, light_dots, pages);
                send.setText("发送");
            }
        });
        // The VIP tab does nothing until the VIP list has loaded. Otherwise it shows VIP pages,
        // where picking one clears any gift selection, and sets the label to 购买.
        view.findViewById(R.id.nobility).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vipListModel == null) return;
                List<VipListModel.DataBean> data = vipListModel.data;
                VipViewPagerAdapter adapter = new VipViewPagerAdapter(data, LiveActivity.this);
                adapter.setOnVipClick(new Function1<VipListModel.DataBean, Unit>() {
                    @Override
                    public Unit invoke(VipListModel.DataBean it) {
                        mCurrentVipBean = it;
                        mCurrentGiftBean = null;
                        return null;
                    }
                });
                viewPager.setAdapter(adapter);
                int pages = (int) Math.ceil(data.size() / 8.0);
                System.out.println(data.size() + "=jushi= " + pages);
                addDots(in_ll, light_dots, pages);
                send.setText("购买");
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The light dot's left margin is mDistance times the fractional page. With
                // mDistance 42 px, halfway from page 1 to page 2 (position 1, offset 0.5) gives 63
                // px.
                float scrollX = mDistance * (position + positionOffset);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) light_dots.getLayoutParams();
                params.leftMargin = (int) scrollX;
                light_dots.setLayoutParams(params);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A selected gift is sent with a count of 1; a selected VIP opens PayActivity with
                // its id and type 2; with neither, a toast asks for a choice.
                if (mCurrentGiftBean != null) {
                    mPresenter.sendGift(mRoom, mCurrentGiftBean.id, 1);
                } else if (mCurrentVipBean != null) {
                    Intent intent = new Intent(LiveActivity.this, PayActivity.class);
                    intent.putExtra("vip_id", mCurrentVipBean.id);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                } else {
                    ToastyUtils.INSTANCE.showShort("请选择礼物！");
                }
            }
        });
        PopupView popupView = new PopupView(this, view, R.id.layout);
        popupView.showAtLocation(view, Gravity.CENTER, 0, 0);
        // A tap that reaches the inflated root view clears both selections and closes the popup.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCurrentVipBean = null;
                mCurrentGiftBean = null;
                popupView.dismiss();
            }
        });
    }


    /**
     * Rebuilds the gray dots as one 6dp circle per page, spaced by an 8dp margin, then measures
     * their spacing into mDistance once the layout is done.
     */
    private void addDots(LinearLayout in_ll, ImageView light_dots, int pagers) {
        in_ll.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.dip2px(this, 6),
                DisplayUtil.dip2px(this, 6));

        for (int i = 0; i < pagers; i++) {
            ImageView gray_dots = new ImageView(this);
            gray_dots.setImageResource(R.drawable.bg_gray_circle);
            gray_dots.setLayoutParams(params);
            if (i != pagers - 1) {
                params.setMargins(0, 0, DisplayUtil.dip2px(this, 8), 0);
            }
            in_ll.addView(gray_dots);
        }

        light_dots.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        // With fewer than two dots there is no spacing to measure: mDistance keeps
                        // its old value and the listener stays registered. Otherwise, dots at
                        // lefts 0 and 42 give 42.
                        int childCount = in_ll.getChildCount();
                        if (childCount <= 1) {
                            return;
                        }
                        //每一个点占据的距离=第二个点的左边距-第一个点的左边距
                        mDistance = in_ll.getChildAt(1).getLeft()
                                - in_ll.getChildAt(0).getLeft();
                        //移除监听，要不然会调用多次（每次开销）
                        light_dots.getViewTreeObserver()
                                .removeGlobalOnLayoutListener(this);
                    }
                });
    }


    @Subscribe
    public void onUserExit(MsgOutRoom event) {
        // The count never goes below 0. The rank list is refreshed only once viewerData has
        // loaded.
        if (viewCount <= 0)
            return;
        // Resets the rank list from the cached viewer data without sending a new request.
        if (viewerData != null)
            mRankAdapter.setNewData(viewerData.data);
        viewCount--;
        refreshLayout();
    }


    @Subscribe
    public void onUserIn(MsgInRoom event) {
        // A non-empty vip value gets an animated banner in mVipContainer. Each banner schedules
        // removal of the container's first child 2 seconds later, so with several entrants the
        // oldest banners go first.
        if (!TextUtils.isEmpty(event.getVip())) {
            View view = View.inflate(this, R.layout.item_vip_enter, null);
            mVipContainer.addView(view);
            ImageView icon = view.findViewById(R.id.v_vip_icon);
            Glide.with(this).load(ImageUrlHelper.getRealImageUrl(event.getIcon()))
                    .bitmapTransform(new CropCircleTransformation(this))
                    .into(icon);
            TextView level = view.findViewById(R.id.v_level);
            level.setText("" + event.getLv());
            TextView content = view.findViewById(R.id.v_tag2);
            content.setText(event.getVip() + "进场 " + event.getName());
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.vip_enter);
            view.startAnimation(anim);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mVipContainer.getChildCount() > 0) {
                        View view = mVipContainer.getChildAt(0);
                        mVipContainer.removeView(view);
                    }
                }
            }, 2000);
        }
        // Every entrant, VIP or not, gets an "enter" chat row, with the vip value carried in the
        // text field. The viewer list is then fetched again and the count goes up.
        MsgCommon msgCommon = new MsgCommon();
        msgCommon.setUserId(event.getUserId());
        msgCommon.setText(event.getVip());
        msgCommon.setName(event.getName());
        msgCommon.setIcon(event.getIcon());
        msgCommon.setLv(event.getLv());
        msgCommon.setType("enter");
        mMsgAdapter.addData(msgCommon);
        mMsgList.scrollToPosition(mMsgAdapter.getItemCount() - 1);
        mPresenter.getViewerListData(MowApplication.getDataManager().mSharedPreferenceUtil.getUserId(), MowApplication.getDataManager().mSharedPreferenceUtil.getSign(), mRoom);
        viewCount++;
        refreshLayout();
    }

    @Subscribe
    public void onGift(MsgGift event) {
        mLiveGiftAdapter.addGift(event);
        // Adds count times cost to the running total; for example, 3 gifts at 10 each add 30.
        money += event.getGiftNum() * event.getGiftCost();
        refreshLayout();

        MsgCommon msgCommon = new MsgCommon();
        msgCommon.mMsgGift = event;
        msgCommon.setType("gift");
        mMsgAdapter.addData(msgCommon);
        mMsgList.scrollToPosition(mMsgAdapter.getItemCount() - 1);
    }

    @Subscribe
    public void onCommonMsg(MsgCommon event) {
        // Received chat messages are appended unchanged, and the list scrolls to show them.
        mMsgAdapter.addData(event);
        mMsgList.scrollToPosition(mMsgAdapter.getItemCount() - 1);
    }

    @Subscribe
    public void onLike(MsgLike event) {
        // The like row carries only the sender's name.
        MsgCommon msgCommon = new MsgCommon();
        msgCommon.setName(event.getName());
        msgCommon.setType("like");
        mMsgAdapter.addData(msgCommon);
        mMsgList.scrollToPosition(mMsgAdapter.getItemCount() - 1);
    }

    /**
     * Record of every red packet added in this session, appended by addPacket and not read in this
     * class.
     */
    List<MsgRedPacket> redPacketList = new ArrayList<>();

    /**
     * Shared by packets received from the room and packets the host sent. It shows the packet list
     * and adds a "red" chat row.
     */
    void addPacket(MsgRedPacket msg) {
        redPacketList.add(msg);
        mRedPackAdapter.addData(msg);
        mRedPacket.setVisibility(View.VISIBLE);

        MsgCommon msgCommon = new MsgCommon();
        msgCommon.mMsgRedPacket = msg;
        msgCommon.setType("red");
        mMsgAdapter.addData(msgCommon);
        mMsgList.scrollToPosition(mMsgAdapter.getItemCount() - 1);
    }


    @Subscribe
    public void onRedPacket(MsgRedPacket msg) {
        addPacket(msg);
    }

    @Subscribe
    public void sendRedPacket(SendRedActivity.RedPackBean bean) {
        // The new packet is broadcast to the room and then added locally under the host's
        // nickname, which requires the user info (mMineModel) to have loaded.
        mPresenter.sendMsgRed(bean.bad_id);
        MsgRedPacket msg = new MsgRedPacket();
        msg.setRedPacketId(bean.bad_id);
        msg.setName(mMineModel.getData().getUser().getNickname());
        addPacket(msg);
    }

    /**
     * Writes both counters to their views; it is called after every change to viewCount or money.
     */
    private void refreshLayout() {
        mOnlinePeople.setText(viewCount + "人在线");
        mGold.setText("" + money);
    }

    /**
     * Both are set in initView before the keyboard listener that reads keyHeight is registered.
     */
    private int keyHeight = 0; //软件盘弹起后所占高度阀值
    private int screenHeight = 0;

    //是否打开麦克风
    boolean isOpenMic = true;


    Handler handler = new Handler();
    /**
     * Calls addGrade and schedules itself again 60 seconds later. initData posts it first, and
     * onDestroy removes it.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mPresenter.addGrade();
            handler.postDelayed(this, 60000);
        }
    };

    private void initBanner() {
        // Pages change only by hand, since autoplay is off, and each page change sends the shown
        // slide to the room.
        mPPTBanner.setImageLoader(new GlideImageLoader(ImageView.ScaleType.CENTER_CROP));
        //不显示指示器
        mPPTBanner.setBannerStyle(0);
        mPPTBanner.isAutoPlay(false);
        mPPTBanner.setIndicatorGravity(7);
        mPPTBanner.setOnPageChangeListener(mOnPagerChangeListenr);
    }

    private ViewPager.OnPageChangeListener mOnPagerChangeListenr = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int i) {
            // Sends the URL of the selected page. mPptImages is set in onActivityResult before the
            // banner receives its images, so the indices always match.
            mPresenter.sendMsgPPT(mPptImages.get(i), mRoom);
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PPT && resultCode == RESULT_OK) {
            if (data != null) {
                MusicModel.DataEntity.ListEntity list = data.getParcelableExtra("ppt");
                if (list != null){
                    mPptImages = new ArrayList<>();
                    String[] content = list.getContent().replace("[", "").split(",");
                    for (String pic : content) {
                        pic = pic.replace("\"","").replace("]","");
                        pic = pic.replace("\n","").replace(" ","");
                        mPptImages.add(ImageUrlHelper.getRealImageUrl(pic));
                    }
                    // Shows the banner again with the new slides, replacing any earlier list, and
                    // starts it at the first page.
                    mBannerContainer.setVisibility(View.VISIBLE);
                    mPPTBanner.setImages(mPptImages);
                    mPPTBanner.start();
                }
            }
        }
    }
}
