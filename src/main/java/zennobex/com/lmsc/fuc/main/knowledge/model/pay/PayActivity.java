/*
 * Shows an order summary and takes payment for one of three order kinds, chosen by the "type"
 * intent extra: 0 for an audio, album or live item, 1 for supporting an activity, and any other
 * value for a VIP purchase. initData asks PayPresenter for the order details, and requestSuccess
 * fills the header views from whichever model comes back. The checkboxes keep one payment type in
 * mpayment_type, and the pay button sends it with the stored ids to the matching presenter method.
 * The payment response then goes to Alipay on a worker thread, goes to the WeChat API, or, for
 * balance payments, goes straight to success. Alipay and WeChat results come back through mHandler
 * and through the PayEvent bus subscription.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.pay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.squareup.otto.Subscribe;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.utils.GlideUtils;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.fuc.main.activity.sponsorlist.SupportOrderModel;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseRequestActivity;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.bus.AppBus;
import zennobex.com.lmsc.lib.common.utils.ToastyUtils;
import zennobex.com.lmsc.wxapi.pay.PayEvent;

/**
 * Uses BaseModel as the model type so that requestSuccess receives every response kind and sorts
 * them with instanceof checks.
 */
public class PayActivity extends BaseRequestActivity<PayPresenter, BaseModel> {

