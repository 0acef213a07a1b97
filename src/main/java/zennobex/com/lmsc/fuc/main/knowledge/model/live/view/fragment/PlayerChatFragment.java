/*
 * Runs the chat overlay of a live room: the message list, the gift and red packet lists, the
 * online and gold counters, and the gift, share, shop and follow actions. It shares its presenter
 * with the hosting LivePlayerActivity, and every reply arrives in requestSuccess. Setup runs as a
 * chain: the room join reply starts the chat room join, and success there asks for user info. That
 * reply then sends the join notice and loads the wallet, viewers, gifts and VIP list. Live room
 * events reach the @Subscribe handlers, which append rows, update viewCount and money, and redraw
 * the counters with refreshLayout.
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

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.bean.MsgCommon;
import zennobex.com.lmsc.common.bean.MsgCommonList;
import zennobex.com.lmsc.common.bean.MsgGift;
import zennobex.com.lmsc.common.bean.MsgInRoom;
import zennobex.com.lmsc.common.bean.MsgJoinList;
import zennobex.com.lmsc.common.bean.MsgLike;
import zennobex.com.lmsc.common.bean.MsgOutRoom;
import zennobex.com.lmsc.common.bean.MsgRedPacket;
import zennobex.com.lmsc.common.bean.MsgSystem;
import zennobex.com.lmsc.common.bean.MsgWatchNum;
import zennobex.com.lmsc.common.bean.User;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.fuc.main.chat.info.ChatListModel;
import zennobex.com.lmsc.fuc.main.knowledge.helper.LivePopHelper;
import zennobex.com.lmsc.fuc.main.knowledge.helper.RongHelper;
import zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.LecturerInfoActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.LecturerInfoModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.LivePlayerActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.SendRedActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.adapter.LiveGiftAdapter;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.adapter.LiveMsgAdapter;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.adapter.RankAdapter;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.adapter.RedPackAdapter;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.adapter.RedPacketAdapter;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.adapter.VipViewPagerAdapter;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.bean.ExcuseListModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.bean.GiftListModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.bean.IsRoomControlModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.bean.JoinRoomModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.bean.ReceiverRedPacketModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.bean.RedPackListModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.bean.SendGiftModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.bean.ViewerListModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.bean.VipListModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.popup.InputMsgDialog;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.popup.ShopPopup;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.presenter.LivePlayerPresenter;
import zennobex.com.lmsc.fuc.main.knowledge.model.pay.PayActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.CollectionModel;
import zennobex.com.lmsc.fuc.main.knowledge.widget.HeartLayout;
import zennobex.com.lmsc.fuc.main.knowledge.widget.PopupView;
import zennobex.com.lmsc.fuc.main.knowledge.widget.ShareView;
import zennobex.com.lmsc.fuc.main.mall.GiftViewPagerAdapter;
import zennobex.com.lmsc.fuc.main.mall.web.WebActivity;
import zennobex.com.lmsc.fuc.main.mine.MineModel;
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper;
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

public class PlayerChatFragment extends BaseFragment<LivePlayerPresenter, BaseModel> {
    /**
     * Wallet reply. It must be set before the gift panel can open, because giftWindow reads the
     * gold and point balances from it.
     */
    public MyWalletResult mMyWalletBean;
    @BindView(R.id.ppt)
    View mPPTView;
    @BindView(R.id.room_id)
    TextView mRoomId;
    @BindView(R.id.root_view)
    View mRootView;
    @BindView(R.id.online_people)
    TextView mOnlinePeople;
    @BindView(R.id.gold)
    TextView mGold;
    @BindView(R.id.header_img)
    ImageView mHeaderImg;
    @BindView(R.id.name)
    TextView mUserName;
    @BindView(R.id.rank_list)
    RecyclerView mRankList;
    @BindView(R.id.v_follow)
    TextView mFollow;
    @BindView(R.id.v_gif_img)
    ImageView mGifImgView;
    @BindView(R.id.v_manager)
    View mControlManager;
    @BindView(R.id.v_white_list)
    View mWhiteList;
    @BindView(R.id.v_tag4)
    View mTag4;
    @BindView(R.id.v_vip_enter_container)
    FrameLayout mVipContainer;
    @BindView(R.id.heart_layout)
    HeartLayout mHeartLayout;
    /**
     * Holds every chat row: welcome, enter, gift, like, red packet and user text. Other classes
     * can reach it because it is public.
     */
    public LiveMsgAdapter mMsgAdapter;
    @BindView(R.id.v_msg_list)
    public RecyclerView mMsgList;
    private MineModel mMineModel;
    public User user;
    public String userId;
    private ShareView mShareView;
    @BindView(R.id.v_gift_list)
    RecyclerView mGiftList;
    private ViewerListModel viewerData;
    /**
     * Used for the VIP banner removal, the staggered event rows and the chat join retries;
     * onDestroyView clears all of its callbacks.
     */
    private Handler mHandler = new Handler();
    private LiveGiftAdapter mLiveGiftAdapter = new LiveGiftAdapter(R.layout.adapter_live_gift, new ArrayList<>());
    /**
     * Online count shown by refreshLayout. It starts from the intent extra plus one, is replaced
     * by the join reply and MsgWatchNum, and is moved up or down by enter and exit events.
     */
    private int viewCount = 1;
    private int mRoom;
    private String mTitle;
    private String mAnchorId;

    private RankAdapter mRankAdapter;
    private InputMsgDialog mInputMsgDialog;
    private ReceiverRedPacketModel mOpenRedPackBean;
    @BindView(R.id.v_red_packet)
    RecyclerView mRedPacket;
    private JoinRoomModel mJoinRoomModel;
    private IsRoomControlModel mIsRoomControlModel;
    private RedPacketAdapter mRedPacketAdapter = new RedPacketAdapter(R.layout.adapter_red_packet);
    private RedPackAdapter mRedPackAdapter = new RedPackAdapter(R.layout.adapter_red_pack);
    private List<String> mPptImages = new ArrayList<>();
    private ShopPopup mShopPopup;
    /**
     * Separate handler that only runs the per-minute grade timer, so that timer can be removed on
     * its own.
     */
    Handler handler = new Handler();

    /**
     * Hosting activity, cast in onCreateView. It supplies the room number, the intent extras and
     * the presenter.
     */
    LivePlayerActivity mContent;

    /**
     * Calls addGrade and then posts itself again 60 seconds later, so it repeats every minute once
     * initData first posts it. It stops only when onDestroyView removes it.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mPresenter.addGrade();
            handler.postDelayed(this, 60 * 1000);
        }
    };
    /**
     * Every red packet seen in this room, in arrival order.
     */
    ArrayList<MsgRedPacket> redPacketList = new ArrayList<>();
    /**
     * The packet tapped last: its list of who got it is asked for once it is opened.
     */
    private int mRedPacketId;
    private VipListModel mVipListModel;
    private GiftListModel mGiftListModel;
    /**
     * Current selection in the gift panel. Picking a gift clears the VIP choice and picking a VIP
     * clears the gift, so send acts on at most one of them.
     */
    public VipListModel.DataBean mCurrentVipBean;
    public GiftListModel.DataBean mCurrentGiftBean;
    /**
     * Pixel distance between two page dots, measured in addDots and used by the gift pager to
     * slide the highlight dot.
     */
    private int mDistance;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be a LivePlayerActivity or this cast throws. It is done before
        // super.onCreateView so mContent is ready for getChildPresenter and initView.
        mContent = (LivePlayerActivity) getActivity();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected LivePlayerPresenter getChildPresenter() {
        // Reuses the activity's presenter, so requests made here and by the activity share one
        // presenter and their replies are routed to this page.
        return mContent.getPresenter();
    }

    @Override
    protected int getChildView() {
        return R.layout.fragment_player_chat;
    }

    private LecturerInfoModel mInfoModel;
    private boolean isExcuse;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A ReceiverRedPacketModel that comes back through the error path is treated as an opened
        // packet: it is stored and the packet's receiver list is requested, returning false. Any
        // other model returns true. requestSuccess does the same for a successful reply.
        mContent.setShowErrorToast(new LivePlayerActivity.OnShowErrorToast() {
            @Override
            public boolean showErrorToast(BaseModel model, String msg) {
                if (model instanceof ReceiverRedPacketModel) {
                    //到账通知
                    mOpenRedPackBean = (ReceiverRedPacketModel) model;
                    mPresenter.getRedList(mRedPacketId);
                    return false;
                }
                return true;
            }
        });
        RongHelper.INSTANCE.setListener();
        userId = MowApplication.getDataManager().mSharedPreferenceUtil.getUserId();
        user = MowApplication.getDataManager().mSharedPreferenceUtil.getCurrentUser();
        mRoom = mContent.mRoom;
        // View count, title and anchor id come from the activity's intent extras.
        String view = mContent.getIntent().getStringExtra("view");
        mTitle = mContent.getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(view)) {
            // Adds one so the count includes this viewer; for example an extra of "12" shows 13
            // online. The extra must be a decimal integer string for parseInt.
            viewCount = Integer.parseInt(view) + 1;
        }
        mAnchorId = mContent.getIntent().getStringExtra("anchor_id");
        // Only warns; setup goes on, and the room label shows -1.
        if (mRoom == -1) {
            ToastyUtils.INSTANCE.showShort("房间号获取失败");
        }

        mRoomId.setText("ID:" + mRoom);

        mRankList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mRankAdapter = new RankAdapter(R.layout.adapter_live_rank);
        // Tapping a ranked viewer opens that viewer's profile, passing the viewer id as a string.
        mRankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder holder, int position) {
                Intent intent = new Intent(mContext, LecturerInfoActivity.class);
                intent.putExtra("seller_uid", "" + ((ViewerListModel.DataBean) adapter.getItem(position)).id);
                startActivity(intent);
            }
        });
        mRankList.setAdapter(mRankAdapter);

        mPPTView.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // The list fills from the top; new rows are revealed by the explicit scrollToPosition
        // calls after each addData.
        layoutManager.setStackFromEnd(false);
        mMsgList.setLayoutManager(layoutManager);
        mMsgAdapter = new LiveMsgAdapter(R.layout.adapter_live_msg);
        mMsgList.setAdapter(mMsgAdapter);

        // Opening a chat sender's profile is allowed only for room controllers, and the room id is
        // passed along for room actions. Until the room control reply arrives, every tap shows the
        // warning toast.
        mMsgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder holder, int position) {
                Intent intent = new Intent(mContext, LecturerInfoActivity.class);
                intent.putExtra("seller_uid", ((MsgCommon) adapter.getItem(position)).getUserId());
                if (mIsRoomControlModel != null && mIsRoomControlModel.data.is_room_control == 1) {
                    intent.putExtra("room_id", mRoom);
                    startActivity(intent);
                } else {
                    ToastyUtils.INSTANCE.showShort("您还不是场控");
                }
            }
        });

        mGiftList.setLayoutManager(new LinearLayoutManager(mContext));
        mGiftList.setAdapter(mLiveGiftAdapter);

        mRedPacket.setLayoutManager(new LinearLayoutManager(mContext));
        mRedPacket.setAdapter(mRedPackAdapter);

        // Tapping a packet remembers its id for the later receiver list request, asks to open it,
        // and empties the receiver adapter so the popup does not show the previous packet's
        // receivers.
        mRedPackAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder holder, int position) {
                MsgRedPacket item = (MsgRedPacket) adapter.getItem(position);
                mRedPacketId = item.getRedPacketId();
                mPresenter.receiverRedPacket(item.getRedPacketId());
                if (mRedPacketAdapter != null) {
                    mRedPacketAdapter.setNewData(new ArrayList<RedPackListModel.DataBean.ListBean>());
                }
            }
        });
        mShopPopup = new ShopPopup(mContent);
        // Tapping a shop item opens the goods detail web page, with the item's id appended to the
        // page address.
        mShopPopup.setOnShopClick(new Function1<LecturerInfoModel.DataBean.GoodsBean.ListBeanX, Unit>() {
            @Override
            public Unit invoke(LecturerInfoModel.DataBean.GoodsBean.ListBeanX listBeanX) {
                Intent intent = new Intent(mContent, WebActivity.class);
                intent.putExtra("url", "http://www.app.example/wap/index.html#/GoodsDetail?id=" + listBeanX.getId());
                startActivity(intent);
                return null;
            }
        });
        // Runs on every layout pass of the window. While the soft keyboard is judged open, it
        // keeps the newest chat row in view above it.
        mRoomId.getRootView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isKeyboardShown(mMsgList.getRootView()))
                    mMsgList.scrollToPosition(mMsgAdapter.getItemCount() - 1);
            }
        });


        // Draws the initial online count and gold total.
        refreshLayout();
    }

    /**
     * Treats the keyboard as open when the window's visible frame ends more than 100dp above the
     * root view's bottom. For example, at density 3 the threshold is 300px; a root bottom of 2000
     * and a visible bottom of 1200 give 800, so it returns true.
     */
    private boolean isKeyboardShown(View rootView) {
        final int SOFT_KEYBOARD_HEIGHT_DP_THRESHOLD = 100;
        final Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics metrics = rootView.getResources().getDisplayMetrics();
        int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > SOFT_KEYBOARD_HEIGHT_DP_THRESHOLD * metrics.density;
    }

    @Override
    protected void initData() {
        super.initData();
        // Joined here, once this page's views exist: the activity hands every reply on to this page.
        mPresenter.joinMessgeRoom(mRoom + "");
        // Follow state, room control status, anchor info and the mute list are requested together,
        // and their replies can come back in any order.
        mPresenter.checkIsFollow(mAnchorId);
        mPresenter.checkIsRoomControl(mAnchorId);
        mPresenter.getAnchorInfo(mAnchorId);
        mPresenter.getExcuseList(mRoom);
        // Inserts a local welcome row as the first chat entry.
        MsgCommon msg = new MsgCommon();
        msg.setType("welcome");
        mMsgAdapter.addData(msg);
        handler.postDelayed(runnable, 60 * 1000);
    }

    @OnClick({R.id.close, R.id.message, R.id.gift, R.id.share, R.id.header_img, R.id.v_follow, R.id.red, R.id.v_white_list, R.id.v_shop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                mContent.finish();
                break;
            case R.id.v_shop:
                // The shop opens only after anchor info has loaded and lists at least one item;
                // otherwise it shows a toast.
                if (mInfoModel != null && mInfoModel.getData().getGoods().getList().size() != 0) {
                    mShopPopup.showAtLocation(view, Gravity.CENTER, 0, 0);
                } else {
                    ToastyUtils.INSTANCE.showShort("暂无商品 ");
                }
                break;
            case R.id.gift:
                // The gift panel cannot open until the gift list and the wallet have loaded. Both
                // are only requested after user info arrives.
                if (mGiftListModel != null && mMyWalletBean != null) {
                    giftWindow(mGiftListModel, mVipListModel);
                }
                break;
            case R.id.share:
                shareWindow();
                break;
            case R.id.header_img:
                Intent intent = new Intent(mContent, LecturerInfoActivity.class);
                intent.putExtra("seller_uid", "" + mAnchorId);
                startActivity(intent);
                break;
            case R.id.v_follow:
                // Follows the anchor; the CollectionModel reply hides the follow button.
                mPresenter.collection("" + mAnchorId);
                break;
            case R.id.red:
                Intent intent1 = new Intent(mContent, SendRedActivity.class);
                intent1.putExtra("room_id", "" + mRoom);
                startActivity(intent1);
                break;
            case R.id.v_white_list:
                WhiteListActivity.start(mContext, "1", "" + mRoom);
                break;
            case R.id.message:
                // The input dialog and its send callback are built on the first tap and reused
                // afterwards.
                if (mInputMsgDialog == null) {
                    mInputMsgDialog = new InputMsgDialog(mContext);
                    mInputMsgDialog.setOnSend(new Function1<String, Unit>() {
                        @Override
                        public Unit invoke(String s) {
                            // A muted viewer gets a toast and nothing is sent or added.
                            if (isExcuse) {
                                ToastyUtils.INSTANCE.showShort("您已被禁言");
                                return null;
                            }
                            // The message is sent to the room and added to the local list at
                            // once: the room hands it to the others only. The mute check uses
                            // isExcuse, which the excuse list result sets.
                            mPresenter.sendMsg(s);
                            MsgCommon msg = new MsgCommon();
                            msg.cmd = "user";
                            msg.setAvtar(user.getHeader());
                            msg.setName(user.getNickname());
                            msg.setText(s);
                            msg.setUserId(userId);
                            mMsgAdapter.addData(msg);
                            mMsgList.scrollToPosition(mMsgAdapter.getItemCount() - 1);
                            return null;
                        }
                    });
                }
                mInputMsgDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void requestSuccess(BaseModel model, BasePresenter.RequestMode requestMode) {
        // Drops replies that arrive after the host activity is closing, so views are not touched
        // during teardown.
        if (mContent.isFinishing() || mContent.isDestroyed()) {
            return;
        }
        // Each reply type is tested in turn. Only one branch matches a given model, so the early
        // returns below end just that branch.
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
        // The join reply replaces the online count with the server's view count and starts the
        // chat room join. mCallback then continues the setup chain.
        if (model instanceof JoinRoomModel) {
            mJoinRoomModel = (JoinRoomModel) model;
            viewCount = mJoinRoomModel.getData().getViews();
            RongIM.getInstance().joinChatRoom(mJoinRoomModel.getData().getChat_room_id(), -1, mCallback);
        }
        // Only counts when a gift is still selected. The sent gift is shown in the gift strip,
        // announced to the room and added to the gold total.
        if (model instanceof SendGiftModel && mCurrentGiftBean != null) {
            MsgGift msgGift = mPresenter.sendMsgSendGift(mCurrentGiftBean);
            mLiveGiftAdapter.addGift(msgGift);

            // Adds quantity times cost. sendNum is always set to 1 by the send button, so a gift
            // with amount "50" adds 50. The amount must be a numeric string.
            money += mCurrentGiftBean.sendNum * Integer.parseInt(mCurrentGiftBean.amount);
            refreshLayout();
            LivePopHelper.INSTANCE.showGifImg(mContext, mGifImgView, mCurrentGiftBean.gif);
        }
        // The user info reply is requested only from mCallback.onSuccess, after the join reply has
        // set mJoinRoomModel, which is read here. It announces this viewer's arrival, shows the
        // VIP banner locally, and starts the wallet, viewer, gift and VIP requests that the gift
        // panel needs.
        if (model instanceof MineModel) {
            mMineModel = (MineModel) model;
            mPresenter.setToChatroomId(mJoinRoomModel.getData().getChat_room_id());
            mPresenter.sendMsgJoin(mMineModel);
            MsgInRoom inRoom = new MsgInRoom();
            inRoom.setName(mMineModel.getData().getUser().getNickname());
            // The level comes from a string field and must parse as an integer.
            inRoom.setLv(Integer.parseInt(mMineModel.getData().getUser().getV()));
            inRoom.setVip(mMineModel.getData().getVip().getName());
            inRoom.setIcon(mMineModel.getData().getUser().getHeader());
            vipJoinRoom(inRoom);
            mPresenter.getWallet();
            mPresenter.getViewerListData(MowApplication.getDataManager().mSharedPreferenceUtil.getUserId(), MowApplication.getDataManager().mSharedPreferenceUtil.getSign(), mRoom);
            mPresenter.getGiftListData(MowApplication.getDataManager().mSharedPreferenceUtil.getUserId(), MowApplication.getDataManager().mSharedPreferenceUtil.getSign());
            mPresenter.getVipList();
        }
        if (model instanceof ReceiverRedPacketModel) {
            mOpenRedPackBean = (ReceiverRedPacketModel) model;
            mPresenter.getRedList(mRedPacketId);
        }
        // Fills the receiver adapter and opens the red packet popup with the stored open result.
        // So mOpenRedPackBean from the receive reply must already be set.
        if (model instanceof RedPackListModel) {

            RedPackListModel redPackListModel = (RedPackListModel) model;
            mRedPacketAdapter.setNewData(redPackListModel.getData().getList());
            LivePopHelper.INSTANCE.redPacketWindow(mContext, redPackListModel, mOpenRedPackBean, mRedPacketAdapter);
        }
        if (model instanceof MyWalletResult) {
            mMyWalletBean = (MyWalletResult) model;
        }
        if (model instanceof CollectionModel) {
            ToastyUtils.INSTANCE.showShort(model.getMessage());
            mFollow.setVisibility(View.GONE);
        }
        if (model instanceof LecturerInfoModel) {
            mInfoModel = (LecturerInfoModel) model;
            mFollow.setVisibility(mInfoModel.getData().getHasFans() == 1 ? View.GONE : View.VISIBLE);
            mShopPopup.setData(mInfoModel.getData().getGoods().getList());
        }
        // Only the first room control reply is applied; later ones are ignored. A controller gets
        // the manager and white list entries. For anyone else, tag4 and the manager are hidden and
        // the white list keeps its layout visibility.
        if (model instanceof IsRoomControlModel) {
            if (mIsRoomControlModel != null)
                return;
            mIsRoomControlModel = (IsRoomControlModel) model;
            if (mIsRoomControlModel.data.is_room_control == 1) {
                mTag4.setVisibility(View.VISIBLE);
                mControlManager.setVisibility(View.VISIBLE);
                mWhiteList.setVisibility(View.VISIBLE);
            } else {
                mTag4.setVisibility(View.GONE);
                mControlManager.setVisibility(View.GONE);
            }
        }

        // Shows the first entry's avatar, cropped to a circle, and its nickname in the header; an
        // empty list leaves the header unchanged.
        if (model instanceof ChatListModel) {
            ChatListModel listModel = (ChatListModel) model;

            if (listModel.getData().size() == 0) {
                return;
            }
            Glide
                    .with(this)
                    .load(ImageUrlHelper.getRealImageUrl(listModel.getData()
                            .get(0)
                            .getHeader()))
                    .asBitmap()
                    .placeholder(R.mipmap.mine_default_user)
                    .transform(new CropCircleTransformation(mContext))
                    .into(mHeaderImg);
            mUserName.setText(listModel.getData().get(0).getNickname());
        }


        // Sets isExcuse when the stored user id matches any entry, comparing the ids as strings.
        // Nothing here sets it back to false.
        if (model instanceof ExcuseListModel) {

            for (ExcuseListModel.DataBean.ListBean listBean : ((ExcuseListModel) model).data.list) {
                String s = MowApplication.getDataManager().mSharedPreferenceUtil.getUserId();
                if (s.equals(String.valueOf(listBean.user_id))) {
                    isExcuse = true;
                    return;
                }
            }
        }

    }

    /**
     * Builds and shows the gift/VIP purchase popup. It starts on the gift tab, and the gift and
     * nobility tabs swap the pager adapter, the dots and the send button label. Callers must make
     * sure the wallet and gift list have loaded; the VIP list may be null, which only disables the
     * nobility tab.
     */
    private void giftWindow(GiftListModel giftListModel, VipListModel vipListModel) {
        final View view = View.inflate(mContext, R.layout.gift_share, null);
        final RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup);
        final ViewPager viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        final LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.in_ll);
        final ImageView dotView = (ImageView) view.findViewById(R.id.light_dots);
        final View v_glob_container = view.findViewById(R.id.v_glob_container);
        final TextView gold = (TextView) view.findViewById(R.id.gold);
        final TextView integral = (TextView) view.findViewById(R.id.integral);
        final TextView quantity = (TextView) view.findViewById(R.id.quantity);
        final Button send = (Button) view.findViewById(R.id.send);


        // Needs the wallet result; the gift button only opens once gifts and wallet have loaded.
        String gold_ = mMyWalletBean.getData().getGold();

        // Balances of 1000 or more are shown in thousands: "2500" becomes "2.5K" and "1000"
        // becomes "1.0K". Smaller values are shown unchanged.
        if (Float.parseFloat(gold_) >= 1000) {
            gold_ = Float.parseFloat(gold_) / 1000f + "K";
        }

        view.findViewById(R.id.v_recharge)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(mContext, RechargeActivity.class));
                    }
                });


        gold.setText(gold_ + " >");
        integral.setText(mMyWalletBean.getData().getPoint() + " >");
        quantity.setText("1 ^");
        // A selected gift is sent as a single unit, and its sendNum is set so the success branch
        // of requestSuccess can add it to the total. A selected VIP opens the payment screen with
        // type 2. With neither selected, only a toast is shown.
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCurrentGiftBean != null) {
                    mCurrentGiftBean.sendNum = 1;
                    mPresenter.sendGift(mRoom, mAnchorId, mCurrentGiftBean.id, 1);
                } else if (mCurrentVipBean != null) {
                    Intent intent = new Intent(mContext, PayActivity.class);
                    intent.putExtra("vip_id", mCurrentVipBean.id);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                } else {
                    ToastyUtils.INSTANCE.showShort("请选择礼物！");
                }
            }
        });

        final List<GiftListModel.DataBean> data = giftListModel.data;
        final GiftViewPagerAdapter pagerAdapter = new GiftViewPagerAdapter(data, mContext);
        pagerAdapter.setOnGiftClick(new Function1<GiftListModel.DataBean, Unit>() {
            @Override
            public Unit invoke(GiftListModel.DataBean giftBean) {
                PlayerChatFragment.this.mCurrentGiftBean = giftBean;
                mCurrentVipBean = null;
                return null;
            }
        });
        viewPager.setAdapter(pagerAdapter);
        // One dot for each block of eight entries, rounded up: 17 gifts give 3 dots and an empty
        // list gives none.
        int pages = (int) Math.ceil(data.size() / (double) 8);
        System.out.println(data.size() + "=jushi= " + pages);
        addDots(linearLayout, dotView, pages);
        // Gift tab: rebuilds the gift pages and dots, labels the button for sending and shows the
        // balance row.
        view.findViewById(R.id.gift).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final List<GiftListModel.DataBean> data = giftListModel.data;
                final GiftViewPagerAdapter pagerAdapter = new GiftViewPagerAdapter(data, mContext);
                pagerAdapter.setOnGiftClick(new Function1<GiftListModel.DataBean, Unit>() {
                    @Override
                    public Unit invoke(GiftListModel.DataBean giftBean) {
                        mCurrentGiftBean = giftBean;
                        mCurrentVipBean = null;
                        return null;
                    }
                });
                viewPager.setAdapter(pagerAdapter);
                int pages = (int) Math.ceil(data.size() / (double) 8);
                System.out.println(data.size() + "=jushi= " + pages);
                addDots(linearLayout, dotView, pages);
                send.setText("发送");
                v_glob_container.setVisibility(View.VISIBLE);
            }
        });
        // Nobility tab: does nothing until the VIP list has loaded. Otherwise it shows the VIP
        // pages, labels the button for buying and hides the balance row.
        view.findViewById(R.id.nobility).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (vipListModel == null)
                    return;
                final List<VipListModel.DataBean> data = vipListModel.data;
                final VipViewPagerAdapter pagerAdapter = new VipViewPagerAdapter(data, mContext);
                pagerAdapter.setOnVipClick(new Function1<VipListModel.DataBean, Unit>() {
                    @Override
                    public Unit invoke(VipListModel.DataBean giftBean) {
                        mCurrentVipBean = giftBean;
                        mCurrentGiftBean = null;
                        return null;
                    }
                });
                viewPager.setAdapter(pagerAdapter);
                int pages = (int) Math.ceil(data.size() / (double) 8);
                System.out.println(data.size() + "=jushi= " + pages);
                addDots(linearLayout, dotView, pages);
                send.setText("购买");
                v_glob_container.setVisibility(View.GONE);
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Slides the highlight dot in step with the swipe. With mDistance 42px, position 1
                // and offset 0.5, the left margin becomes 63px.
                float offset = (position + positionOffset) * mDistance;
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dotView.getLayoutParams();
                params.leftMargin = (int) offset;
                dotView.setLayoutParams(params);
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        final PopupView popupView = new PopupView(mContext, view, R.id.layout);
        popupView.showAtLocation(view, Gravity.CENTER, 0, 0);


        // Closing clears both selections, so a later successful send reply adds nothing to the
        // total until something is picked again.
        view.findViewById(R.id.v_close)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mCurrentGiftBean = null;
                        mCurrentVipBean = null;
                        popupView.dismiss();
                    }
                });
    }

    @Override
    protected boolean hasChildProgress() {
        return true;
    }

    /**
     * Opens sharing with an uploaded picture's file url as the extra image.
     */
    public void onLoadPic(PhotoUploadModel photoUploadModel) {
        shareWindow(photoUploadModel.getData().getFile_url());
    }

    /**
     * Rebuilds the page indicator: one gray dot per page, then a one-time layout listener records
     * the spacing that the pager's scroll listener uses.
     */
    private void addDots(LinearLayout linearLayout, final ImageView dotView, int pageNum) {
        //首先要将记录所有小点的线性布局里面的子控件移除,不然每次添加的时候都会添加进去
        linearLayout.removeAllViews();
        //小点宽高均为6dp
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.dip2px(mContext, 6), DisplayUtil.dip2px(mContext, 6));
        //根据页数添加小灰点的imageView,每页一个小点
        for (int i = 0; i < pageNum; i++) {
            ImageView img = new ImageView(mContext);
            img.setImageResource(R.drawable.bg_gray_circle);

            img.setLayoutParams(params);
            //除最后一个点外,右边距为8dp
            if (i != pageNum - 1) {
                params.setMargins(0, 0, DisplayUtil.dip2px(mContext, 8), 0);
            }
            linearLayout.addView(img);
        }
        //在布局回调中测量两点之间的距离
        dotView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // With fewer than two dots there is no spacing to measure, so the listener stays
                // registered and mDistance keeps its last value.
                if (linearLayout.getChildCount() <= 1)
                    return;
                // The distance is the difference between the left edges of the first two dots.
                // With 6dp dots and an 8dp right margin this is 14dp, for example 42px at density
                // 3.
                mDistance = linearLayout.getChildAt(1).getLeft() - linearLayout.getChildAt(0).getLeft();
                //移除监听回调,防止监听多次被回调
                dotView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }


    /**
     * Like the plain share, but it uses an invite text with the room number and passes the given
     * picture path. Nothing opens until anchor info has loaded.
     */
    private void shareWindow(String path) {
        mCustomProgress.dismiss();
        if (mShareView == null) {
            mShareView = new ShareView(mContext);
        }
        // Sharing waits for anchor info to load, then reads the anchor's name and avatar from
        // mInfoModel.
        if (mInfoModel != null) {
            mShareView.openShareView(mRootView, mInfoModel.getData().getUser().getNickname(), "我在猪买单（ID：" + mRoom + "）观看直播，快来看看吧。", ImageUrlHelper.getRealImageUrl(mInfoModel.getData().getUser().getHeader()), "http://www.app.example/wap/index.html#/H5Live?room_id=" + mRoom + "&invite_uid=", path);
        }
    }

    /**
     * Shares the room with the anchor's name, the intent title and the anchor's avatar; the
     * progress dialog is dismissed first.
     */
    private void shareWindow() {
        mCustomProgress.dismiss();
        if (mShareView == null) {
            mShareView = new ShareView(mContext);
        }
        if (mInfoModel != null) {
            mShareView.openShareView(mRootView, mInfoModel.getData().getUser().getNickname() + " 正在直播", mTitle, ImageUrlHelper.getRealImageUrl(mInfoModel.getData().getUser().getHeader()), "http://www.app.example/wap/index.html#/H5Live?room_id=" + mRoom + "&invite_uid=");
        }
    }

    /**
     * Shows a timed entrance banner only for users with a VIP name. Each banner removes the oldest
     * child after two seconds, so banners leave in arrival order: two entries a second apart leave
     * at 2s and 3s.
     */
    private void vipJoinRoom(MsgInRoom bean) {
        if (TextUtils.isEmpty(bean.getVip())) {
            return;
        }
        final View view = View.inflate(mContext, R.layout.item_vip_enter, null);
        mVipContainer.addView(view);
        ImageView imageView = (ImageView) view.findViewById(R.id.v_vip_icon);
        Glide.with(this)
                .load(ImageUrlHelper.getRealImageUrl(bean.getIcon()))
                .bitmapTransform(new CropCircleTransformation(mContext))
                .into(imageView);
        ((TextView) view.findViewById(R.id.v_level)).setText("" + bean.getLv());
        ((TextView) view.findViewById(R.id.v_tag2)).setText(bean.getVip() + "进场 " + bean.getName());
        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.vip_enter));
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

    @Subscribe
    public void onSystemMsg(MsgSystem msg) {
    }

    /**
     * Lowers the online count but never below zero, and redraws the ranking from the cached viewer
     * list.
     */
    @Subscribe
    public void onUserExit(MsgOutRoom msg) {
        if (viewCount <= 0)
            return;
        viewCount--;
        if (viewerData != null)
            mRankAdapter.setNewData(viewerData.data);
        refreshLayout();
    }

    @Subscribe
    public void onWatchNum(MsgWatchNum msg) {
        // The server's count replaces whatever the local enter and exit events had built up.
        viewCount = msg.num;
        refreshLayout();
    }

    /**
     * Spreads a batch of entrances over time. The first shows after 1ms, and the entry at index n
     * (n ≥ 1) shows after a random delay in [0, 500·(n+1)) ms, so later entries can appear before
     * earlier ones.
     */
    @Subscribe
    public void onUserListIn(MsgJoinList msg) {
        int i = 0;
        Random random = new Random();
        for (final MsgInRoom userBean : msg.user) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mMsgAdapter != null && mMsgList != null)
                        onUserIn(userBean);
                    else
                        mHandler.removeCallbacks(this);
                }
            }, i++ == 0 ? 1 : random.nextInt(500 * i));
        }
    }

    /**
     * Shows the VIP banner, adds an enter row that carries the VIP name as its text, requests a
     * fresh viewer ranking and adds one to the online count.
     */
    @Subscribe
    public void onUserIn(MsgInRoom msg) {
        vipJoinRoom(msg);
        MsgCommon msgCommon = new MsgCommon();
        msgCommon.setUserId(msg.getUserId());
        msgCommon.setText(msg.getVip());
        msgCommon.setName(msg.getName());
        msgCommon.setIcon(msg.getIcon());
        msgCommon.setLv(msg.getLv());
        msgCommon.setType("enter");
        mMsgAdapter.addData(msgCommon);
        mMsgList.scrollToPosition(mMsgAdapter.getItemCount() - 1);
        mPresenter.getViewerListData(MowApplication.getDataManager().mSharedPreferenceUtil.getUserId(), MowApplication.getDataManager().mSharedPreferenceUtil.getSign(), mRoom);
        viewCount++;
        refreshLayout();
    }

    public int money;

    @Subscribe
    public void onGift(final MsgGift msg) {
        mLiveGiftAdapter.addGift(msg);
        // The room's gift total counts every gift received from the others as count times cost
        // (the viewer's own are counted when sent).
        money += msg.getGiftNum() * msg.getGiftCost();
        refreshLayout();
        MsgCommon msgCommon = new MsgCommon();
        msgCommon.mMsgGift = msg;
        msgCommon.setType("gift");
        mMsgAdapter.addData(msgCommon);
        mMsgList.scrollToPosition(mMsgAdapter.getItemCount() - 1);

        LivePopHelper.INSTANCE.showGifImg(mContext, mGifImgView, msg.getGiftGif());

    }

    /**
     * Adds a room chat row and scrolls to it.
     */
    @Subscribe
    public void onCommonMsg(final MsgCommon msg) {


        mMsgAdapter.addData(msg);
        mMsgList.scrollToPosition(mMsgAdapter.getItemCount() - 1);

    }

    /**
     * Adds a batch of chat rows with the same staggered random delays as onUserListIn.
     */
    @Subscribe
    public void onCommonMsgList(final MsgCommonList msg) {
        int i = 0;
        Random random = new Random();
        for (final MsgCommon msgCommon : msg.user) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mMsgAdapter != null && mMsgList != null) {
                        mMsgAdapter.addData(msgCommon);
                        mMsgList.scrollToPosition(mMsgAdapter.getItemCount() - 1);
                    } else
                        mHandler.removeCallbacks(this);
                }
            }, i++ == 0 ? 1 : random.nextInt(500 * i));
        }
    }

    @Subscribe
    public void onLike(final MsgLike msg) {
        MsgCommon msgCommon = new MsgCommon();
        msgCommon.setName(msg.getName());
        msgCommon.setType("like");
        mMsgAdapter.addData(msgCommon);
        mMsgList.scrollToPosition(mMsgAdapter.getItemCount() - 1);
    }

    /**
     * Records a packet in the history list, shows it in the tappable packet list and adds a
     * matching red row to the chat.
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

    /**
     * Join result for the chat room. Success requests user info, whose reply continues the setup
     * chain in requestSuccess.
     */
    RongIMClient.OperationCallback mCallback = new RongIMClient.OperationCallback() {
        @Override
        public void onSuccess() {


            mPresenter.getUserInfo(MowApplication.getDataManager().mSharedPreferenceUtil.getUserId(), MowApplication.getDataManager().mSharedPreferenceUtil.getSign());
        }

        @Override
        public void onError(RongIMClient.ErrorCode errorCode) {
            // On failure the token is refreshed and the join retried every two seconds. There is
            // no retry limit, so it keeps trying while the join fails and the view is there.
            if (getView() == null) return;
            ToastyUtils.INSTANCE.showShort("聊天室加入失败,正在重新加入");
            mPresenter.getToken();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Retries with the same chat room id from the join reply and this same
                    // callback, so a further failure schedules another retry.
                    RongIM.getInstance().joinChatRoom(mJoinRoomModel.getData().getChat_room_id(), -1, mCallback);

                }
            }, 2000);
        }
    };

    @Subscribe
    public void onRedPacket(final MsgRedPacket msg) {
        addPacket(msg);
    }


    /**
     * After this user sends a packet from SendRedActivity, the packet id is announced to the room
     * and a local packet is added with this user's nickname. mMineModel must have loaded by then.
     */
    @Subscribe
    public void sendRedPacket(SendRedActivity.RedPackBean redPackBean) {
        mPresenter.sendMsgRed(redPackBean.bad_id);
        MsgRedPacket msgRedPacket = new MsgRedPacket();
        msgRedPacket.setRedPacketId(redPackBean.bad_id);
        msgRedPacket.setName(mMineModel.getData().getUser().getNickname());
        addPacket(msgRedPacket);
    }

    @Override
    protected boolean isRegisterBus() {
        return true;
    }

    /**
     * Redraws the online count and gold total. It skips the update while the host is finishing or
     * before the views are bound.
     */
    public void refreshLayout() {
        if (mContent.isFinishing())
            return;
        if (mOnlinePeople == null || mGold == null)
            return;
        mOnlinePeople.setText(viewCount + "人在线");
        mGold.setText("" + money);
    }

    @Override
    public void onDestroyView() {
        // Stops the per-minute grade timer and clears callbacks posted on mHandler.
        handler.removeCallbacks(runnable);
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
