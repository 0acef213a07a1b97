/*
 * Drives the network calls and chat-room messages for the PushLiveActivity live screen. Most
 * methods queue one service request through requestData. onChildRequestSuccess, the hook this
 * class overrides, passes every result on to the view and also opens the RongIM connection when
 * the result is a MainModel token. The send methods build JSON payloads, either by hand or with
 * mGson, and hand them to broadcastMsg with the room id from getToChatroomId. Until
 * setToChatroomId supplies an id, that getter returns null and fires a token request, so the id
 * must be set before messages are meant to reach a room.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.live.presenter;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import zennobex.com.lmsc.common.bean.MsgCommon;
import zennobex.com.lmsc.common.bean.MsgGift;
import zennobex.com.lmsc.common.bean.MsgRedPacket;
import zennobex.com.lmsc.common.bean.MsgWatchNum;
import zennobex.com.lmsc.fuc.main.MainModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.PushLiveActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.bean.GiftListModel;
import zennobex.com.lmsc.fuc.main.mine.MineModel;
import zennobex.com.lmsc.fuc.main.mine.helper.Base64Util;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.PhotoUploadModel;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

public class LivePresenter extends BaseMsgPresenter<PushLiveActivity> {

    /**
     * Room that every broadcast targets; null until setToChatroomId is called, and an empty string
     * is treated the same as unset.
     */
    private String toChatroomId = null;

    public LivePresenter(PushLiveActivity mBaseView) {
        super(mBaseView);
    }

    public void setToChatroomId(String toChatroomId) {
        this.toChatroomId = toChatroomId;
    }

    public void getToken() {
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mKnowledgeService.token(), BasePresenter.RequestMode.FIRST);
    }

    /**
     * Returns the stored id. When it is null or empty, starts getToken and returns null for this
     * call, so a broadcast made at that moment receives a null room id; the token reply is handled
     * in onChildRequestSuccess.
     */
    public String getToChatroomId() {
        if (TextUtils.isEmpty(toChatroomId)) {
            getToken();
            return null;
        }
        return toChatroomId;
    }

    @Override
    protected void onChildRequestSuccess(BaseModel baseModel, RequestMode requestMode) {
        // Only the token response (MainModel) triggers RongIM.connect. The callbacks below only
        // log, so a bad token or a failed connect is never reported to the view.
        if (baseModel instanceof MainModel) {
            RongIM.connect(((MainModel) baseModel).getData().getToken(), new RongIMClient.ConnectCallback() {

                /**
                 * Token 错误
                 */
                @Override
                public void onTokenIncorrect() {
                    LogUtils.i(" Token 错误");

                }

                /**
                 * 连接融云成功
                 * @param userid 当前 token 对应的用户 id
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
                    LogUtils.i(" 聊天链接失败");
                }
            });

        }
        // Runs for every model type, the token response included, so the view sees each response.
        mBaseView.requestSuccess(baseModel, requestMode);
    }

    public void getVipList() {
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mKnowledgeService.getVipList(), BasePresenter.RequestMode.FIRST);
    }

    public void getViewerListData(String roomId, String lecturerId, int type) {
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mKnowledgeService.ViewerList(type), BasePresenter.RequestMode.FIRST);
    }


    public void getGiftListData(String roomId, String type) {
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mKnowledgeService.getGiftList(), BasePresenter.RequestMode.FIRST);
    }


    public void joinMessgeRoom(String roomId) {
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mKnowledgeService.joinRoom(roomId), BasePresenter.RequestMode.FIRST);
    }

    /**
     * Sends the exitRoom request and then broadcasts a close command to the room right away,
     * without waiting for the request's result.
     */
    public void exitRoom(String roomId) {
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mKnowledgeService.exitRoom(roomId), BasePresenter.RequestMode.FIRST);
        broadcastMsg(getToChatroomId(), "{\"cmd\":\"close\"}");
    }


    public void getUserInfo(String type, String lecturerId) {
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mCommonService.userInfo(type, lecturerId), BasePresenter.RequestMode.FIRST);
    }

    /**
     * Builds the enter payload by string concatenation. userId is written unquoted, as a JSON
     * number, while the other values are quoted strings, and lv is fixed at 1.
     * model.getData().getVip() must be non-null, or a NullPointerException is thrown before
     * anything is sent.
     */
    public void sendMsgJoin(MineModel model) {
        String json = "{\"cmd\":\"enter\",\"userId\": " + userId + ",\"name\":\"" + user.getNickname() + "\",\"lv\": 1,\"avtar\": \"" + user.getHeader() + "\",\"vip\" : \"" +
                model.getData().getVip().getName() +
                "\",\"icon\" : \"" + model.getData().getVip().getIcon() +
                "\"}";
        broadcastMsg(getToChatroomId(), json);
    }

    /**
     * Serialises a MsgWatchNum with only num set, e.g. 37 viewers sends num 37.
     */
    public void sendMsgWatchNum(int finalWatchNum) {
        MsgWatchNum msgWatchNum = new MsgWatchNum();
        msgWatchNum.num = finalWatchNum;
        broadcastMsg(getToChatroomId(), mGson.toJson(msgWatchNum));

    }

    public void receiverRedPacket(int id) {
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mKnowledgeService.receiverRedPacket(id), BasePresenter.RequestMode.FIRST);
    }

    /**
     * Chat text goes out with cmd "user" plus the sender's avatar, nickname and id, all taken from
     * the inherited user fields.
     */
    public void sendMsg(String msg) {
        MsgCommon commentMsg = new MsgCommon();
        commentMsg.cmd = "user";
        commentMsg.setAvtar(user.getHeader());
        commentMsg.setName(user.getNickname());
        commentMsg.setText(msg);
        commentMsg.setUserId(userId);
        broadcastMsg(getToChatroomId(), mGson.toJson(commentMsg));
    }

    /**
     * Only broadcasts the packet id with cmd "redPacket" and the sender's name and id; no server
     * request is made here.
     */
    public void sendMsgRed(int finalI) {
        MsgRedPacket msgRedPacket = new MsgRedPacket();
        msgRedPacket.cmd = "redPacket";
        msgRedPacket.setName(user.getNickname());
        msgRedPacket.setUserId(userId);
        msgRedPacket.setRedPacketId(finalI);
        broadcastMsg(getToChatroomId(), mGson.toJson(msgRedPacket));
    }

    public void getRedList(int redId) {
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mKnowledgeService.getRedPackList(redId), BasePresenter.RequestMode.FIRST);
    }

    public void getRedListPage(int page) {
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mKnowledgeService.getRedPackeListPage(page), BasePresenter.RequestMode.FIRST);
    }

    public void getWallet() {
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mUserService.myWallet(), BasePresenter.RequestMode.FIRST);
    }

    /**
     * The server request carries the sender's own userId; the room announcement is separate and
     * goes through sendMsgSendGift.
     */
    public void sendGift(int giftId, int sendAssetsType, int method) {
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mKnowledgeService.sendGift(giftId, userId, sendAssetsType, method), BasePresenter.RequestMode.FIRST);
    }

    /**
     * Broadcasts a single gift (count 1, level 1) and returns the message to the caller.
     * data.amount must parse as an int: "50" gives a cost of 50, while "5.0" or null throws
     * NumberFormatException before anything is broadcast.
     */
    public MsgGift sendMsgSendGift(GiftListModel.DataBean data) {
        MsgGift msgGift = new MsgGift();
        msgGift.cmd = "gift";
        msgGift.setUserId(userId);
        msgGift.setName(user.getNickname());
        msgGift.setLv(1);
        msgGift.setAvtar(user.getHeader());
        msgGift.setGiftId(data.id);
        msgGift.setGiftName(data.title);
        msgGift.setGiftNum(1);
        msgGift.setGiftCost(Integer.parseInt(data.amount));
        msgGift.setGiftImg(data.img);
        broadcastMsg(getToChatroomId(), mGson.toJson(msgGift));
        return msgGift;
    }

    /**
     * A null image broadcasts an empty images array and makes no server call. Otherwise the image
     * is broadcast first and then saved against modelId with setPpt.
     */
    public void sendMsgPPT(String img, int modelId) {
        if (img == null) {
            broadcastMsg(getToChatroomId(), "{\"images\":[],\"cmd\":\"PPT\"}");
        } else {
            broadcastMsg(getToChatroomId(), "{\"images\":[\"" + img + "\"],\"cmd\":\"PPT\"}");
            requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mKnowledgeService.setPpt(modelId, img), BasePresenter.RequestMode.FIRST);
        }
    }

    /**
     * page is sent as its decimal string, e.g. 2 becomes "2".
     */
    public void getExcuseList(int page) {
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mKnowledgeService.getExcuseList(page + "", 0), BasePresenter.RequestMode.FIRST);
    }

    /**
     * Uses the current room id, which is null if the call comes before the id is set.
     */
    public void delExcuse(int id) {
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mKnowledgeService.delExcuse(getToChatroomId(), 0, id), BasePresenter.RequestMode.FIRST);

    }

    public void getMusicList() {
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mUserService.getResource(1, 1, 100000), BasePresenter.RequestMode.FIRST);
    }

    /**
     * The bitmap is Base64-encoded into a data:image/jpg URI before the network check, so encoding
     * happens even when offline. When online, the upload runs on the io scheduler, results are
     * delivered on the main thread, and the stream is cut off when the activity is destroyed.
     */
    public void upLoadAnchorPic(Bitmap bitmap) {
        Observable<PhotoUploadModel> observable = mDataManager.mCommonService.getLoadHeadPicUrl("data:image/jpg;base64," + Base64Util.encode(bitmap));
        if (mBaseView.isNetConnected()) {
            mBaseView.showProgress();
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(mBaseView.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Observer<PhotoUploadModel>() {
                        // The Disposable is not kept; bindUntilEvent is what ends the stream.
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        // Status 0 means success and goes to onLoadPic. Any other status shows the
                        // server's message, and a null model shows a generic network error.
                        @Override
                        public void onNext(PhotoUploadModel model) {
                            mBaseView.disProgress();
                            if (model == null) {
                                mBaseView.showErrorToast(null, "网络异常");
                            } else if (model.getStatus() != 0) {
                                mBaseView.showErrorToast(model, model.getMessage());
                            } else {
                                mBaseView.onLoadPic(model);
                            }
                        }

                        // An error only prints the trace and hides the progress. No toast is shown
                        // and onRequestCompleted is not called.
                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            mBaseView.disProgress();
                        }

                        @Override
                        public void onComplete() {
                            onRequestCompleted();
                        }
                    });
        } else {
            // With no connection, the error toast is shown and progress is never displayed.
            mBaseView.showErrorToast(null, "网络异常");
        }
    }

    /**
     * anchorId is turned into its decimal string for the LecturerInfo request.
     */
    public void checkIsFollow(long anchorId) {
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mKnowledgeService.LecturerInfo(anchorId + "", "goods", 1), BasePresenter.RequestMode.FIRST);
    }

    public void addGrade() {
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mKnowledgeService.addGrade("audio"), BasePresenter.RequestMode.FIRST);
    }
}
