/*
 * Bridges script in a web page to native actions. Each @JavascriptInterface method is called from
 * page script on a thread the WebView owns, not the UI thread. The methods start activities, open
 * the photo picker or share panel, begin a chat, or launch a WeChat or Alipay payment. Alipay
 * results come back on a worker thread and reach mHandler, which turns them into AppBus events.
 * The picker and payment calls also store state in WebActivity fields (mFunName, mUpThread, the
 * static mPayCallBackFun) and hand picked images to that activity's presenter.
 */
package zennobex.com.lmsc.fuc.main.mall;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.LogUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Map;

import zennobex.com.lmsc.common.permission.RxPermissions;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.fuc.login_register.login.LoginActivity;
import zennobex.com.lmsc.fuc.main.MainActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.LecturerInfoActivity;
import zennobex.com.lmsc.fuc.main.knowledge.widget.ShareView;
import zennobex.com.lmsc.fuc.main.mall.web.WebActivity;
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper;
import zennobex.com.lmsc.fuc.main.mine.helper.IntentModel;
import zennobex.com.lmsc.fuc.main.mine.helper.RxIntentHelper;
import zennobex.com.lmsc.fuc.main.mine.helper.SafeSubscriber;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.addalbum.TakePhotoDialogFragment;
import zennobex.com.lmsc.fuc.main.mine.widget.album.Action;
import zennobex.com.lmsc.fuc.main.mine.widget.album.Album;
import zennobex.com.lmsc.fuc.main.mine.widget.album.AlbumFile;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;
import zennobex.com.lmsc.lib.common.bus.AppBus;
import zennobex.com.lmsc.lib.common.utils.BitmapUtil;
import zennobex.com.lmsc.lib.common.utils.ToastyUtils;
import zennobex.com.lmsc.wxapi.pay.PayEvent;

public class JSInterface {
    /**
     * Host activity used to start intents, show dialogs and run payments; its concrete type
     * decides whether image picking does anything.
     */
    private BaseActivity mContext;
    /**
     * Anchor view handed to ShareView each time the share panel opens.
     */
    private View mView;
    /**
     * Created on the first share call and reused by every later one.
     */
    private ShareView mShareView;
    private IWXAPI mMsgApi;

