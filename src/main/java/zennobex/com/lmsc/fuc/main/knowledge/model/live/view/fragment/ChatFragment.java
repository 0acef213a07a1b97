/*
 * Runs the broadcaster's chat overlay for a live push session. It shows chat, entry, gift, like
 * and red-packet messages, the online count and the gift total, and gives the host
 * PushLiveActivity its anchor controls: mic, music, muting, shop, share and gifts. Input arrives
 * two ways: presenter results all go through requestSuccess and are told apart by model type,
 * while chat-room events reach the @Subscribe methods through the event bus, which isRegisterBus
 * turns on. Loading is chained: initData joins the message room, and the anchor profile
 * (MineModel) uses the earlier join-room result to pick the chat room before it asks for the
 * wallet, viewers, gifts, VIP list and muted users. One Handler drives the duration clock, the
 * viewer-count drift, staggered message batches and VIP banner removal, and onDestroyView clears
 * it.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.live.view.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.squareup.otto.Subscribe;
import com.tencent.rtmp.TXLivePusher;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.bean.IMsgBean;
import zennobex.com.lmsc.common.bean.MsgCommon;
import zennobex.com.lmsc.common.bean.MsgCommonList;
import zennobex.com.lmsc.common.bean.MsgGift;
import zennobex.com.lmsc.common.bean.MsgInRoom;
import zennobex.com.lmsc.common.bean.MsgJoinList;
import zennobex.com.lmsc.common.bean.MsgLike;
import zennobex.com.lmsc.common.bean.MsgOutRoom;
import zennobex.com.lmsc.common.bean.MsgRandomWatchNum;
import zennobex.com.lmsc.common.bean.MsgRedPacket;
import zennobex.com.lmsc.common.bean.MsgSystem;
import zennobex.com.lmsc.common.bean.User;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.fuc.main.knowledge.helper.LivePopHelper;
import zennobex.com.lmsc.fuc.main.knowledge.helper.RongHelper;
import zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.LecturerInfoActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.LecturerInfoModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.PushLiveActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.SendRedActivity;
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
import zennobex.com.lmsc.fuc.main.knowledge.model.live.popup.InputMsgDialog;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.popup.LiveUserManagerPopup;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.popup.MusicPopup;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.popup.ShopPopup;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.presenter.LivePresenter;
import zennobex.com.lmsc.fuc.main.knowledge.model.pay.PayActivity;
import zennobex.com.lmsc.fuc.main.knowledge.utils.TimeUtil;
import zennobex.com.lmsc.fuc.main.knowledge.widget.PopupView;
import zennobex.com.lmsc.fuc.main.knowledge.widget.ShareView;
import zennobex.com.lmsc.fuc.main.mall.GiftViewPagerAdapter;
import zennobex.com.lmsc.fuc.main.mall.web.WebActivity;
import zennobex.com.lmsc.fuc.main.mine.MineModel;
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.music.MusicActivity;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.music.MusicModel;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.selectppt.SelectPPTActivity;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.white_list.WhiteListActivity;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.MyWalletResult;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.recharge.RechargeActivity;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.PhotoUploadModel;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.utils.DisplayUtil;
import zennobex.com.lmsc.lib.common.utils.ToastyUtils;

/**
 * 聊天界面
 */
public class ChatFragment extends BaseFragment<LivePresenter, BaseModel> {
    /**
     * Handler bound to the thread that creates the fragment. Every delayed job posts to it, so the
     * single removeCallbacksAndMessages(null) in onDestroyView cancels all of them at once.
     */
    Handler mHandler = new Handler();
    /**
     * Host activity, cast in onCreateView. It supplies the shared presenter, the room id, the live
     * pusher used for mute and background music, and the like counter.
     */
    PushLiveActivity mContext;
    /**
     * Popup listing muted users. initView builds it once, and ExcuseListModel results refill its
     * adapter.
     */
    LiveUserManagerPopup mLiveUserManagerPopup;
    /**
     * Online count shown as "N online". onUserIn adds one, onUserExit takes one away but stops at
     * zero, and RandomWatchNumTask nudges it every 15 seconds.
     */
    public int viewCount;
    /**
     * Gift chosen in the gift window. Picking a gift clears mCurrentVipBean and picking a VIP
     * clears this, so at most one of the two is set; the send button checks this one first.
     */
    public GiftListModel.DataBean mCurrentGiftBean;
    public VipListModel.DataBean mCurrentVipBean;
    /**
     * Created on the first tap on the message button and reused afterwards.
     */
    private InputMsgDialog mInputMsgDialog;
    @BindView(R.id.online_people)
    TextView mOnlinePeople;
    @BindView(R.id.gold)
    TextView mGold;
    @BindView(R.id.v_gift_list)
    RecyclerView mGiftList;
    @BindView(R.id.v_white_list)
    ImageView mWhiteView;
    @BindView(R.id.header_img)
    ImageView mHeaderImg;

    @BindView(R.id.v_jinmai)
    ImageView mMicView;
    @BindView(R.id.room_id)
    TextView mRoomId;
    @BindView(R.id.v_follow)
    View mFollow;
    @BindView(R.id.v_gif_img)
    ImageView mGifImgView;
    @BindView(R.id.v_music)
    View mMusicView;
    @BindView(R.id.v_live_time)
    TextView mLiveTimeView;

    @BindView(R.id.rank_list)
    RecyclerView mRankList;
    @BindView(R.id.v_vip_enter_container)
    FrameLayout mVipContainer;

    @BindView(R.id.gift)
    View mGiftVIew;
    public MusicPopup mMusicPopup;

    @BindView(R.id.name)
    TextView mUserName;

    /**
     * Passed to the activity's startActivityForResult, so the slide picker result goes to the
     * activity, not to this fragment.
     */
    private int REQUEST_CODE_PPT = 1;

