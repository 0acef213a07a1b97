/*
 * Drives the live player screen. Request methods call the server through requestData with no
 * progress UI, and the msg methods build JSON commands (enter, exit, user, like, redPacket, gift)
 * that broadcastMsg sends to the room's chat. Successful responses arrive in
 * onChildRequestSuccess, which starts a chat connection for a MainModel and then hands every model
 * to the activity. The room id must come from setToChatroomId, and sendMsgJoin must run before
 * exitRoom or sendMsgSendGift, because it stores the MineModel they read.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.live.presenter;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.stream.JsonWriter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.IOException;
import java.io.StringWriter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import zennobex.com.lmsc.common.bean.MsgCommon;
import zennobex.com.lmsc.common.bean.MsgGift;
import zennobex.com.lmsc.common.bean.MsgLike;
import zennobex.com.lmsc.common.bean.MsgRedPacket;
import zennobex.com.lmsc.fuc.main.MainModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.LivePlayerActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.bean.GiftListModel;
import zennobex.com.lmsc.fuc.main.mine.MineModel;
import zennobex.com.lmsc.fuc.main.mine.helper.Base64Util;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.PhotoUploadModel;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.utils.ToastyUtils;

public class LivePlayerPresenter extends BaseMsgPresenter<LivePlayerActivity> {

    /**
     * This is the target of every broadcast. It is null until setToChatroomId runs, and an empty
     * value counts as unset.
     */
    private String toChatroomId = null;


    public LivePlayerPresenter(LivePlayerActivity livePlayerActivity) {
        super(livePlayerActivity);
    }

    public void setToChatroomId(String toChatroomId) {
        this.toChatroomId = toChatroomId;
    }

    /**
     * The reply arrives in onChildRequestSuccess, where a MainModel result carries the token used
     * to connect to chat.
     */
    public void getToken() {
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mKnowledgeService.token(),
                RequestMode.FIRST);
    }

    /**
     * Does not wait for the token. With no id it starts getToken and returns null at once, and
     * because the token reply never sets toChatroomId, every send keeps getting null until
     * setToChatroomId is called.
     */
    public String getToChatroomId() {
        if (TextUtils.isEmpty(toChatroomId)) {
            getToken();
            return null;
        } else {
            return toChatroomId;
        }
    }

    /**
     * Every request here uses RequestMode.FIRST, so the view must tell responses apart by model
     * type, not by flag.
     */
    @Override
    protected void onChildRequestSuccess(BaseModel model, RequestMode flag) {

        if (model instanceof MainModel) {
            MainModel mainModel = (MainModel) model;
            String token = mainModel.getData().getToken();
            // The callbacks only log or toast. A failed or rejected connection is not retried, and
            // the view is told nothing about it.
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                /**
                 * Token 错误
                 */
                @Override
                public void onTokenIncorrect() {
                    LogUtils.i(" Token 错误");
                    ToastyUtils.INSTANCE.showShort("Token 获取失败！");
                }

                /**
                 * 连接融云成功
                 */
                @Override
                public void onSuccess(String userid) {
                    LogUtils.i(" 聊天链接成功");
                }

                /**
                 * 连接融云失败
                 * @param errorCode 错误码
                 */
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    LogUtils.i(" 聊天链接失败" + errorCode);
                }
            });
        }
        mBaseView.requestSuccess(model, flag);
    }


    public void getVipList() {
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mKnowledgeService.getVipList(),
                RequestMode.FIRST);
    }

    public void getViewerListData(String chat_id, String curr, int vip_id) {
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mKnowledgeService.ViewerList(vip_id),
                RequestMode.FIRST);
    }

    public void getGiftListData(String type, String category) {
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mKnowledgeService.getGiftList(),
                RequestMode.FIRST);
    }

    /**
     * Registers the join with the server only; announcing the entry to the chat room is
     * sendMsgJoin's job.
     */
    public void joinMessgeRoom(String id) {
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mKnowledgeService.joinRoom(id),
                RequestMode.FIRST);
    }

    /**
     * Sends the exit request, then broadcasts an exit command. mMineModel must already be set by
     * sendMsgJoin; otherwise reading the level throws a NullPointerException before the broadcast.
     */
    public void exitRoom(String id) {
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mKnowledgeService.exitRoom(id),
                RequestMode.FIRST);

        String exitMsg;
        try {
            StringWriter out = new StringWriter();
            JsonWriter writer = new JsonWriter(out);
            writer.beginObject();
            writer.name("cmd").value("exit");
            // jsonValue writes the text raw and unquoted, so userId and lv must already be valid
            // JSON literals. A userId of 42 gives "userId":42, whereas name goes through value and
            // is quoted as a string.
            writer.name("userId").jsonValue(userId);
            writer.name("name").value(user.getNickname());
            writer.name("lv").jsonValue(mMineModel.getData().getUser().getV());
            writer.name("avtar").value(user.getHeader());
            writer.endObject();
            writer.close();
            exitMsg = out.toString();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // With no chat room id set, this passes null and also triggers a token request.
        broadcastMsg(getToChatroomId(), exitMsg);
    }

    /**
     * Server profile kept from sendMsgJoin for the level, avatar and vip fields; it is null until
     * the first join.
     */
    private MineModel mMineModel;

    /**
     * Stores the profile first, then broadcasts an enter command carrying the exit fields plus the
     * vip name and icon. getData(), getUser() and getVip() must all be non-null.
     */
    public void sendMsgJoin(MineModel mineModel) {
        this.mMineModel = mineModel;
        String joinMsg;
        try {
            StringWriter out = new StringWriter();
            JsonWriter writer = new JsonWriter(out);
            writer.beginObject();
            writer.name("cmd").value("enter");
            writer.name("userId").jsonValue(userId);
            writer.name("name").value(user.getNickname());
            writer.name("lv").jsonValue(mMineModel.getData().getUser().getV());
            writer.name("avtar").value(user.getHeader());
            writer.name("vip").value(mMineModel.getData().getVip().getName());
            writer.name("icon").value(mMineModel.getData().getVip().getIcon());
            writer.endObject();
            writer.close();
            joinMsg = out.toString();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }

        broadcastMsg(getToChatroomId(), joinMsg);
    }

    /**
     * Claims a red packet by the same id that sendMsgRed places in a redPacket chat command.
     */
    public void receiverRedPacket(int redPacketId) {
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mKnowledgeService.receiverRedPacket(redPacketId),
                RequestMode.FIRST);
    }

    /**
     * Only broadcasts the text as a user command; no server request is made. Avatar and name come
     * from the cached user read at construction.
     */
    public void sendMsg(String msg) {
        MsgCommon msgCommon = new MsgCommon();
        msgCommon.cmd = "user";
        msgCommon.setAvtar(user.getHeader());
        msgCommon.setName(user.getNickname());
        msgCommon.setText(msg);
        msgCommon.setUserId(userId);
        String msgJson = mGson.toJson(msgCommon);
        broadcastMsg(getToChatroomId(), msgJson);
    }

    public void msgLike() {
        MsgLike msgLike = new MsgLike();
        msgLike.cmd = "like";

        msgLike.setName(user.getNickname());
        msgLike.setUserId(userId);
        String msgJson = mGson.toJson(msgLike);
        broadcastMsg(getToChatroomId(), msgJson);
    }

    /**
     * The int argument is the red packet's id, not message text; it is sent as redPacketId.
     */
    public void sendMsgRed(int msg) {
        MsgRedPacket msgRedPacket = new MsgRedPacket();
        msgRedPacket.cmd = "redPacket";
        msgRedPacket.setName(user.getNickname());
        msgRedPacket.setUserId(userId);
        msgRedPacket.setRedPacketId(msg);
        String msgJson = mGson.toJson(msgRedPacket);
        broadcastMsg(getToChatroomId(), msgJson);
    }

    //红包总
    public void getRedList(int event_id) {
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mKnowledgeService.getRedPackList(event_id),
                RequestMode.FIRST);
    }

    //红包分页数据
    public void getRedListPage(int red_id) {
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mKnowledgeService.getRedPackeListPage(red_id),
                RequestMode.FIRST);
    }

    public void getUserInfo(String uid, String lid) {
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mCommonService.userInfo(uid, lid),
                RequestMode.FIRST);
    }

    public void getWallet() {
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mUserService.myWallet(),
                RequestMode.FIRST);
    }

    /**
     * Records the gift on the server only; announcing it to the room is done separately by
     * sendMsgSendGift.
     */
    public void sendGift(int gift_id, String tokenId, int quantity, int amount) {
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mKnowledgeService.sendGift(gift_id, tokenId, quantity, amount),
                RequestMode.FIRST);
    }

    /**
     * Builds, broadcasts and returns a gift command so the caller can also show it locally. It
     * needs mMineModel from sendMsgJoin. lv and giftCost go through Integer.parseInt: a level "3"
     * gives 3, but null, empty or non-numeric text such as an amount of "1.5" throws
     * NumberFormatException before sending. giftNum is fixed at 1.
     */
    public MsgGift sendMsgSendGift(GiftListModel.DataBean dataBean) {
        //它要发送
        MsgGift msgGift = new MsgGift();
        msgGift.cmd = "gift";
        msgGift.setUserId(userId);
        msgGift.setName(user.getNickname());
        msgGift.setLv(Integer.parseInt(mMineModel.getData().getUser().getV()));
        // The avatar here comes from the server profile, while the other commands use the cached
        // user's header.
        msgGift.setAvtar(mMineModel.getData().getUser().getHeader());
        msgGift.setGiftId(dataBean.id);
        msgGift.setGiftName(dataBean.title);
        msgGift.setGiftNum(1);
        msgGift.setGiftCost(Integer.parseInt(dataBean.amount));
        msgGift.setGiftImg(dataBean.img);
        msgGift.setGiftGif(dataBean.gif);

        String msgJson = mGson.toJson(msgGift);
        broadcastMsg(getToChatroomId(), msgJson);
        //自己添加聊天
        return msgGift;
    }

    /**
     * 上传图片
     */
    public void upLoadAnchorPic(Bitmap bitmap) {
        // Building the Observable sends nothing; the upload starts only at subscribe, which the
        // connectivity check below can skip. The image is sent inline as a data URI string
        // labelled jpg.
        Observable<PhotoUploadModel> call = mDataManager
                .mCommonService.getLoadHeadPicUrl("data:image/jpg;base64," + Base64Util.encode(bitmap));
        if (mBaseView.isNetConnected()) {
            mBaseView.showProgress();
            // Uploads on the IO scheduler, delivers on the main thread, and stops delivery once
            // the activity is destroyed, so callbacks never reach a dead view.
            call.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose((mBaseView).bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Observer<PhotoUploadModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(PhotoUploadModel photoUploadModel) {
                            // Progress is hidden first. A null model or a nonzero status shows an
                            // error, and only status 0 reaches onLoadPic.
                            mBaseView.disProgress();
                            if (photoUploadModel == null) {
                                mBaseView.showErrorToast(null, "网络异常");
                            } else {
                                if (photoUploadModel.getStatus() != 0) {
                                    mBaseView.showErrorToast(photoUploadModel, photoUploadModel.getMessage());
                                } else {
                                    mBaseView.onLoadPic(photoUploadModel);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Only hides progress: no toast is shown. onRequestCompleted is
                            // skipped because RxJava never calls onComplete after onError.
                            e.printStackTrace();
                            mBaseView.disProgress();
                        }

                        @Override
                        public void onComplete() {
                            onRequestCompleted();
                        }
                    });

        } else {
            mBaseView.showErrorToast(null, "网络异常");
        }
    }

    public void getAnchorInfo(String chat_id) {
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mKnowledgeService.userInfoLIst(chat_id),
                RequestMode.FIRST);
    }

    //请求收藏
    public void collection(String id) {
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mKnowledgeService.collection(id, "1", null),
                RequestMode.FIRST);
    }

    //请求是否收藏
    public void checkIsFollow(String id) {
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mKnowledgeService.LecturerInfo(id, "goods", 1),
                RequestMode.FIRST);
    }

    public void checkIsRoomControl(String id) {
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mKnowledgeService.isRoomControl(id),
                RequestMode.FIRST);
    }

    /**
     * vip_id becomes text by concatenation (3 becomes "3") and is sent with a fixed 0.
     */
    public void getExcuseList(int vip_id) {
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mKnowledgeService.getExcuseList(vip_id + "", 0),
                RequestMode.FIRST);
    }

    public void addGrade() {
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mKnowledgeService.addGrade("audio"),
                RequestMode.FIRST);
    }

    public void getIsPay(int id) {
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mKnowledgeService.getIsPay("live", id),
                RequestMode.FIRST);
    }

}