    public JSInterface(BaseActivity context, View view) {
        this.mContext = context;
        this.mView = view;
    }
    /**
     * Bound to the looper of the thread that constructs this object, so Alipay results produced on
     * payThread are handled on that thread. msg.obj must be the Map returned by PayTask.payV2. A
     * resultStatus of "9000" posts "1" and PayEvent(0, ""), "6001" posts nothing, and any other
     * status posts "0" and PayEvent(1, "").
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {

            Map<String,String> resultinfo=(Map<String, String>) msg.obj;
            String resultStatus=resultinfo.get("resultStatus");
            switch (resultStatus){
                case "9000":
                    AppBus.getAppBus().post("1");
                    AppBus.getAppBus().post(new PayEvent(0, ""));
                    break;
                case "6001":
                    // 用户取消支付，不发送事件
                    break;
                default:
                    AppBus.getAppBus().post("0");
                    AppBus.getAppBus().post(new PayEvent(1, ""));
            }
        }
    };

    @JavascriptInterface
    // 打开新的网页界面
    public void pushNewViewController(String url) {
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("url", url);
        mContext.startActivity(intent);
    }
    @JavascriptInterface
    // 关闭当前界面
    public void finish() {
        mContext.finish();
    }

    @JavascriptInterface
    public void callImagePickActionSheet(String size, String mFunName) {
        // Only a WebActivity host has mFunName and a presenter to upload to, so calls from any
        // other host are ignored.
        if (mContext instanceof WebActivity) {
            LogUtils.i(size+"===="+mFunName);
            WebActivity activity = (WebActivity) mContext;
            // The page callback name is stored on the activity before the picker opens.
            activity.mFunName=mFunName;
            showTakePhoto(size,activity);
        }
    }
    /**
     * 选择照片、图库
     */
    private void showTakePhoto(String size,WebActivity activity) {
        // The "photo" tag check stops repeated calls from stacking a second picker dialog while
        // one is showing.
        if (mContext.getSupportFragmentManager().findFragmentByTag("photo") == null) {
            TakePhotoDialogFragment dialog = TakePhotoDialogFragment.newInstance();
            dialog.show(mContext.getSupportFragmentManager(), "photo");
            dialog.setOnTakePhotoChildClickListener(new TakePhotoDialogFragment.OnTakePhotoChildClickListener() {
                @Override
                public void onSelectType(int type) {
                    // Type 0 picks from the gallery; any other type takes a camera photo.
                    if (type == 0) {
                        new RxPermissions(mContext)
                                .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .flatMap(new Function<Boolean, ObservableSource<IntentModel>>() {
                                    @Override
                                    public ObservableSource<IntentModel> apply(Boolean menuList) throws Exception {
                                        if (menuList) {
                                            // size is parsed as the maximum selection count, so
                                            // "3" allows three images. A non-numeric size throws
                                            // inside apply and errors the chain instead of opening
                                            // the album. Results arrive through onResult, so this
                                            // branch always returns an empty Observable and the
                                            // subscriber's onNext never runs.
                                            Album.image(mContext)
                                                    .multipleChoice()
                                                    .requestCode(220)
                                                    .camera(false)
                                                    .isPPT(false)
                                                    .columnCount(4)
                                                    .selectCount(Integer.parseInt(size))
                                                    .onResult(new Action<ArrayList<AlbumFile>>() {
                                                        @Override
                                                        public void onAction(int requestCode, ArrayList<AlbumFile> result) {
                                                            // Records how many uploads are started, e.g. 3 for
                                                            // three picked files, before the whole list goes to
                                                            // the presenter.
                                                            activity.mUpThread = result.size();
                                                            activity.mPresenter.upLoadMultipleAnchorPic(result);
                                                        }
                                                    }).onCancel(new Action<String>() {
                                                @Override
                                                public void onAction(int requestCode, String result) {

                                                }
                                            }).start();
                                        } else {
                                            // A refused storage permission only shows a toast; the
                                            // page gets no callback from here.
                                            ToastyUtils.INSTANCE.showShort("读取权限被拒绝");
                                        }
                                        return Observable.empty();
                                    }
                                }).subscribe(new SafeSubscriber<IntentModel>() {
                            @Override
                            public void onNext(IntentModel intentModel) {

                            }
                                });

                    } else {
                        new RxPermissions(mContext)
                                .request(Manifest.permission.CAMERA)
                                .flatMap(new Function<Boolean, ObservableSource<IntentModel>>() {
                                    @Override
                                    public ObservableSource<IntentModel> apply(Boolean menuList) throws Exception {
                                        if (menuList) {
                                            // The camera result arrives as an IntentModel. A
                                            // refused permission returns empty, so nothing is
                                            // uploaded and no message is shown.
                                            return new RxIntentHelper(mContext).request(RxIntentHelper.CAMERA);
                                        } else {
                                            return Observable.empty();
                                        }
                                    }
                                }).subscribe(new SafeSubscriber<IntentModel>() {
                            @Override
                            public void onNext(IntentModel intentModel) {
                                // A cancelled capture can leave no model or no file path, and both
                                // cases are skipped.
                                if (intentModel == null || intentModel.filePath == null) {
                                    return;
                                }
                                // The captured file is converted by BitmapUtil.getimage before
                                // upload, whereas the gallery path hands AlbumFile entries to a
                                // different presenter method.
                                activity.mPresenter.upLoadAnchorPic(BitmapUtil.getimage(intentModel.filePath));
                            }
                        });
                    }
                }
            });
        }
    }
   @JavascriptInterface
    public void openShopAuthView() {
        System.out.println("打开申请开店界面=");
    }

    @JavascriptInterface
    //跳转登录界面
    public void openLoginView(String name) {
        mContext.startActivity(new Intent(mContext, LoginActivity.class));
    }
    @JavascriptInterface
    //打开店铺
    public void openMainShop(String name){

                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("type", 2);
                mContext.startActivity(intent);

    }

