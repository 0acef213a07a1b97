/*
 * Drives the profile tab. On resume, after a login event, or on first load when logged in, it asks
 * MinePresenter for the user's data, and requestSuccess fills the header, counters, badges and
 * anchor status from the returned MineModel. Most menu taps go through hasLogin(), which either
 * emits a ready result at once or sends the user through the login screen via RxIntentHelper
 * before opening the target screen. Tapping the background offers gallery or camera; after a
 * permission check the image goes to PhotoClipActivity, the clipped file is compressed and
 * uploaded by the presenter, and the upload and change callbacks save it and show it as the
 * background.
 */
package zennobex.com.lmsc.fuc.main.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.squareup.otto.Subscribe;

import io.reactivex.Observable;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.io.UnsupportedEncodingException;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.fuc.login_register.login.LoginActivity;
import zennobex.com.lmsc.fuc.login_register.login.LoginSuccessEvent;
import zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.LecturerInfoActivity;
import zennobex.com.lmsc.fuc.main.mall.web.WebActivity;
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper;
import zennobex.com.lmsc.fuc.main.mine.helper.IntentModel;
import zennobex.com.lmsc.fuc.main.mine.helper.RxIntentHelper;
import zennobex.com.lmsc.fuc.main.mine.helper.SafeSubscriber;
import zennobex.com.lmsc.fuc.main.mine.model.authentication.AuthenticationActivity;
import zennobex.com.lmsc.fuc.main.mine.model.award.WawrdActivity;
import zennobex.com.lmsc.fuc.main.mine.model.collect.CollectActivity;
import zennobex.com.lmsc.fuc.main.mine.model.fans.FansActivity;
import zennobex.com.lmsc.fuc.main.mine.model.follow.FollowActivity;
import zennobex.com.lmsc.fuc.main.mine.model.nobility.NobilityActivity;
import zennobex.com.lmsc.fuc.main.mine.model.invitesetting.InviteSettingActivity;
import zennobex.com.lmsc.fuc.main.mine.model.myactivity.MyActivity;
import zennobex.com.lmsc.fuc.main.mine.model.mylevel.MyLevelActivity;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.MyLiveActivity;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.MyWalletActivity;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.HeaderChangeModel;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.PersonalSettingActivity;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.PhotoClipActivity;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.PhotoSelectActivity;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.PhotoUploadModel;
import zennobex.com.lmsc.fuc.main.mine.model.signin.SignInActivity;
import zennobex.com.lmsc.fuc.main.mine.model.system_setting.SystemSettingActivity;
import zennobex.com.lmsc.fuc.main.mine.model.system_setting.suggestion.SuggestionActivity;
import zennobex.com.lmsc.fuc.main.mine.model.tfans.TFansActivity;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseFragment;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.manager.PermissionManager;
import zennobex.com.lmsc.lib.common.manager.PickerViewManager;
import zennobex.com.lmsc.lib.common.utils.BitmapUtil;
import zennobex.com.lmsc.lib.common.utils.ToastyUtils;
import zennobex.com.lmsc.lib.common.utils.UriUtil;
import zennobex.com.lmsc.widget.Dialog2Window;