    /*用户信息*/
    public User user;
    /**
     * Logged-in user id, read in initView and set as the sender id on messages the anchor types.
     */
    public String userId;
    /*贝壳*/
    public int money;
    private String mTitle;

    /**
     * Anchor profile. Its arrival starts the rest of the loading, and header taps, sharing and
     * sending red packets all read it.
     */
    private MineModel mMineModel;
    /**
     * Last viewer list received, kept so onUserExit can reload the rank list without a new
     * request.
     */
    private ViewerListModel viewerData;
    private JoinRoomModel mJoinRoomModel;
    private GiftListModel mGiftListModel;
    private VipListModel mVipListModel;
    public MyWalletResult mMyWalletBean;


    /**
     * Single callback for every presenter result. Each block tests one model type, so only the
     * block that matches the result runs.
     */
    @Override
    public void requestSuccess(BaseModel model, BasePresenter.RequestMode type) {
        if (model instanceof JoinRoomModel) {
            mJoinRoomModel = (JoinRoomModel) model;
        }

        if (model instanceof ViewerListModel) {
            viewerData = (ViewerListModel) model;
            mRankAdapter.setNewData(viewerData.data);
        }
        if (model instanceof GiftListModel) {
            mGiftListModel = (GiftListModel) model;

        }
        if (model instanceof VipListModel) {
            mVipListModel = (VipListModel) model;
        }
        if (model instanceof MineModel) {
            mMineModel = (MineModel) model;

            // The chat room id comes from the join-room result, so JoinRoomModel has to arrive
            // before MineModel. After that the join is announced and the wallet, viewers, gifts,
            // VIP list and muted list are requested.
            mPresenter.setToChatroomId(mJoinRoomModel.getData().getChat_room_id());
            mPresenter.sendMsgJoin(mMineModel);
            mPresenter.getWallet();
            mPresenter.getViewerListData(MowApplication.getDataManager().mSharedPreferenceUtil.getUserId(), MowApplication.getDataManager().mSharedPreferenceUtil.getSign(), mContext.getMRoom());
            mPresenter.getGiftListData(MowApplication.getDataManager().mSharedPreferenceUtil.getUserId(), MowApplication.getDataManager().mSharedPreferenceUtil.getSign());
            mPresenter.getVipList();
            mPresenter.getExcuseList(mContext.getMRoom());
            //头像
            Glide.with(this).load(ImageUrlHelper.getRealImageUrl(mMineModel.getData().getUser().getHeader())).asBitmap().placeholder(R.mipmap.mine_default_user).transform(new CropCircleTransformation(mContext)).into(mHeaderImg);
            //主播名字
            mUserName.setText(mMineModel.getData().getUser().getNickname());
        }
        // Result of claiming a packet. It is held in mOpenRedPackBean until the recipient list for
        // mRedPacketId arrives; the RedPackListModel block then opens the window with both.
        if (model instanceof ReceiverRedPacketModel) {
            //抢红包
            mOpenRedPackBean = (ReceiverRedPacketModel) model;
            mPresenter.getRedList(mRedPacketId);
        }
        if (model instanceof RedPackListModel) {
            RedPackListModel redPackModel = (RedPackListModel) model;
            // Fills the recipient adapter before the window opens, so the window shows this
            // packet's recipients.
            mRedPacketAdapter.setNewData(redPackModel.getData().getList());
            LivePopHelper.INSTANCE.redPacketWindow(mContext, redPackModel, mOpenRedPackBean, mRedPacketAdapter);

        }
        if (model instanceof MyWalletResult) {
            mMyWalletBean = ((MyWalletResult) model);
        }
        // Runs only once the server confirms a gift. The gift is then broadcast, added to the
        // local gift strip and its animation played; if the selection was cleared in the meantime,
        // nothing is shown.
        if (model instanceof SendGiftModel) {
            //送礼成功
            if (mCurrentGiftBean != null) {
                MsgGift msgGift = mPresenter.sendMsgSendGift(mCurrentGiftBean);
                mLiveGiftAdapter.addGift(msgGift);
                LivePopHelper.INSTANCE.showGifImg(mContext, mGifImgView, mCurrentGiftBean.gif);

            }
        }
        // Muted-user list, kept so the row-click handler can find the user id by position.
        if (model instanceof ExcuseListModel) {
            mExcuseBean = ((ExcuseListModel) model).data;
            mLiveUserManagerPopup.getMAdapter().setNewData(mExcuseBean.list);
        }
        // Any mute change result triggers a fresh fetch, so the popup lists the current state.
        if (model instanceof ExcuseBaseModel) {
            mPresenter.getExcuseList(mContext.getMRoom());
        }
        // The music popup is built on the first music list result, and its callbacks are tied to
        // the pusher's background music. Later results only replace its track list.
        if (model instanceof MusicModel) {
            if (mMusicPopup == null) {
                mMusicPopup = new MusicPopup(mContext);
                mMusicPopup.setOnClickOpenMusic(new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View view) {
                        //打开音乐列表
                        startActivityForResult(new Intent(mContext, MusicActivity.class), 17);
                        return null;
                    }
                });
                mMusicPopup.setOnPlayMusic(new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String url) {
                        //播放音乐
                        System.out.println("chat音乐=" + url);
                        mContext.getMLivePusher().playBGM(url);
                        return null;
                    }
                });
                mMusicPopup.setOnStopMusic(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        //停止音乐
                        mContext.getMLivePusher().stopBGM();
                        return null;
                    }
                });
                mMusicPopup.setOnRefreshMusic(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        mPresenter.getMusicList();
                        return null;
                    }
                });
                // Changing track restarts playback only while the popup reports it is playing, so
                // picking a track while stopped does not start it.
                mMusicPopup.setCurMusic(new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String url) {
                        //更换播放音乐
                        if (mMusicPopup.isPlay()) {
                            mContext.getMLivePusher().playBGM(url);
                        }
                        return null;
                    }
                });
                // The seek bar progress is passed straight through as the background music volume.
                mMusicPopup.setOnMusicSeek(new Function1<Integer, Unit>() {
                    @Override
                    public Unit invoke(Integer progress) {
                        //音乐音量
                        mContext.getMLivePusher().setBGMVolume(progress);
                        return null;
                    }
                });
            }
            mMusicPopup.setData(((MusicModel) model).getData().getList());
        }
        // The lecturer's goods fill the shop popup, and the v_shop click checks this model before
        // opening it.
        if (model instanceof LecturerInfoModel) {
            mInfoModel = (LecturerInfoModel) model;
            mShopPopup.setData(mInfoModel.getData().getGoods().getList());
        }
    }

    private LecturerInfoModel mInfoModel;

    /**
     * Returns the activity's presenter, so the fragment and the activity share one presenter and
     * its state, such as the chat room id.
     */
    @Override
    protected LivePresenter getChildPresenter() {
        return mContext.getPresenter();
    }

    @Override
    protected int getChildView() {
        return R.layout.fragment_live_chat;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before delegating, so mContext is already there if the base class calls
        // getChildPresenter or initView during the call.
        mContext = (PushLiveActivity) getActivity();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected boolean hasChildProgress() {
        return true;
    }

    @Override
    protected boolean isRegisterBus() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Error-toast hook. A failed red-packet claim is still stored and its recipient list still
        // requested, and the hook returns false; any other model returns true.
        mContext.setOnShowErrorToast(new Function2<BaseModel, String, Boolean>() {
            @Override
            public Boolean invoke(BaseModel baseModel, String msg) {
                if (baseModel instanceof ReceiverRedPacketModel) {
                    mOpenRedPackBean = (ReceiverRedPacketModel) baseModel;
                    mPresenter.getRedList(mRedPacketId);
                    return false;
                }
                return true;
            }
        });
        // Title from the "title" intent extra, used as the body text when the live stream is
        // shared without an image.
        mTitle = mContext.getIntent().getStringExtra("title");

        // Controls only the anchor uses are shown in this fragment.
        mLiveTimeView.setVisibility(View.VISIBLE);
        mWhiteView.setVisibility(View.VISIBLE);
        mMicView.setVisibility(View.VISIBLE);
        mMusicView.setVisibility(View.VISIBLE);

        RongHelper.INSTANCE.setListener();
        // User id and user are read here for sendMsg. The online label shows whatever viewCount
        // holds when the view is built.
        userId = MowApplication.getDataManager().mSharedPreferenceUtil.getUserId();
        user = MowApplication.getDataManager().mSharedPreferenceUtil.getCurrentUser();
        //在线人数
        mOnlinePeople.setText(viewCount + "人在线");
        //房间号
        mRoomId.setText("ID:" + mContext.getMRoom());

        // The follow button is hidden, since the anchor is the one viewing the overlay.
        mFollow.setVisibility(View.GONE);

        // Horizontal strip of viewers. Tapping one opens their profile, with the viewer id passed
        // as seller_uid.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mRankList.setLayoutManager(layoutManager);
        layoutManager.setSmoothScrollbarEnabled(false);
        mRankAdapter = new RankAdapter(R.layout.adapter_live_rank);
        mRankList.setAdapter(mRankAdapter);
        mRankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder viewHolder, int position) {
                Intent intent = new Intent(mContext, LecturerInfoActivity.class);
                intent.putExtra("seller_uid", "" + ((ViewerListModel.DataBean) adapter.getItem(position)).id);
                startActivity(intent);
            }
        });

        mGiftVIew.setVisibility(View.GONE);
        LinearLayoutManager msgLayout = new LinearLayoutManager(mContext);
        // Messages are not stacked from the end, so each handler that adds a message scrolls to
        // the last item itself.
        msgLayout.setStackFromEnd(false);
        mMsgList.setLayoutManager(msgLayout);
        mMsgAdapter = new LiveMsgAdapter(R.layout.adapter_live_msg);
        mMsgList.setAdapter(mMsgAdapter);

        // Tapping a message opens the sender's profile and passes the room id as well.
        mMsgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder baseViewHolder, int position) {
                Intent intent = new Intent(mContext, LecturerInfoActivity.class);
                intent.putExtra("seller_uid", "" + ((MsgCommon) adapter.getItem(position)).getUserId());
                intent.putExtra("room_id", mContext.getMRoom());
                startActivity(intent);
            }
        });


        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext);
        mGiftList.setLayoutManager(layoutManager2);
        layoutManager2.setSmoothScrollbarEnabled(false);
        // The gift strip adapter comes from the instance initializer, so it already exists when
        // incoming gifts are added.
        mGiftList.setAdapter(mLiveGiftAdapter);

        if (mLiveUserManagerPopup == null) {
            mLiveUserManagerPopup = new LiveUserManagerPopup(mContext);
            // Tapping a muted row lifts the mute for that position's user. The ExcuseBaseModel
            // result then reloads the list; nothing happens before the list has loaded.
            mLiveUserManagerPopup.getMAdapter().setClick(new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer position) {
                    if (mExcuseBean != null) {
                        mPresenter.delExcuse(mExcuseBean.list.get(position).user_id);
                    }
                    return null;
                }
            });
        }


        //红包
        mRedPacket.setLayoutManager(new LinearLayoutManager(mContext));
        // Tapping a packet stores its id for the later recipient list, asks to claim it, and
        // empties the recipient adapter so the previous packet's recipients are not shown.
        mRedPacket.setAdapter(mRedPackAdapter);
        mRedPackAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder baseViewHolder, int position) {
                MsgRedPacket redPacket = (MsgRedPacket) adapter.getItem(position);
                mRedPacketId = redPacket.getRedPacketId();
                mPresenter.receiverRedPacket(redPacket.getRedPacketId());
                if (mRedPacketAdapter != null) {
                    mRedPacketAdapter.setNewData(new ArrayList());
                }

            }
        });

        // Product taps open the product page in WebActivity, keyed by the product id.
        mShopPopup = new ShopPopup(mContext);
        mShopPopup.setOnShopClick(new Function1<LecturerInfoModel.DataBean.GoodsBean.ListBeanX, Unit>() {
            @Override
            public Unit invoke(LecturerInfoModel.DataBean.GoodsBean.ListBeanX bean) {
                //打开商品
                Intent intent1 = new Intent(mContext, WebActivity.class);
                intent1.putExtra("url", "http://www.mall.example/wap/index.html#/GoodsDetail?id=" + bean.getId());
                startActivity(intent1);
                return null;
            }
        });


        // Runs on every global layout pass; while the keyboard is up, it keeps the newest message
        // in view above the input.
        mRoomId.getRootView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isKeyboardShown(mMsgList.getRootView())) {
                    mMsgList.scrollToPosition(mMsgAdapter.getItemCount() - 1);
                }
            }
        });

        mContext.getMLivePusher().setBGMNofify(new TXLivePusher.OnBGMNotify() {
            @Override
            public void onBGMStart() {

            }

            @Override
            public void onBGMProgress(long progressMS, long durationMS) {

            }

            // When a track ends, the popup's current URL is played again, so background music
            // loops.
            @Override
            public void onBGMComplete(int err) {
                //音乐播放结束
                //重复播放
                mContext.getMLivePusher().playBGM(mMusicPopup.getPlayUrl());
            }
        });

        // Starts the one-second duration clock that onDestroyView stops.
        mLiveTimeTask.start();
    }

    /**
     * Treats the keyboard as shown when the window's visible frame ends more than 100dp above the
     * root's bottom. For example, at density 3 the threshold is 300px, so an 800px gap returns
     * true and a 48px bar returns false.
     */
    private boolean isKeyboardShown(View rootView) {
        final int SOFT_KEYBOARD_HEIGHT_DP_THRESHOLD = 100;

        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        /* heightDiff = rootView bottom - visible frame bottom */
        int heightDiff = rootView.getBottom() - r.bottom;
        /* Threshold size: dp to pixels, multiply with display density */
        return heightDiff > SOFT_KEYBOARD_HEIGHT_DP_THRESHOLD * dm.density;
    }

    /**
     * Joins the message room for this room id, loads music (which builds the music popup), checks
     * the follow state with the numeric user id, and shows a welcome message as the first entry.
     */
    @Override
    protected void initData() {
        super.initData();
        //加入消息房间
        mPresenter.joinMessgeRoom("" + mContext.getMRoom());

        mPresenter.getMusicList();
        //检测是否关注
        mPresenter.checkIsFollow(Long.parseLong(MowApplication.getDataManager().mSharedPreferenceUtil.getUserId()));

        //欢迎
        MsgCommon msgCommon = new MsgCommon();
        // The "welcome" type makes the adapter show this as a greeting with no sender.
        msgCommon.setType("welcome");
        mMsgAdapter.addData(msgCommon);
    }

    @OnClick({R.id.close,
            R.id.message,
            R.id.share,
            R.id.gift,
            R.id.v_jinmai,
            R.id.v_white_list,
            R.id.v_shop,
            R.id.v_manager,
            R.id.v_music,
            R.id.ppt,
            R.id.red,
            R.id.header_img
    })
    public void onClick(View view) {
        switch (view.getId()) {
            // Routes every ButterKnife-bound control on the overlay.
            case R.id.close:
                //关闭直播
                mContext.closePush();
                break;
            case R.id.message:
                // The input dialog is built once; each text it sends goes through sendMsg.
                if (mInputMsgDialog == null) {
                    mInputMsgDialog = new InputMsgDialog(mContext);
                    mInputMsgDialog.setOnSend(new Function1<String, Unit>() {
                        @Override
                        public Unit invoke(String s) {
                            sendMsg(s);
                            return null;
                        }
                    });
                }
                mInputMsgDialog.show();
                break;
            case R.id.share:
                //分享
                shareWindow();
                break;
            // Opens only after both the gift list and the wallet have loaded; until then the tap
            // does nothing.
            case R.id.gift:
                //打开礼物界面
                if (mGiftListModel != null && mMyWalletBean != null) {
                    giftWindow(mGiftListModel, mVipListModel);
                }
                break;
            case R.id.ppt:
                //去选择幻灯片
                Intent intent = new Intent(mContext, SelectPPTActivity.class);
                mContext.startActivityForResult(intent, REQUEST_CODE_PPT);
                break;
            // isOpenMic true means the mic is live, so the pusher is unmuted and the icon swapped.
            // Each tap flips both together.
            case R.id.v_jinmai:
                //禁麦
                isOpenMic = !isOpenMic;
                if (isOpenMic) {
                    mMicView.setImageResource(R.mipmap.ic_jinmai2);
                    mContext.getMLivePusher().setMute(false);//true为禁麦
                } else {
                    mMicView.setImageResource(R.mipmap.ic_jinmai);
                    mContext.getMLivePusher().setMute(true);//true为禁麦
                }
                break;
            // Shows the muted-user popup built in initView, with whatever list was last loaded.
            case R.id.v_manager:
                //禁言管理
                mLiveUserManagerPopup.showAtLocation(view, Gravity.CENTER, 0, 0);
                break;
            // The music popup exists only after the first music list result. Each open also asks
            // for a fresh list.
            case R.id.v_music: {
                //打开音乐界面
                if (mMusicPopup != null) {
                    mPresenter.getMusicList();
                    mMusicPopup.showAtLocation(view, Gravity.CENTER, 0, 0);
                }
                break;
            }
            // Opens the white list with "1" and the room id as strings.
            case R.id.v_white_list:
                WhiteListActivity.start(mContext, "1", mContext.getMRoom() + "");
                break;
            // Shows a toast when the lecturer info has not loaded or has no goods; otherwise opens
            // the shop.
            case R.id.v_shop:
                if (mInfoModel == null || mInfoModel.getData().getGoods().getList().size() == 0) {
                    ToastyUtils.INSTANCE.showShort("暂无商品 ");
                } else {
                    mShopPopup.showAtLocation(view, Gravity.CENTER, 0, 0);
                }

                break;
            // Opens the send screen with the room id. A SendRedActivity.RedPackBean later posted
            // on the bus is handled by sendRedPacket.
            case R.id.red:
                //发红包
                Intent intent2 = new Intent(mContext, SendRedActivity.class);
                intent2.putExtra("room_id", mContext.getMRoom() + "");
                startActivity(intent2);
                break;
            case R.id.header_img:
                // Ignored until the anchor profile has loaded.
                if (mMineModel == null) return;
                Intent intent3 = new Intent(mContext, LecturerInfoActivity.class);
                intent3.putExtra("seller_uid", "" + mMineModel.getData().getUser().getId());
                startActivity(intent3);
                break;

            default:
                break;

        }
    }


    /**
     * Sends the text to the room, then adds a local copy marked cmd "user" with the current user's
     * avatar, name and id, and scrolls to it.
     */
    public void sendMsg(String msg) {
        mPresenter.sendMsg(msg);

        MsgCommon msgCommon = new MsgCommon();
        msgCommon.cmd = "user";
        msgCommon.setAvtar(user.getHeader());
        msgCommon.setName(user.getNickname());
        msgCommon.setText(msg);
        msgCommon.setUserId(userId);
        mMsgAdapter.addData(msgCommon);
        mMsgList.scrollToPosition(mMsgAdapter.getItemCount() - 1);
    }

    /**
     * The uploaded picture's URL becomes the image of the share sheet.
     */
    public void onLoadPic(PhotoUploadModel photoUploadModel) {
        shareWindow(photoUploadModel.getData().getFile_url());
    }

    /**
     * Share sheet with an image. It dismisses the progress dialog and opens only once the profile
     * is loaded; the link carries the room id and an empty invite_uid.
     */
    public void shareWindow(String url) {
        mCustomProgress.dismiss();
        if (mShareView == null) {
            mShareView = new ShareView(mContext);
        }
        if (mMineModel != null) {
            mShareView.openShareView(mRootView,
                    mMineModel.getData().getUser().getNickname(),
                    "我在示例商城（ID：" + mContext.getMRoom() + "）直播，快来看看我吧。",
                    ImageUrlHelper.getRealImageUrl(mMineModel.getData().getUser().getHeader()),
                    "http://www.mall.example/wap/index.html#/H5Live?room_id=" + mContext.getMRoom() + "&invite_uid=",
                    url);
        }
    }

    /**
     * Share sheet without an image, using "<nickname> is live" as the heading and the intent title
     * as the text.
     */
    private void shareWindow() {
        mCustomProgress.dismiss();
        if (mShareView == null) {
            mShareView = new ShareView(mContext);
        }
        if (mMineModel != null) {
            mShareView.openShareView(mRootView,
                    mMineModel.getData().getUser().getNickname() + " 正在直播",
                    mTitle,
                    ImageUrlHelper.getRealImageUrl(mMineModel.getData().getUser().getHeader()),
                    "http://www.mall.example/wap/index.html#/H5Live?room_id=" + mContext.getMRoom() + "&invite_uid="
            );
        }
    }


    /**
     * These adapters are built in the instance initializer, when the fragment is constructed, so
     * initView can attach them and requestSuccess can fill mRedPacketAdapter.
     */
    private LiveGiftAdapter mLiveGiftAdapter;
    public RedPacketAdapter mRedPacketAdapter;

    {
        mLiveGiftAdapter = new LiveGiftAdapter(R.layout.adapter_live_gift, new ArrayList<>());
        mRedPacketAdapter = new RedPacketAdapter(R.layout.adapter_red_packet);
        mRedPackAdapter = new RedPackAdapter(R.layout.adapter_red_pack);
    }

    private ArrayList<String> mPptImages;

    private RankAdapter mRankAdapter;
    /**
     * Pixel gap between the first two page dots, measured after layout and used to slide the
     * highlight dot.
     */
    private int mDistance;

    /*静音*/
    boolean isOpenMic = true;

    /*红包*/
    @BindView(R.id.v_red_packet)
    RecyclerView mRedPacket;
    /**
     * Packets shown on screen; tapping one claims it.
     */
    private RedPackAdapter mRedPackAdapter;
    /**
     * Claim result held until the matching recipient list arrives.
     */
    private ReceiverRedPacketModel mOpenRedPackBean;
    /**
     * Every packet received stays in this list.
     */
    List<MsgRedPacket> redPacketList = new ArrayList<>();
    /**
     * The packet tapped last: its list of who got it is asked for once it is claimed.
     */
    private int mRedPacketId;

    @BindView(R.id.root_view)
    View mRootView;
    private ShareView mShareView;
    public LiveMsgAdapter mMsgAdapter;
    @BindView(R.id.v_msg_list)
    RecyclerView mMsgList;

    private ExcuseListModel.DataBean mExcuseBean;


    /**
     * Duration clock started in initView and stopped in onDestroyView.
     */
    private LiveTimeTask mLiveTimeTask = new LiveTimeTask();


    private PopupView mPayPopupView;
    /**
     * 购物
     */
    private ShopPopup mShopPopup;


    /**
     * 滑动点位置
     */

    private void addDots(LinearLayout dotLayout, ImageView light_dot, int dotNum) {

        // Rebuilds the dot row with one 6dp gray dot per page, spaced by an 8dp right margin.
        dotLayout.removeAllViews();

        LinearLayout.LayoutParams parm = new LinearLayout.LayoutParams(DisplayUtil.dip2px(mContext, 6f), DisplayUtil.dip2px(mContext, 6f));

        for (int i = 0; i < dotNum; i++) {
            ImageView imageView = new ImageView(mContext);
            imageView.setImageResource(R.drawable.bg_gray_circle);
            imageView.setLayoutParams(parm);
            if (i != dotNum - 1) {
                parm.setMargins(0, 0, DisplayUtil.dip2px(mContext, 8), 0);
            }
            dotLayout.addView(imageView);

        }

        // Measures the spacing once. With 0 or 1 dots it returns early, stays registered and
        // leaves mDistance as it was; otherwise, for example, lefts of 0 and 42px give 42 and the
        // listener removes itself.
        light_dot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (dotLayout.getChildCount() <= 1) {
                    return;
                }
                mDistance = dotLayout.getChildAt(1).getLeft() - dotLayout
                        .getChildAt(0).getLeft();
                light_dot.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }


    /**
     * Re-posts itself every second while mIsRun is set. startTime is fixed when the fragment is
     * constructed, not when start() runs, so the shown duration counts from construction.
     */
    class LiveTimeTask implements Runnable {
        private boolean mIsRun;
        private long startTime = System.currentTimeMillis();

        @Override
        public void run() {
            if (!mIsRun) {
                return;
            }
            mLiveTimeView.setText("直播时长: " + TimeUtil.INSTANCE.diff2HmS(startTime));
            mHandler.postDelayed(this, 1000);
        }

        /**
         * Sets the flag before posting, so the first run goes on to reschedule itself.
         */
        public void start() {
            mIsRun = true;
            mHandler.post(this);
        }

        /**
         * Clears the flag and removes the pending post; a run already underway returns without
         * rescheduling.
         */
        public void stop() {
            mIsRun = false;
            mHandler.removeCallbacks(this);
        }
    }


    /**
     * 用户离开
     */
    @Subscribe
    public void onUserExit(MsgOutRoom room) {
        // The count never drops below zero. The rank list is reset from the last fetched viewer
        // data, once it exists.
        if (viewCount > 0) {
            if (viewerData != null) {
                mRankAdapter.setNewData(viewerData.data);
            }
            viewCount--;
            refreshLayout();
        }
    }

    /**
     * 用户列表进入
     */
    @Subscribe
    public void onUserListIn(MsgJoinList msgJoinList) {
        // Spreads a batch of entries over time. The first is posted after 1ms and entry i after a
        // random delay in [0, (i+1)*500) ms, so the third entry lands within 0–1499ms and arrival
        // order may change.
        int index = 0;
        Random random = new Random();
        for (MsgInRoom room : msgJoinList.user) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Stops quietly if the views are gone.
                    if (mMsgAdapter == null || mMsgList == null) {
                        mHandler.removeCallbacks(this);
                        return;
                    }
                    onUserIn(room);
                }
            }, index == 0 ? 1 : random.nextInt((index + 1) * 500));
            index++;
        }

    }

    /**
     * 随机观看人数
     */
    @Subscribe
    public void onRandomWatchNum(MsgRandomWatchNum randomWatchNum) {
        // One task is reused; each new event replaces its bounds and restarts it.
        if (mRandomWatchNumTask == null) {
            mRandomWatchNumTask = new RandomWatchNumTask();
        }
        mRandomWatchNumTask.startTask(randomWatchNum);
    }


    /**
     * 用户进入
     */
    @Subscribe
    public void onUserIn(MsgInRoom room) {

        // A non-empty VIP value runs an entry banner: inflate it into the container, fill in icon,
        // level and text, and play the entry animation.
        if (!TextUtils.isEmpty(room.getVip())) {
            //如果是vip需要跑进场表演

            View vipEnter = View.inflate(mContext, R.layout.item_vip_enter, null);
            mVipContainer.addView(vipEnter);

            ImageView vipIcon = vipEnter.findViewById(R.id.v_vip_icon);

            Glide.with(this).load(ImageUrlHelper.getRealImageUrl(room.getIcon()))
                    .bitmapTransform(new CropCircleTransformation(mContext)).into(vipIcon);
            TextView lv = vipEnter.findViewById(R.id.v_level);
            lv.setText(room.getLv() + "");

            TextView tag2 = vipEnter.findViewById(R.id.v_tag2);
            tag2.setText(room.getVip() + "进场 " + room.getName());

            Animation vipEnterShow = AnimationUtils.loadAnimation(mContext, R.anim.vip_enter);
            vipEnter.startAnimation(vipEnterShow);
            vipEnterShow.setAnimationListener(new Animation.AnimationListener() {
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
                    // Removes the first child after 2 seconds. When banners overlap, each timer
                    // removes the oldest banner, not necessarily its own.
                    if (mVipContainer.getChildCount() > 0) {
                        View childAt = mVipContainer.getChildAt(0);
                        mVipContainer.removeView(childAt);
                    }
                }
            }, 2000L);

        }
        // Every entry, VIP or not, adds an "enter" message, reloads the viewer ranking and adds
        // one to the count.
        MsgCommon msgCommon = new MsgCommon();
        msgCommon.setUserId(room.getUserId());
        msgCommon.setText(room.getVip());
        msgCommon.setName(room.getName());
        msgCommon.setIcon(room.getIcon());
        msgCommon.setLv(room.getLv());
        msgCommon.setType("enter");
        mMsgAdapter.addData(msgCommon);
        mMsgList.scrollToPosition(mMsgAdapter.getItemCount() - 1);

        mPresenter.getViewerListData(MowApplication.getDataManager().mSharedPreferenceUtil.getUserId(), MowApplication.getDataManager().mSharedPreferenceUtil.getSign(), mContext.getMRoom());
        viewCount++;
        refreshLayout();

    }

    @Subscribe
    public void onAnchorOut(IMsgBean msgInRoom) {

    }

    @Subscribe
    public void onSystemMsg(MsgSystem msgSystem) {

    }

    /**
     * 礼物
     */
    @Subscribe
    public void onGift(MsgGift mMsgGift) {
        // Adds the gift to the strip and raises the total by count times cost; for example, 3
        // gifts costing 10 add 30 to money before the label is redrawn.
        mLiveGiftAdapter.addGift(mMsgGift);
        money += mMsgGift.getGiftNum() * mMsgGift.getGiftCost();
        refreshLayout();

        // The gift also appears in the message list, followed by its animation.
        MsgCommon msgCommon = new MsgCommon();
        msgCommon.mMsgGift = mMsgGift;
        msgCommon.setType("gift");
        mMsgAdapter.addData(msgCommon);
        mMsgList.scrollToPosition(mMsgAdapter.getItemCount() - 1);
        /*
        查看gif 礼物
         */
        LivePopHelper.INSTANCE.showGifImg(mContext, mGifImgView, mMsgGift.getGiftGif());

    }

    @Subscribe
    public void onCommonMsg(MsgCommon msgCommon) {
        // Appends a ready-made message and scrolls to it.
        mMsgAdapter.addData(msgCommon);
        mMsgList.scrollToPosition(mMsgAdapter.getItemCount() - 1);
    }


    @Subscribe
    public void onCommonMsgList(MsgCommonList msgList) {
        // Same staggering as onUserListIn: the first message after 1ms, message i after a random
        // delay below (i+1)*500 ms.
        int index = 0;
        Random random = new Random();
        for (MsgCommon msgCommon : msgList.user) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mMsgAdapter == null || mMsgList == null) {
                        mHandler.removeCallbacks(this);
                        return;
                    }
                    mMsgAdapter.addData(msgCommon);
                    mMsgList.scrollToPosition(mMsgAdapter.getItemCount() - 1);
                }
            }, index == 0 ? 1 : random.nextInt((index + 1) * 500));
            index++;
        }

    }


    /**
     * 点赞
     */

    @Subscribe
    public void onLike(MsgLike mMsgLike) {
        // Adds a "like" line with the liker's name and raises the activity's like count by one.
        MsgCommon msgCommon = new MsgCommon();
        msgCommon.setName(mMsgLike.getName());
        msgCommon.setType("like");
        mMsgAdapter.addData(msgCommon);
        mMsgList.scrollToPosition(mMsgAdapter.getItemCount() - 1);
        mContext.setLoveNum(mContext.getLoveNum() + 1);
    }


    /**
     * 红包
     */
    @Subscribe
    public void onRedPacket(MsgRedPacket busBen) {
        addPacket(busBen);

    }

    /**
     * Keeps the packet in redPacketList, adds it to the visible packet list, makes that list
     * visible, and posts a "red" message.
     */
    void addPacket(MsgRedPacket packet) {
        redPacketList.add(packet);
        mRedPackAdapter.addData(packet);
        mRedPacket.setVisibility(View.VISIBLE);

        MsgCommon msgCommon = new MsgCommon();
        msgCommon.mMsgRedPacket = packet;
        msgCommon.setType("red");
        mMsgAdapter.addData(msgCommon);
        mMsgList.scrollToPosition(mMsgAdapter.getItemCount() - 1);
    }

    /**
     * The anchor's own packet is broadcast by id, then added locally under the anchor's nickname.
     * It reads mMineModel, so the profile must already be loaded.
     */
    @Subscribe
    public void sendRedPacket(SendRedActivity.RedPackBean redPackBean) {
        mPresenter.sendMsgRed(redPackBean.bad_id);
        MsgRedPacket packet = new MsgRedPacket();
        packet.setRedPacketId(redPackBean.bad_id);
        packet.setName(mMineModel.getData().getUser().getNickname());
        addPacket(packet);

    }

    /**
     * Cancels every pending post and clears both task flags, so nothing touches the views after
     * they are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mHandler.removeCallbacksAndMessages(null);
        if (mRandomWatchNumTask != null) {
            mRandomWatchNumTask.stopTask();
        }
        if (mLiveTimeTask != null) {
            mLiveTimeTask.stop();
        }
    }

    private RandomWatchNumTask mRandomWatchNumTask;

    /**
     * Moves viewCount by a small random step every 15 seconds while started, shows it and
     * broadcasts it to the room.
     */
    class RandomWatchNumTask implements Runnable {
        private MsgRandomWatchNum mMsgRandomWatchNum;
        public boolean isStart = false;
        private Random mRandom = new Random();

        @Override
        public void run() {
            if (!isStart) {
                return;
            }
            //在范围内随机浮动
            int ran1 = mRandom.nextInt(6) - 3;
            // nextInt(6)-3 gives a step from -3 to 2. A step that puts the count outside [min,
            // max] is redrawn, up to 12 times, and the last draw is used even if still outside;
            // for example, with min 100 and count 101, -3 (giving 98) is redrawn.
            int counter = 0;
            while (mMsgRandomWatchNum.min > viewCount + ran1 || mMsgRandomWatchNum.max < viewCount + ran1) {
                ran1 = mRandom.nextInt(6) - 3;
                int next = counter + 1;
                if (counter > 10) {
                    break;
                }
                counter = next;
            }
            viewCount += ran1;
            mOnlinePeople.setText(viewCount + "人在线");
            mPresenter.sendMsgWatchNum(viewCount);
            mHandler.postDelayed(this, 15000);
        }

        /**
         * Stopping first removes any pending post, so a restart never runs two loops. The new post
         * runs at once with the new bounds.
         */
        public void startTask(MsgRandomWatchNum msgRandomWatchNum) {
            mMsgRandomWatchNum = msgRandomWatchNum;
            if (isStart) {
                stopTask();
            }
            isStart = true;
            mHandler.post(this);
        }

        /**
         * Clears the flag and drops the pending post.
         */
        public void stopTask() {
            isStart = false;
            mHandler.removeCallbacks(this);
        }
    }


    /**
     * Redraws the online count and the gift total from the fields.
     */
    private void refreshLayout() {
        mOnlinePeople.setText(viewCount + "人在线");
        mGold.setText(money + "");
    }

    /**
     * Builds and shows the gift and VIP window. Gifts are the default tab; the gift and VIP tabs
     * swap the pager's adapter, page dots and send label, and the send button acts on whichever
     * item is selected.
     */
    private void giftWindow(GiftListModel giftListModel, VipListModel vipListModel) {

        View giftShare = View.inflate(mContext, R.layout.gift_share, null);
        RadioGroup radioGroup = (RadioGroup) giftShare.findViewById(R.id.radioGroup);
        ViewPager viewPager = (ViewPager) giftShare.findViewById(R.id.viewPager);
        LinearLayout ll = (LinearLayout) giftShare.findViewById(R.id.in_ll);
        ImageView light_dot = (ImageView) giftShare.findViewById(R.id.light_dots);


        TextView gold = giftShare.findViewById(R.id.gold);
        TextView integral = giftShare.findViewById(R.id.integral);
        TextView quantity = giftShare.findViewById(R.id.quantity);
        Button send = giftShare.findViewById(R.id.send);

        String goldStr = mMyWalletBean.getData().getGold();
        // Balances of 1000 or more are shown in thousands; for example, "2500" is shown as "2.5K".
        if (Float.parseFloat(goldStr) >= 1000) goldStr = Float.parseFloat(goldStr) / 1000 + "K";


        gold.setText(goldStr + " >");
        integral.setText(mMyWalletBean.getData().getPoint() + " >");
        // The quantity is fixed at 1, matching the count passed to sendGift.
        quantity.setText(1 + "");


        giftShare.findViewById(R.id.v_recharge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //充值
                startActivity(new Intent(mContext, RechargeActivity.class));
            }
        });
        /**
         * 默认是礼物界面
         */
        List<GiftListModel.DataBean> data = giftListModel.data;

        // Picking a gift clears any VIP choice, keeping the two selections exclusive.
        GiftViewPagerAdapter pagerAdapter = new GiftViewPagerAdapter(data, mContext);
        pagerAdapter.setOnGiftClick(new Function1<GiftListModel.DataBean, Unit>() {
            @Override
            public Unit invoke(GiftListModel.DataBean bean) {
                mCurrentGiftBean = bean;
                mCurrentVipBean = null;
                return null;
            }
        });
        viewPager.setAdapter(pagerAdapter);

        // Eight items per page; for example, 17 gifts need ceil(2.125) = 3 dots, and an empty list
        // gets none.
        int pagerNumb = (int) Math.ceil(data.size() / 8.0);
        System.out.println(data.size() + "=jushi= " + pagerNumb);
        addDots(ll, light_dot, pagerNumb);

        // Gift tab: rebuilds the gift pages and dots, and labels the button "send".
        giftShare.findViewById(R.id.gift).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                List<GiftListModel.DataBean> data = giftListModel.data;
                GiftViewPagerAdapter pagerAdapter = new GiftViewPagerAdapter(data, mContext);
                pagerAdapter.setOnGiftClick(new Function1<GiftListModel.DataBean, Unit>() {
                    @Override
                    public Unit invoke(GiftListModel.DataBean bean) {
                        mCurrentGiftBean = bean;
                        mCurrentVipBean = null;
                        return null;
                    }
                });
                viewPager.setAdapter(pagerAdapter);

                int pagerNumb = (int) Math.ceil(data.size() / 8.0);
                System.out.println(data.size() + "=jushi= " + pagerNumb);
                addDots(ll, light_dot, pagerNumb);

                send.setText("发送");
            }
        });
        // VIP tab: does nothing if the VIP list has not loaded; otherwise shows VIP pages and
        // labels the button "buy".
        giftShare.findViewById(R.id.nobility).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (vipListModel == null) return;
                List<VipListModel.DataBean> data = vipListModel.data;
                VipViewPagerAdapter pagerAdapter = new VipViewPagerAdapter(data, mContext);
                pagerAdapter.setOnVipClick(new Function1<VipListModel.DataBean, Unit>() {
                    @Override
                    public Unit invoke(VipListModel.DataBean bean) {
                        mCurrentVipBean = bean;
                        mCurrentGiftBean = null;
                        return null;
                    }
                });
                viewPager.setAdapter(pagerAdapter);

                int pagerNumb = (int) Math.ceil(data.size() / 8.0);
                System.out.println(data.size() + "=jushi= " + pagerNumb);
                addDots(ll, light_dot, pagerNumb);

                send.setText("购买");
            }
        });
        // Slides the highlight dot by mDistance times (page + offset); for example, with mDistance
        // 42, halfway past page 1 gives a 63px left margin.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                //移动距离=偏移百分比*间距
                float left = mDistance * (i + v);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) light_dot.getLayoutParams();
                params.leftMargin = (int) left;
                light_dot.setLayoutParams(params);

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A gift is sent as one item and only shows once the SendGiftModel arrives. A VIP
                // opens the pay screen with vip_id and type 2; with neither chosen, a toast asks
                // for a choice.
                if (mCurrentGiftBean != null) {
                    // 赠送礼物
                    mPresenter.sendGift(mContext.getMRoom(), mCurrentGiftBean.id, 1);
                } else if (mCurrentVipBean != null) {
                    //打开pay
                    Intent intent = new Intent(mContext, PayActivity.class);
                    intent.putExtra("vip_id", mCurrentVipBean.id);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                } else {
                    ToastyUtils.INSTANCE.showShort("请选择礼物！");
                }
            }
        });

        // Shows the window centered. Tapping the outer view clears both selections and dismisses
        // it.
        PopupView popupView = new PopupView(mContext, giftShare, R.id.layout);
        popupView.showAtLocation(giftShare, Gravity.CENTER, 0, 0);
        giftShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCurrentVipBean = null;
                mCurrentGiftBean = null;
                popupView.dismiss();
            }
        });

    }


}