    /**
     *
     * @param dataJson : 支付宝或微信信息
     */
    @JavascriptInterface
    public void payWithParams(String dataJson,String funName){

        // dataJson must hold payment_type and data. For "wechat", data is an object of pay fields;
        // for any other type it is the order string given to PayTask.
        JSONObject obj= JSONObject.parseObject(dataJson);
        // The callback name is kept in a static field, so a later payment call replaces it.
        WebActivity.mPayCallBackFun=funName;

        String payType = obj.getString("payment_type");
        if ("wechat".equals(payType)) {
            // 微信支付
            JSONObject jsonObject = obj.getJSONObject("data");
            String appId = jsonObject.getString("appid");

            PayReq req = new PayReq();
            req.appId       = appId;
            req.partnerId   = jsonObject.getString("partnerid");
            req.prepayId    = jsonObject.getString("prepayid");
            req.packageValue    = jsonObject.getString("package");
            req.nonceStr    = jsonObject.getString("noncestr");
            // timestamp is read as a number and turned into its decimal string, e.g. 12345 becomes
            // "12345".
            req.timeStamp   = jsonObject.getLong("timestamp") + "";
            req.sign        = jsonObject.getString("sign");
            // The request goes through the app-wide IWXAPI held by MowApplication, not mMsgApi.
            // The WeChat result does not pass through mHandler.
            MowApplication mMowApplication = (MowApplication) MowApplication.getApplication();
            // 将请求传递给微信
            mMowApplication.getIWXAPI().sendReq(req);
        } else {
            // Any type other than "wechat", including a missing one, takes the Alipay path. payV2
            // blocks until the user finishes, so it runs on its own thread and its result map is
            // sent to mHandler.
            Runnable payRunnable=new Runnable() {
                @Override
                public void run() {
                    PayTask alipay=new PayTask(mContext);
                    Map<String,String> result=alipay.payV2(obj.getString("data"),true);
                    Message msg=new Message();
                    msg.obj=result;
                    mHandler.sendMessage(msg);

                }
            };
            Thread payThread=new Thread(payRunnable);
            payThread.start();
        }
    }

    /**
     * 跳转聊天页面
     * @param chatUserInfo : 聊天讲师用户的id和昵称
     */

    @JavascriptInterface
    public void openChatView(String chatUserInfo){


        // chatUserInfo must be JSON with id and nickname; they become the target id and title of a
        // private RongIM conversation.
        JSONObject object= JSONObject.parseObject(chatUserInfo);

        RongIM.getInstance().startConversation(this.mContext, Conversation.ConversationType.PRIVATE,object.getString("id"), object.getString("nickname"));
    }

    @JavascriptInterface
    public void openShopView(String userId) {
        Intent intent = new Intent(mContext, LecturerInfoActivity.class);
        // userId is passed to LecturerInfoActivity as seller_uid, with p set to 3.
        intent.putExtra("seller_uid", userId);
        intent.putExtra("p", 3);
        mContext.startActivity(intent);
    }

    @JavascriptInterface
    public void openShareView(String data) {
        System.out.println("分享="+data);

        JSONObject object=JSONObject.parseObject(data);

        String title = object.getString("title");
        String description = object.getString("description");
        String imageUrl = object.getString("imageUrl");
        String linkUrl = object.getString("linkUrl");
        String inviteCode = object.getString("invite_code");
        // getIntValue yields 0 when switcher_income is absent, so only an explicit 1 reads
        // max_income. With switcher_income 0 and max_income 9.5, the panel still gets 0.
        int switcherIncome = object.getIntValue("switcher_income");

        float maxIncome = 0f;
        if (switcherIncome == 1) {
            maxIncome = object.getFloatValue("max_income");
        }
        if (mShareView == null) {
            mShareView = new ShareView(mContext);
        }
        // imageUrl goes through ImageUrlHelper.getRealImageUrl first, and the panel is anchored to
        // the view given at construction.
        mShareView.openShareView(mView, title, description, ImageUrlHelper.getRealImageUrl(imageUrl), linkUrl, inviteCode, maxIncome, true);
    }
    @JavascriptInterface
    public void openCustomerServiceView(String data) {
    }
}