    /**
     * Filled in by PayActivity_ViewBinding and set back to null by its unbind, so these views are
     * only usable while the activity is bound.
     */
    @BindView(R.id.icon)
    ImageView mIcon;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.price)
    TextView mPrice;
    @BindView(R.id.tv_money)
    TextView mTv_money;
    @BindView(R.id.tv_integral)
    TextView mTv_integral;
    @BindView(R.id.balance)
    TextView mbalance;
    @BindView(R.id.integral)
    TextView mIntegral;
    /**
     * The four payment checkboxes act as one radio group through refreshViewStatus; after each
     * click the checked box matches mpayment_type.
     */
    @BindView(R.id.cb_zfb)
    CheckBox mCBZFB;
    @BindView(R.id.cb_wx)
    CheckBox mCBWX;
    @BindView(R.id.cb_balance)
    CheckBox mCBBalance;
    @BindView(R.id.cb_integral)
    CheckBox mCBIntegral;
    /**
     * Row for paying with points; it is hidden for content orders whose is_point is not "1", and
     * it is also a click target that selects the points checkbox.
     */
    @BindView(R.id.play_integral)
    LinearLayout mLlIntegral;

    /**
     * Set only for type 0, to "audio", "album" or "live", and always paired with mId.
     */
    private String mTopic;
    /**
     * Object id: the audio, album or live id for type 0, or the vip_id for any type other than 0
     * and 1; type 1 does not use it.
     */
    private String mId;
    /**
     * Set only for type 1, from the activity_id and money extras; mMoney is both shown as the
     * price and sent as the amount.
     */
    private String mActivity_id;
    private String mMoney;
    /**
     * Starts as "alipay", so Pay sends a request even before any selection; click replaces it with
     * "wechat", "balance" or "point".
     */
    private String mpayment_type = "alipay";

    /**
     * Order kind from the "type" extra, default 0; click reads it again to choose between pay,
     * supportPay and vipPay.
     */
    private int mType;

    @Override
    protected Object getChildView() {
        return R.layout.activity_play;
    }

    @Override
    protected PayPresenter getChildPresenter() {
        return new PayPresenter(this);
    }

    @Override
    protected boolean isRegisterBus() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true, "\u652f\u4ed8");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        mType = intent.getIntExtra("type", 0);
        if (mType == 0) {
            String audio_id = intent.getStringExtra("audioId");
            String album_id = getIntent().getStringExtra("albumId");
            String live_id = getIntent().getStringExtra("liveId");
            // Extras are checked in the order audio, album, live, so the first non-null one wins;
            // if none is present, mTopic and mId stay null and are passed as they are.
            if (audio_id != null) {
                this.mId = audio_id;
                this.mTopic = "audio";
            } else if (album_id != null) {
                this.mTopic = "album";
                this.mId = album_id;
            } else if (live_id != null) {
                this.mTopic = "live";
                this.mId = live_id;
            }
            mPresenter.loadData(mTopic, mId);
        } else if (mType == 1) {
            mActivity_id = intent.getStringExtra("activity_id");
            mMoney = intent.getStringExtra("money");
            // Only the activity id goes into the order request; the money extra is kept for
            // display and for supportPay.
            mPresenter.supportOrder(mActivity_id);
        } else {
            // Reuses mId for the VIP id, which vipPay later sends with the chosen payment type.
            mId = getIntent().getStringExtra("vip_id");
            mPresenter.vipOrder(mId);
        }
    }

    /**
     * Each row and its checkbox share a case, so tapping either selects the same method. The pay
     * case only sends a request; the outcome arrives later in requestSuccess.
     */
    @OnClick({R.id.play_zfb, R.id.cb_zfb, R.id.play_wx, R.id.cb_wx, R.id.play_balance, R.id.cb_balance, R.id.play_integral, R.id.cb_integral, R.id.pay})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.play_zfb:
            case R.id.cb_zfb:
                refreshViewStatus(mCBZFB);
                mpayment_type = "alipay";
                break;
            case R.id.play_wx:
            case R.id.cb_wx:
                refreshViewStatus(mCBWX);
                mpayment_type = "wechat";
                break;
            case R.id.play_balance:
            case R.id.cb_balance:
                refreshViewStatus(mCBBalance);
                mpayment_type = "balance";
                break;
            case R.id.play_integral:
            case R.id.cb_integral:
                refreshViewStatus(mCBIntegral);
                // For type 0 the presenter sends "point" through the same endpoint as "balance".
                mpayment_type = "point";
                break;
            case R.id.pay:
                if (mType == 0) {
                    mPresenter.pay(mpayment_type, mTopic, mId);
                } else if (mType == 1) {
                    // The remark is always sent as an empty string.
                    mPresenter.supportPay(mpayment_type, mActivity_id, mMoney, "");
                } else {
                    mPresenter.vipPay(mpayment_type, mId);
                }
                break;
        }
    }

    /**
     * Unchecks all four boxes and then checks the given one; because the given box is one of the
     * four, the final setChecked must come last for exactly one box to stay checked.
     */
    private void refreshViewStatus(CheckBox checkBox) {
        mCBIntegral.setChecked(false);
        mCBBalance.setChecked(false);
        mCBWX.setChecked(false);
        mCBZFB.setChecked(false);
        checkBox.setChecked(true);
    }

    /**
     * PayPresenter calls this for every response. The checks are separate ifs, one per model
     * class: order models only fill the header views, while payment models start or finish a
     * payment.
     */
    @Override
    public void requestSuccess(BaseModel model, BasePresenter.RequestMode mode) {
        if (model instanceof PayInfoModel) {
            PayInfoModel.DataBean data = ((PayInfoModel) model).getData();
            GlideUtils.setImageUrl(PayActivity.this, data.getCover_image(), mIcon);
            mName.setText(data.getTitle());
            // For content orders the server price fills both the price and the deducted amount.
            mPrice.setText("\u00a5 " + data.getPrice());
            mTv_money.setText("-\u00a5 " + data.getPrice());
            mbalance.setText("\u8d26\u6237\u4f59\u989d: " + data.getBalance());
            // Points pricing appears only when is_point equals "1"; any other value, null
            // included, hides the points row.
            if ("1".equals(data.getIs_point())) {
                mIntegral.setText("\u53ef\u7528\u79ef\u5206\uff1a" + data.getUserPoint());
                mTv_integral.setText("-" + data.getPoint());
            } else {
                mLlIntegral.setVisibility(View.GONE);
            }
        }
        if (model instanceof SupportOrderModel) {
            SupportOrderModel.DataBean data = ((SupportOrderModel) model).getData();
            GlideUtils.setImageUrl(PayActivity.this, data.getActivity_user().getHeader(), mIcon);
            mName.setText(data.getActivity().getTitle());
            // Support orders take the amount from the money extra, not from the response.
            mPrice.setText("\u00a5 " + mMoney);
            mTv_money.setText("-\u00a5 " + mMoney);
            mbalance.setText("\u8d26\u6237\u4f59\u989d: \n" + data.getBalance() + "\u91d1\u5e01");
        }

        if (model instanceof VipOrderModel) {
            VipOrderModel.DataBean data = ((VipOrderModel) model).getData();
            GlideUtils.setImageUrl(PayActivity.this, data.getIcon(), mIcon);
            mName.setText(data.getName());
            mPrice.setText("\u00a5 " + data.getAmount());
            mTv_money.setText("-\u00a5 " + data.getAmount());
            mbalance.setText("\u8d26\u6237\u4f59\u989d: \n" + data.getBalance() + "\u91d1\u5e01");
        }

        if (model instanceof AliPayModel) {
            AliPayModel payModel = (AliPayModel) model;
            // payV2 blocks until the Alipay flow ends. Its result map is posted to mHandler,
            // because success and the toasts must run on the thread that owns the UI.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(PayActivity.this);
                    Map<String, String> result = alipay.payV2(payModel.getData(), true);
                    Message msg = new Message();
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
        if (model instanceof WechatPayModel) {
            WechatPayModel.DataBean data = ((WechatPayModel) model).getData();
            // Copies the server's signed prepay fields into the request unchanged, turning the
            // numeric timestamp into a string by concatenation. The outcome is handled in onEvent
            // when a PayEvent is posted.
            PayReq request = new PayReq();
            request.appId = data.getAppid();
            request.partnerId = data.getPartnerid();
            request.prepayId = data.getPrepayid();
            request.packageValue = data.getPackageX();
            request.nonceStr = data.getNoncestr();
            request.timeStamp = data.getTimestamp() + "";
            request.sign = data.getSign();
            // The request goes out through the IWXAPI instance held by MowApplication.
            MowApplication application = (MowApplication) MowApplication.getApplication();
            application.getIWXAPI().sendReq(request);
        }
        if (model instanceof BalancePayModel) {
            // Only status 0 counts as success; any other status leaves the screen open and shows
            // no message.
            int status = ((BalancePayModel) model).getStatus();
            if (status == 0) {
                success();
            }
        }
    }

    /**
     * Alipay resultStatus codes this screen tells apart; every other code is treated as a failure.
     */
    private static final String ALI_PAY_SUCCESS = "9000";
    private static final String ALI_PAY_CANCLE = "6001";

    /**
     * Created as a field initializer while the activity is constructed, so it handles messages on
     * the main thread. what is never set, so every message takes the default branch.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                default:
                    Map<String, String> retMap = (Map<String, String>) msg.obj;
                    String resultStatus = retMap.get("resultStatus");
                    // A cancel closes nothing and shows nothing; any code other than success or
                    // cancel shows a failure toast.
                    switch (resultStatus) {
                        case ALI_PAY_SUCCESS:
                            success();
                            break;
                        case ALI_PAY_CANCLE:
                            break;
                        default:
                            ToastyUtils.INSTANCE.showShort("\u652f\u4ed8\u5931\u8d25");
                            break;
                    }
                    break;
            }
        }
    };

    /**
     * Posts the string "1" on AppBus for its subscribers, shows a toast and closes the screen; the
     * balance, Alipay and WeChat paths all end here on success.
     */
    private void success() {
        AppBus.getAppBus().post("1");
        ToastyUtils.INSTANCE.showShort("\u652f\u4ed8\u6210\u529f");
        finish();
    }

    /**
     * Receives events only because isRegisterBus returns true. Code 0 is success, -2 is ignored
     * like a cancel, and any other code shows a failure toast.
     */
    @Subscribe
    public void onEvent(PayEvent event) {
        int result = event.resultCode;
        switch (result) {
            case 0:
                success();
                break;
            case -2:
                break;
            default:
                ToastyUtils.INSTANCE.showShort("\u652f\u4ed8\u5931\u8d25");
                break;
        }
    }
}