public class MineFragment extends BaseFragment<MinePresenter, MineModel> implements SwipeRefreshLayout.OnRefreshListener,
                                                                                    MineView {


    @BindView(R.id.ll_collect)
    LinearLayout mLlCollect;
    @BindView(R.id.ll_fans)
    LinearLayout mLlFans;
    @BindView(R.id.ll_follow)
    LinearLayout mLlFollow;
    @BindView(R.id.rl_mine_list_be_teacher)
    RelativeLayout mRl_teacher;
    @BindView(R.id.iv_mine_head_icon)
    ImageView mCivHeadIcon;
    @BindView(2131296617)
    TextView mFlag;
    @BindView(R.id.tv_anchor_status)
    TextView mTvAnchorStatus;
    @BindView(R.id.tv_mine_list_v_name)
    TextView mVNameText;
    @BindView(R.id.line_live)
    View mLineView;
    @BindView(R.id.tv_mine_signin)
    TextView mTvSignin;
    @BindView(R.id.tv_mine_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_mine_user_number)
    TextView mTvUserNumber;
    @BindView(R.id.tv_mine_collection_number)
    TextView mTvCollectionNumber;
    @BindView(R.id.tv_mine_follow_number)
    TextView mTvFollowNumber;
    @BindView(R.id.tv_mine_fans_number)
    TextView mTvFansNumber;
    @BindView(R.id.tv_mine_list_award)
    TextView mTvAward;
    @BindView(R.id.v_mine_list_award)
    View mVAward;
    @BindView(R.id.tv_member)
    TextView mTvMember;
    @BindView(R.id.iv_member)
    ImageView mIvMember;
    @BindView(R.id.mine_bg)
    ImageView mMine_bg;
    @BindView(R.id.tv_mine_fuc_live)
    TextView mLiveText;
    @BindView(R.id.tv_mine_tfans)
    TextView mTFansText;
    @BindView(R.id.tv_mine_list_open_nobility)
    FrameLayout mNobilityLayout;
    @BindView(2131297531)
    TextView mTvGrade;
    /**
     * Last profile response. It stays null until the first requestSuccess, so click handlers that
     * read it check for null first.
     */
    private MineModel mMineModel;
    /**
     * Starts activities and hands back their result as an Observable. It serves both the login
     * gate in hasLogin and the authentication flow.
     */
    private RxIntentHelper mRxCameraHelper;
    /**
     * Anchor status code kept as a string, starting at "0". Values "0" and "3" let the user open
     * authentication, and "2" counts as verified. requestSuccess also uses it as an index into
     * R.array.anchor_status.
     */
    private String mIsAnchor = "0";
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    private Dialog2Window mDialog2Window;
    private PickerViewManager mPickerViewManager;
    /**
     * Popup content built once in initView and shown through mPickerViewManager when the
     * background is tapped.
     */
    private View mPicShowView;
    /**
     * Absolute path of the camera's target file, set in catchPicture. When it is non-null, a
     * request-1 result uses this path before any gallery data in the returned intent.
     */
    private String picFileFullName;
    /**
     * Resolved background URL, set only when the profile has a non-empty bg_image. It is passed to
     * LecturerInfoActivity as "pic".
     */
    private String mRealImageUrl;
    /**
     * Local path of the last clipped image, taken from result code 102. It is decoded for upload,
     * loaded as the background once the change succeeds, and passed on as "pic_uri".
     */
    private String mPic_uri;

    /**
     * Copies one profile response into the views. The headhunter flag controls whether the
     * commission entry shows. pretty_id picks both the number shown and the badge shape: with an
     * empty pretty_id and id "12345", the plain shape and "12345" are shown.
     */
    @Override
    public void requestSuccess(MineModel mineModel, BasePresenter.RequestMode requestMode) {
        mMineModel = mineModel;
        MineModel.DataBean.UserBean user = mMineModel.getData().getUser();
        if ("0".equals(user.getHeadhunter())) {
            mVAward.setVisibility(View.GONE);
            mTvAward.setVisibility(View.GONE);
        } else {
            mVAward.setVisibility(View.VISIBLE);
            mTvAward.setVisibility(View.VISIBLE);
        }
        mIsAnchor = user.getAnchor();
        mTvUserName.setText(user.getNickname());
        // Puts the current name and resolved avatar into RongIM's user info cache, so chat screens
        // can show this profile.
        UserInfo userInfo = new UserInfo(user.getId(),user.getNickname(), Uri.parse(ImageUrlHelper.getRealImageUrl(user.getHeader())));
        RongIM.getInstance().refreshUserInfoCache(userInfo);
        if (!TextUtils.isEmpty(user.getPretty_id())) {
            mFlag.setBackgroundResource(R.drawable.shape_liang_bg);
            mTvUserNumber.setText(user.getPretty_id());
        } else {
            mFlag.setBackgroundResource(R.drawable.shape_buliang_bg);
            mTvUserNumber.setText(user.getId());
        }
        // The VIP icon is loaded only when the response carries a vip object; otherwise mIvMember
        // keeps its current image.
        if (mMineModel.getData().getVip() != null) {
            Glide.with(mContext).load(ImageUrlHelper.getRealImageUrl(mMineModel.getData().getVip().getIcon())).into(mIvMember);
        }

        //初始化主播分级
        if ("0".equals(mMineModel.getData().lv)) {
            // A level of "0" hides the badge. Any other value, for example "3", is shown as-is.
            mTvGrade.setVisibility(View.GONE);
        } else {
            mTvGrade.setVisibility(View.VISIBLE);
            mTvGrade.setText(mMineModel.getData().lv);
        }

        // Only a toDaySign of exactly 1 shows the signed-in text; every other value shows not
        // signed in.
        mTvSignin.setText(mMineModel.getData().toDaySign == 1 ? "已签到" : "未签到");
        mTvCollectionNumber.setText(String.valueOf(mMineModel.getData().getCollection()));
        mTvFollowNumber.setText(String.valueOf(mMineModel.getData().getFollow()));
        mTvFansNumber.setText(String.valueOf(mMineModel.getData().getFans()));
        String anchor_status[] = getResources().getStringArray(R.array.anchor_status);
        // The status string is parsed as an int and used as an array index, so "2" shows the third
        // entry of anchor_status. The value must parse and fall within the array's bounds.
        mTvAnchorStatus.setText(anchor_status[Integer.valueOf(mIsAnchor)]);

        // 图片
        Glide.with(mContext).load(ImageUrlHelper.getRealImageUrl(user.getHeader())).asBitmap()
                .placeholder(R.mipmap.mine_default_user).transform(new CropCircleTransformation(mContext)).into(mCivHeadIcon);
        // The member name is replaced only when a non-empty vip name arrives; otherwise the
        // previous text stays.
        if (mMineModel.getData().getVip() != null && !TextUtils.isEmpty(mMineModel.getData().getVip().getName())) {
            mTvMember.setText(mMineModel.getData().getVip().getName());
        }
        // The background and mRealImageUrl are refreshed only for a non-empty bg_image, so an
        // empty one leaves the last image and URL in place.
        if (!TextUtils.isEmpty(user.getBg_image())) {
            mRealImageUrl = ImageUrlHelper.getRealImageUrl(user.getBg_image());
            // A custom ViewTarget puts the drawable's current frame straight onto the ImageView
            // instead of using Glide's default view handling.
            Glide.with(mContext).load(ImageUrlHelper.getRealImageUrl(user.getBg_image())).placeholder(R.mipmap.mine_default_user).into(new ViewTarget<ImageView, GlideDrawable>(mMine_bg) {
            @Override public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    ImageView mHeadView = (ImageView) this.view;
                    mHeadView.setImageDrawable(resource.getCurrent());
                }
            });
        }
    }

    /**
     * Re-fetches the profile every time the fragment resumes, through onRefresh, which skips the
     * request when no user id is stored.
     */
    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    /**
     * Otto delivers this event because isRegisterBus returns true. It reloads the profile after a
     * login that finished elsewhere.
     */
    @Subscribe
    public void onLoginSuccess(LoginSuccessEvent event) {
        getUserInfo();
    }


    /**
     * Builds the background picker popup, whose three buttons share one listener type, and creates
     * the intent helper. It also applies the on/off feature flag to the optional rows, prepares
     * the dialog inviting the user to the mall for a pretty number, and installs a RongIM user
     * info provider.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        mPickerViewManager = new PickerViewManager(mContext);
        mPickerViewManager.setCancelable(true);
        mPicShowView = View.inflate(mContext, R.layout.view_popup_person_pic, null);
        View pic = mPicShowView.findViewById(R.id.tv_popup_person_setting_pic);
        View camera = mPicShowView.findViewById(R.id.tv_popup_person_setting_camera);
        View close = mPicShowView.findViewById(R.id.popup_close);
        pic.setOnClickListener(new OnPopupViewListener());
        camera.setOnClickListener(new OnPopupViewListener());
        close.setOnClickListener(new OnPopupViewListener());
        mRxCameraHelper = new RxIntentHelper(mContext);
        // getIsShow can only make the rows visible; when the flag is not 1 they keep the
        // visibility set in the layout.
        getIsShow();

        mDialog2Window = new Dialog2Window(mContext);
        mDialog2Window.setMTilte("是否前往商城\n挑选靓号？\n");
        mDialog2Window.setMConfirmText("立即前往");

        // The provider answers null for every id, so the cache entry written in requestSuccess is
        // what this fragment supplies for the current user.
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {

            @Override
            public UserInfo getUserInfo(String userId) {

                return null;
            }

        }, true);

    }

    /**
     * The first load happens only when the stored login flag is set; without it the header keeps
     * its layout defaults until a login event or resume.
     */
    @Override
    protected void initData() {
        if (MowApplication.getDataManager().mSharedPreferenceUtil.hasLogin()) {
            getUserInfo();
        }
    }


    @Override
    protected MinePresenter getChildPresenter() {
        return new MinePresenter(this);
    }


    /**
     * One handler serves every bound view. Most branches wrap navigation in hasLogin so the target
     * opens only once the user is logged in. The number dialog, background picker, commission,
     * service, sign-in and invite branches skip that check.
     */
    @OnClick({R.id.iv_mine_setting_icon, R.id.ll_collect, R.id.ll_follow, R.id.ll_fans, R.id.tv_mine_list_open_nobility, R.id.rl_mine_list_be_teacher, R.id.tv_mine_signin,
            R.id.tv_mine_invite, R.id.tv_mine_list_award, R.id.tv_mine_list_level, R.id.tv_mine_list_service, R.id.tv_mine_list_setting, R.id.tv_mine_list_help_feedback, R.id.iv_mine_head_icon,
            R.id.tv_mine_fuc_live, R.id.tv_mine_fuc_wallet, R.id.tv_mine_list_activity, R.id.tv_mine_fuc_mall, R.id.mine_bg, R.id.tv_mine_tfans,
            R.id.tv_mine_user_number, 2131296617})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both the user number and the view bound to mFlag open the same pretty-number dialog.
            case R.id.tv_mine_user_number:
            case 2131296617:
                mDialog2Window.show();
                break;
            case R.id.iv_mine_head_icon:
                hasLogin().subscribe(new SafeSubscriber<IntentModel>() {
                    @Override
                    public void onNext(IntentModel model) {
                        // Opens only after a profile has loaded. It uses request code 2, so a
                        // result code 2 from this screen resets the header in onActivityResult.
                        if(mMineModel != null ){
                            Intent intent = new Intent(mContext, LecturerInfoActivity.class);
                            intent.putExtra("seller_uid",mMineModel.getData().getUser().getId());
                            intent.putExtra("isUser",true);
                            intent.putExtra("pic",mRealImageUrl);
                            intent.putExtra("pic_uri",mPic_uri);
                            startActivityForResult(intent, 2);
                        }

                    }
                });
                break;
            //  跳转设置页面
            case R.id.iv_mine_setting_icon:
                hasLogin().subscribe(new SafeSubscriber<IntentModel>() {
                    @Override
                    public void onNext(IntentModel model) {
                        // The anchor extra is added only when a profile has loaded; without one
                        // the settings screen opens with no extra.
                        Intent intent = new Intent(mContext, PersonalSettingActivity.class);
                        if (mMineModel != null) {
                            intent.putExtra("anchor", mMineModel.getData().getUser().getAnchor());
                        }
                        startActivity(intent);
                    }
                });
                break;
            case R.id.ll_collect:
                hasLogin().subscribe(new SafeSubscriber<IntentModel>() {
                    @Override
                    public void onNext(IntentModel model) {
                        Intent intent = new Intent(mContext, CollectActivity.class);
                        startActivity(intent);
                    }
                });
                break;
            case R.id.ll_fans:
                hasLogin().subscribe(new SafeSubscriber<IntentModel>() {
                    @Override
                    public void onNext(IntentModel model) {
                        Intent intent = new Intent(mContext, FansActivity.class);
                        startActivity(intent);
                    }
                });
                break;
            case R.id.ll_follow:
                hasLogin().subscribe(new SafeSubscriber<IntentModel>() {
                    @Override
                    public void onNext(IntentModel model) {
                        Intent intent = new Intent(mContext, FollowActivity.class);
                        startActivity(intent);
                    }
                });
                break;
            case R.id.mine_bg:
                mPickerViewManager.show(mPicShowView);
                break;
            case R.id.rl_mine_list_be_teacher:
                hasLogin().subscribe(new SafeSubscriber<IntentModel>() {
                    @Override public void onNext(IntentModel intentModel) {
                        // Status "0" or "3" opens authentication. "2" shows the verified toast,
                        // and any other value, such as "1", shows the under-review toast.
                        if (!TextUtils.equals(mIsAnchor, "0") && !TextUtils.equals(mIsAnchor, "3")) {
                            if (TextUtils.equals(mIsAnchor, "2")) {
                                showToast("已认证");
                            } else {
                                showToast("审核中");
                            }
                        } else {
                            Intent intent = new Intent(mContext, AuthenticationActivity.class);
                            intent.putExtra("anchor_status", mIsAnchor);
                            // Authentication is started through RxIntentHelper so the profile
                            // reloads when that screen's result is emitted.
                            mRxCameraHelper.request(intent).subscribe(new SafeSubscriber<IntentModel>() {
                                @Override
                                public void onNext(IntentModel model) {
                                    getUserInfo();
                                }
                            });
                        }
                    }
                });
                break;
            case R.id.tv_mine_fuc_live:
                hasLogin().subscribe(new SafeSubscriber<IntentModel>() {
                    @Override
                    public void onNext(IntentModel model) {
                        // The live screen opens only for the verified status "2"; every other
                        // status gets the not-verified toast.
                        if(TextUtils.equals(mIsAnchor, "2")){
                            MyLiveActivity.start(mContext);
                        }else{
                            showToast("主播信息未认证");
                        }
                    }
                });
                break;
            case R.id.tv_mine_fuc_mall:
                hasLogin().subscribe(new SafeSubscriber<IntentModel>() {
                    @Override
                    public void onNext(IntentModel model) {
                        Intent intent = new Intent(mContext, WebActivity.class);
                        intent.putExtra("url","http://www.mall.example/wap/index.html#/UserCenter");
                        startActivity(intent);
                    }
                });
                break;
            // 我的钱包
            case R.id.tv_mine_fuc_wallet:
                hasLogin().subscribe(new SafeSubscriber<IntentModel>() {
                    @Override
                    public void onNext(IntentModel model) {
                        MyWalletActivity.start(mContext);
                    }
                });
                break;
            // 我的活动
            case R.id.tv_mine_list_activity:
                hasLogin().subscribe(new SafeSubscriber<IntentModel>() {
                    @Override
                    public void onNext(IntentModel model) {
                    Intent  intent = new Intent(mContext, MyActivity.class);
                    startActivity(intent);
                    }
                });
                break;
            //佣金中心
            case R.id.tv_mine_list_award:
                // Opens without a login check. The entry is visible only when the last profile's
                // headhunter flag is not "0".
                startActivity(new Intent(mContext,WawrdActivity.class));
                break;

            //我的等级
            case R.id.tv_mine_list_level:
                hasLogin().subscribe(new SafeSubscriber<IntentModel>() {
                    @Override
                    public void onNext(IntentModel model) {
                        MyLevelActivity.Companion.start(mContext);
                    }
                });
                break;

            // 开通贵族
            case R.id.tv_mine_list_open_nobility:
                 hasLogin().subscribe(new SafeSubscriber<IntentModel>() {
                     @Override
                     public void onNext(IntentModel model) {
                         Intent intent = new Intent(mContext, NobilityActivity.class);
                         startActivity(intent);
                     }
                 });
                break;

            // 客服
            case R.id.tv_mine_list_service:
                // Opens a private RongIM conversation with a fixed target id and title, without a
                // login check.
                RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, "88880941", "客服");
                break;
            // 设置
            case R.id.tv_mine_list_setting:
                hasLogin().subscribe(new SafeSubscriber<IntentModel>() {
                    @Override
                    public void onNext(IntentModel model) {
                        Intent intent = new Intent(mContext, SystemSettingActivity.class);
                        // Uses request code 2, the same as the head icon, so a result code 2 from
                        // settings also resets the header.
                        startActivityForResult(intent, 2);
                    }
                });
                break;
            // 帮助反馈
            case R.id.tv_mine_list_help_feedback:
                hasLogin().subscribe(new SafeSubscriber<IntentModel>() {
                    @Override
                    public void onNext(IntentModel model) {
                        Intent intent = new Intent(mContext, SuggestionActivity.class);
                        startActivity(intent);
                    }
                });
                break;
            // 签到
            case R.id.tv_mine_signin:
                // Opens without a login check. The toDaySign flag is passed only when a profile
                // has loaded.
                Intent intent = new Intent(mContext, SignInActivity.class);
                if (mMineModel != null) {
                    intent.putExtra("content", mMineModel.getData().toDaySign);
                }
                startActivity(intent);
                break;
            // 邀请奖励
            case R.id.tv_mine_invite:
                // Does nothing until a profile has loaded, because the invite screen needs the
                // user bean passed as "user".
                if (mMineModel != null) {
                    intent = new Intent(mContext, InviteSettingActivity.class);
                    intent.putExtra("user", mMineModel.getData().getUser());
                    startActivity(intent);
                }
                break;

            case R.id.tv_mine_tfans:
                hasLogin().subscribe(new SafeSubscriber<IntentModel>() {
                    @Override public void onNext(IntentModel intentModel) {
                        startActivity(new Intent(mContext, TFansActivity.class));
                    }
                });
                break;
            default:
                break;
        }

    }

    /**
     * Sends the stored user id and sign to the presenter. The response comes back through
     * requestSuccess.
     */
    public void getUserInfo() {
        mPresenter.getUserInfo(MowApplication.getDataManager().mSharedPreferenceUtil.getUserId(), MowApplication.getDataManager().mSharedPreferenceUtil.getSign());
    }

    /**
     * When logged in, it returns a ready IntentModel(1, RESULT_OK, null), so the caller's onNext
     * runs at once during subscribe. Otherwise it launches LoginActivity and emits whatever
     * RxIntentHelper emits for that result. Callers never inspect the model's fields.
     */
    private Observable<IntentModel> hasLogin() {
        if (!MowApplication.getDataManager().mSharedPreferenceUtil.hasLogin()) {
            // 跳转到登录界面
            Intent intent = new Intent(mContext, LoginActivity.class);
            return mRxCameraHelper.request(intent);
        }
        return Observable.just(new IntentModel(1, Activity.RESULT_OK, null));
    }

    /**
     * Serves both swipe-to-refresh and onResume. It sends no request while the stored user id is
     * empty.
     */
    @Override
    public void onRefresh() {
        if (!TextUtils.isEmpty(MowApplication.getDataManager().mSharedPreferenceUtil.getUserId())) {
            getUserInfo();
        }
    }


    /**
     * Handles the three popup buttons. Every branch dismisses the popup first; the gallery and
     * camera branches then go to their permission check.
     */
    private class OnPopupViewListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_popup_person_setting_pic:
                    mPickerViewManager.dismiss();
                    checkPicPermission();
                    break;
                case R.id.tv_popup_person_setting_camera:
                    mPickerViewManager.dismiss();
                    checkCameraPermission();
                    break;
                case R.id.popup_close:
                    mPickerViewManager.dismiss();
                    break;
            }
        }
    }

    /**
     * Asks for CAMERA and READ_EXTERNAL_STORAGE. When granted, it opens PhotoSelectActivity with
     * request code 1; when refused, it tears down the permission manager.
     */
    private void checkPicPermission() {
        mPermissionManager.requestPermissions(mContext, "", new PermissionManager.PermissionListener() {
            @Override
            public void doAfterGrand(String... permission) {
                Intent intent = new Intent(mContext, PhotoSelectActivity.class);
                startActivityForResult(intent, 1);
            }

            @Override
            public void doAfterDeniedCancel(String... permission) {

                mPermissionManager.destroy();
            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Asks for the same two permissions as the gallery path. When granted, it starts the camera
     * through catchPicture.
     */
    private void checkCameraPermission() {
        mPermissionManager.requestPermissions(mContext, "", new PermissionManager.PermissionListener() {
            @Override
            public void doAfterGrand(String... permission) {
                catchPicture();
            }

            @Override
            public void doAfterDeniedCancel(String... permission) {

                mPermissionManager.destroy();
            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Forwards the system result to mPermissionManager so the matching listener's grant or denial
     * callback runs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        mPermissionManager.handleRequestPermissionsResult(mContext, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    // 拍照获取图片
    private void catchPicture() {
        // Captures only when external storage is mounted; otherwise it shows a toast asking for an
        // SD card.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // 启动系统相机
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The target file lives in an images folder under the app's external cache. It is
            // named from System.currentTimeMillis() plus ".jpg", so each capture gets a new file.
            File dir = new File(mContext.getExternalCacheDir() + "/images");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            String name = System.currentTimeMillis() + ".jpg";
            File file = new File(dir, name);
            picFileFullName = file.getAbsolutePath();
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(mContext, UriUtil.getUriAuthoritiesForFile(mContext), file);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));

            }
            // Request code 1 is shared with the gallery picker and the clip screen, and
            // onActivityResult tells them apart by result code.
            startActivityForResult(intent, 1);
        } else {
            ToastyUtils.INSTANCE.showShort("请插入SD卡");
        }
    }

    /**
     * Routes every screen round trip started here. Request 2 with result 2 clears the header.
     * Request 1 with RESULT_OK starts clipping. Any other result is checked for 1000, a reload,
     * and for 101 or 102 when data is present.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String pic_path = null;
        if (requestCode == 2 && resultCode == 2) {
            // Resets the anchor status and all header text and images to placeholders without
            // contacting the presenter.
            mIsAnchor = null;
            mTvUserName.setText("---");
            mTvUserNumber.setText("---");
            mTvCollectionNumber.setText("--");
            mTvFollowNumber.setText("--");
            mTvFansNumber.setText("--");
            mTvAnchorStatus.setText("");
            mCivHeadIcon.setImageResource(R.mipmap.mine_default_user);
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Camera path first. Otherwise the gallery Uri is resolved to a file path through the
            // MediaStore DATA column and sent to the clip screen.
            if (picFileFullName != null) {
                pic_path = picFileFullName;
            } else if (data != null) {
                Uri selectImageUri = data.getData();
                Cursor cursor = mContext.getContentResolver().query(selectImageUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                if (cursor != null) {
                    cursor.moveToNext();
                    pic_path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    cursor.close();
                }
            }
            clipPhoto(pic_path);
        } else {
            // Result code 1000 reloads the profile whatever the request code was.
            if (resultCode == 1000) {
                getUserInfo();
            }

            if (data != null) {
                // Result 101 carries a path to send back through clipping. Result 102 carries the
                // clipped file, which is decoded, compressed by BitmapUtil and uploaded.
                if (resultCode == 101) {
                    pic_path = data.getStringExtra("pic_path");

                    clipPhoto(pic_path);
                } else if (resultCode == 102) {
                    mPic_uri = data.getStringExtra("pic_uri");

                    Bitmap smallBitmap = BitmapFactory.decodeFile(mPic_uri);
                    byte[] bitmapBytes = BitmapUtil.compressImageByte(smallBitmap);
                    loadPic(bitmapBytes);
                }
            }
        }
    }

    /**
     * Reuses request code 1 and sets the "padding" extra to true; the clip screen's answer comes
     * back as result 101 or 102.
     */
    private void clipPhoto(String picPath) {
        Intent intent = new Intent(mContext, PhotoClipActivity.class);
        intent.putExtra("pic_path", picPath);
        intent.putExtra("padding", true);

        startActivityForResult(intent, 1);
    }

    /**
     * Hands the compressed bytes to the presenter for upload. An UnsupportedEncodingException
     * thrown there shows the generic request error toast.
     */
    private void loadPic(byte[] picBytes) {
        try {
            mPresenter.loadPic(picBytes);
        } catch (UnsupportedEncodingException e) {
            showToast(getString(R.string.mow_request_error));
        }
    }

    /**
     * Stores the uploaded file's URL as the bg_image column of the profile.
     */
    @Override
    public void onPhotoUploadSuccess(PhotoUploadModel photoUploadModel) {
        changeHeaderInfo("bg_image", photoUploadModel.getData().getFile_url());
    }

    /**
     * Once the change is saved, shows the local clipped file in mPic_uri as the background instead
     * of downloading the uploaded copy.
     */
    @Override
    public void onHeaderChangeSuccess(HeaderChangeModel headerChangeModel) {
        Glide.with(mContext).load(mPic_uri).placeholder(R.mipmap.mine_default_user).into(new ViewTarget<ImageView, GlideDrawable>(mMine_bg) {

            @Override public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                ImageView mHeadView = (ImageView) this.view;
                mHeadView.setImageDrawable(resource.getCurrent());
            }
        });
    }

    /**
     * When the stored on/off value is 1, shows the live entry, its divider, the fans-group entry,
     * the nobility entry and the become-teacher row.
     */
    private void getIsShow() {
        if (1 == MowApplication.getDataManager().mSharedPreferenceUtil.getOnOff()) {
            mLiveText.setVisibility(View.VISIBLE);
            mLineView.setVisibility(View.VISIBLE);
            mTFansText.setVisibility(View.VISIBLE);
            mNobilityLayout.setVisibility(View.VISIBLE);
            mRl_teacher.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the opposite of the base class answer for this fragment.
     */
    @Override
    protected boolean hasChildProgress() {
        return !super.hasChildProgress();
    }




    /**
     * Sends one column and value pair to the presenter; here the only caller passes "bg_image"
     * with the uploaded URL.
     */
    private void changeHeaderInfo(String column, String content) {
        mPresenter.commitChangeBgInfo(column, content);
    }


    @Override
    protected int getChildView() {
        return R.layout.activity_mine;
    }

    @Override
    protected void initListener() {

    }

    /**
     * Returns true so Otto delivers LoginSuccessEvent to onLoginSuccess.
     */
    @Override
    protected boolean isRegisterBus() {
        return true;
    }

}
