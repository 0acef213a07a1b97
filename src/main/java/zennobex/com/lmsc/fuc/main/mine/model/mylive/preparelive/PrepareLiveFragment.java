/*
 * Sets up a live broadcast: the host either schedules a preview with a title, price, cover and
 * start time, or starts broadcasting at once, and the same screen edits or deletes an existing
 * preview. Clicks gather inputs into fields, and the presenter sends them to the server. Every
 * server reply comes back through requestSuccess, which branches on the reply's model class to
 * fill the form, open another screen or close the host activity. The cover must be uploaded first:
 * picking or shooting a photo, clipping it and uploading it sets mImageUrl, and both submit paths
 * stop while it is empty.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.preparelive;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.permission.RxPermissions;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.PushLiveActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.bean.ExitRoomModel;
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper;
import zennobex.com.lmsc.fuc.main.mine.helper.IntentModel;
import zennobex.com.lmsc.fuc.main.mine.helper.RxIntentHelper;
import zennobex.com.lmsc.fuc.main.mine.helper.SafeSubscriber;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.addalbum.TakePhotoDialogFragment;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.music.MusicModel;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.white_list.WhiteListActivity;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.PhotoClipActivity;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.PhotoSelectActivity;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.PhotoUploadModel;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.utils.DisplayUtil;
import zennobex.com.lmsc.widget.NavigationInputItem;
import zennobex.com.lmsc.widget.NavigationItem;

/**
 * 预告
 */
public class PrepareLiveFragment extends BaseFragment<PrepareLivePresenter, BaseModel> {
    @BindView(R.id.nav_title)
    NavigationInputItem mNavTitle;
    @BindView(R.id.nav_price)
    NavigationInputItem mNavPrice;
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.rl_add_cover)
    FrameLayout mRlAddCover;
    @BindView(R.id.nav_start_time)
    NavigationItem mNavStartTime;
    @BindView(R.id.bt_preview)
    Button mBtPreview;
    @BindView(R.id.bt_delete)
    Button mBtDelete;
    @BindView(R.id.nav_type)
    NavigationItem mNavType;
    @BindView(R.id.nav_ppt)
    NavigationItem mNavPpt;
    @BindView(R.id.tv_start)
    TextView mTvStart;
    @BindView(R.id.nav_city_partner_ratio)
    NavigationItem mNavCityPartnerRatio;
    @BindView(R.id.nav_second_level_ratio)
    NavigationItem mNavSecondLevelRatio;
    @BindView(R.id.nav_white_list)
    NavigationItem mNavWhiteList;
    /**
     * Request code checked in onActivityResult; a matching result with RESULT_OK carries the
     * chosen slide entry under the "ppt" extra.
     */
    private static final int REQUEST_CODE_PPT = 0X1;
    /**
     * Turns an Intent or the camera constant into an Observable of the result, so the photo flow
     * can chain permission, selection and clipping steps.
     */
    private RxIntentHelper mRxCameraHelper;
    private RxPermissions mRxPermissions;

    /**
     * Set from the upload reply (file_url) or from an existing preview's cover_image, never from
     * the local file path, so the submit checks only pass once the server knows the image.
     */
    private String mImageUrl;//图像地址路径
    /**
     * Start time in epoch milliseconds, set only by the time picker callback and never earlier
     * than the moment of selection; preview() sends it in seconds.
     */
    private long mStartTime;
    /**
     * Id of the loaded preview, filled only when an existing preview is shown; the white list
     * screen receives it.
     */
    private String mId;//已有预告的id

    /**
     * Live categories from the server, in the order the category picker shows them, so a picker
     * index maps straight onto this list.
     */
    private List<LiveType.DataEntity> mLiveTypeList = new ArrayList<>();
    private String mLiveTypeId;

    /**
     * Choices shared by both commission ratio pickers, first "0%" to "100%" (101 entries), later
     * cut down by refactorPercent.
     */
    private ArrayList<String> mPercent = new ArrayList<>();
    /**
     * JSON text {"id":...,"name":...} of the chosen slides, passed unchanged to the broadcast
     * screen as the "ppt" extra.
     */
    private String mPPTJson;

    @Override
    protected boolean hasChildProgress() {
        return true;
    }

    @Override
    protected int getChildView() {
        return R.layout.fragment_prepare_live;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Both helpers keep the host activity, so every permission and activity-result stream
        // below runs against it.
        mRxPermissions = new RxPermissions(mContext);
        mRxCameraHelper = new RxIntentHelper(mContext);
        // Start time, slides and white list stay hidden until a time is picked or an existing
        // preview is loaded.
        mNavStartTime.setVisibility(View.GONE);
        mNavPpt.setVisibility(View.GONE);
        mNavWhiteList.setVisibility(View.GONE);
        mNavTitle.setInputMaxLength(13);

        // Inclusive bound gives 101 entries, 0% through 100%.
        for (int i = 0; i <= 100; i++) {
            mPercent.add(i + "%");
        }

        // Called here and again once the category list arrives in requestSuccess.
        mPresenter.init();
    }

    private TimePickerView mTimePickerView;

    @Override
    protected void initData() {
        // Pickable range runs from now to ten years ahead; earlier choices are still clamped in
        // the callback.
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(new Date());
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(new Date());
        endCalendar.add(Calendar.YEAR, 10);
        // 时间选择器
        mTimePickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // 选中事件回调
                if(date.getTime()>System.currentTimeMillis())
                {
                    mStartTime = date.getTime();
                }else{
                    mStartTime=System.currentTimeMillis();
                }

                // Adding 1900 years lets the deprecated Date.getYear, which returns the year minus
                // 1900, print the real year: a start in 2024 becomes 3924 here and getYear then
                // gives 2024. The label is built from this shifted copy, while mStartTime stays
                // the true time.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(mStartTime);
                calendar.add(Calendar.YEAR, 1900);
                LogUtils.i("mStartTime","mStartTime="+calendar.getTimeInMillis());
                mNavStartTime.setVisibility(View.VISIBLE);
                mNavStartTime.setDescrpition(getYYYYMMDDHHMM(calendar.getTime()));
                // Each confirmed selection sends the preview request at once, whether the picker
                // was opened by the create button or by tapping the start time row.
                preview();
            }
        })
                .setLayoutRes(R.layout.my_pickerview_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        //自定义布局中的控件初始化及事件处理
                        v.findViewById(R.id.btnCancel).setOnClickListener(v1 -> mTimePickerView.dismiss());
                        v.findViewById(R.id.btnSubmit).setOnClickListener(v1 -> {
                            // returnData fires onTimeSelect with the wheel values; dismissing only
                            // afterwards makes sure the callback sees the picker's final state.
                            mTimePickerView.returnData();
                            mTimePickerView.dismiss();
                        });
                    }
                })
                //只显示月、日、时、分
                .setType(new boolean[]{false, true, true, true, true, false})
                .setRangDate(startCalendar, endCalendar)
                .build();
    }

    /**
     * Builds "year-MM-dd HH:mm" from the deprecated Date getters, so the caller must pass a date
     * shifted forward by 1900 years; month is zero-based and gets one added.
     */
    private String getYYYYMMDDHHMM(Date date) {
        String yyyy = String.valueOf(date.getYear());
        String MM = String.valueOf(date.getMonth() + 1);
        String DD = String.valueOf(date.getDate());
        String HH = String.valueOf(date.getHours());
        String mm = String.valueOf(date.getMinutes());

        StringBuilder time = new StringBuilder();

        // Concatenating the int 0 with the string adds a leading zero to single digits: month
        // index 2 gives "3" and then "03", minute 5 gives "05".
        if (MM.length() == 1) MM = 0 + MM;
        if (DD.length() == 1) DD = 0 + DD;
        if (HH.length() == 1) HH = 0 + HH;
        if (mm.length() == 1) mm = 0 + mm;

        time.append(yyyy);
        time.append("-");
        time.append(MM);
        time.append("-");
        time.append(DD);
        time.append(" ");
        time.append(HH);
        time.append(":");
        time.append(mm);
        return time.toString();
    }

    @Override
    protected PrepareLivePresenter getChildPresenter() {
        return new PrepareLivePresenter(this);
    }

    @Override
    public void requestSuccess(BaseModel model, BasePresenter.RequestMode requestMode) {
        // Only the server file URL is kept; the preview in mIvCover was already drawn from the
        // local file in onClip.
        if (model instanceof PhotoUploadModel) {
            PhotoUploadModel uploadModel = (PhotoUploadModel) model;
            mImageUrl = uploadModel.getData().getFile_url();
        } else if (model instanceof LiveType) {
            // The list is cleared first, so a repeated reply replaces the categories instead of
            // duplicating them.
            mLiveTypeList.clear();
            mLiveTypeList.addAll(((LiveType) model).getData());
            mPresenter.init();
        }
        //跳转到主播页面
        else if (model instanceof PrepareLiveModel) {
            // Starting a broadcast hands push URL, room id, current title and slide JSON to the
            // broadcast screen, then closes this screen's activity.
            Intent intent = new Intent(mContext, PushLiveActivity.class);
            PrepareLiveModel liveModel = (PrepareLiveModel) model;
            intent.putExtra("push_url", liveModel.getData().getPush_url());
            intent.putExtra("room", liveModel.getData().getRoom_id());
            intent.putExtra("title", mNavTitle.getInputText());
            intent.putExtra("ppt", mPPTJson);
            mContext.startActivity(intent);
            mContext.finish();
        }
        else if (model instanceof PreviewModel) {
            showToast("创建预告成功");
            // RESULT_OK tells the caller that the preview list changed; delete and exit do the
            // same below.
            mContext.setResult(Activity.RESULT_OK);
            mContext.finish();
        } else if (model instanceof PreviewInitModel) {
            PreviewInitModel.DataEntity data = ((PreviewInitModel) model).getData();
            // A preview exists when data came back with a non-empty title and no running broadcast
            // (getStop is null); a non-null getStop is handled by the next branch, and any other
            // reply leaves the form empty.
            if (null != data && null == data.getStop() && !TextUtils.isEmpty(data.getTitle())) {
                // With an existing preview the create button is swapped for delete.
                mBtPreview.setVisibility(View.GONE);
                mBtDelete.setVisibility(View.VISIBLE);

                RoundedCornersTransformation roundedCornersTransformation = new RoundedCornersTransformation(mContext, DisplayUtil.dip2px(mContext, 4), 0);

                Glide.with(mContext)
                        .load(ImageUrlHelper.getRealImageUrl(data.getCover_image()))
                        .asBitmap()
                        .transform(new CenterCrop(mContext), roundedCornersTransformation)
                        .into(mIvCover);
                // The stored server path fills mImageUrl so submitting works without a new upload.
                mImageUrl = data.getCover_image();

                mNavTitle.setDefaultInput(data.getTitle());
                mNavPrice.setDefaultInput(data.getPrice());
                mNavStartTime.setVisibility(View.VISIBLE);
                String start_at = data.getStart_at();
                try {
                    // start_at arrives as seconds, for example "1700000000", and becomes
                    // milliseconds here; a non-numeric value throws, is caught, and leaves the
                    // start time label unset while the row is still shown.
                    Long start = Long.valueOf(start_at) * 1000;
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(start);
                    calendar.add(Calendar.YEAR, 1900);
                    mNavStartTime.setDescrpition(getYYYYMMDDHHMM(calendar.getTime()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The category label is filled only if the categories arrived before this reply;
                // otherwise mNavType and mLiveTypeId stay unset.
                if (null != mLiveTypeList && mLiveTypeList.size() != 0) {
                    String live_class = data.getLive_class();
                    for (int i = 0; i < mLiveTypeList.size(); i++) {
                        // Ids are matched ignoring case; the first match wins.
                        if (mLiveTypeList.get(i).getId().equalsIgnoreCase(live_class)) {
                            mNavType.setDescrpition(mLiveTypeList.get(i).getName());
                            mLiveTypeId = mLiveTypeList.get(i).getId();
                            break;
                        }
                    }
                }

                mNavWhiteList.setVisibility(View.VISIBLE);
                mId = data.getId();
            } else if (null != data && null != data.getStop()) {
                // A running broadcast fills the form from the stop object, without start time or
                // white list, and then forces the host to continue or end it.
                mBtPreview.setVisibility(View.GONE);
                mBtDelete.setVisibility(View.VISIBLE);

                RoundedCornersTransformation roundedCornersTransformation = new RoundedCornersTransformation(mContext, DisplayUtil.dip2px(mContext, 4), 0);

                Glide.with(mContext)
                        .load(ImageUrlHelper.getRealImageUrl(data.getStop().getCover_image()))
                        .asBitmap()
                        .transform(new CenterCrop(mContext), roundedCornersTransformation)
                        .into(mIvCover);
                mImageUrl = data.getStop().getCover_image();
                mNavTitle.setDefaultInput(data.getStop().getTitle());
                mNavPrice.setDefaultInput(data.getStop().getPrice());

                if (null != mLiveTypeList && mLiveTypeList.size() != 0) {
                    String live_class = data.getStop().getLive_class();
                    for (int i = 0; i < mLiveTypeList.size(); i++) {
                        if (mLiveTypeList.get(i).getId().equalsIgnoreCase(live_class)) {
                            mNavType.setDescrpition(mLiveTypeList.get(i).getName());
                            mLiveTypeId = mLiveTypeList.get(i).getId();
                            break;
                        }
                    }
                }
                // 正在直播中，询问是否进入直播间
                alertZhibo(data.getStop().getId());
            }
        } else if (model instanceof DeletePreviewModel) {
            showToast("删除预告成功");
            mContext.setResult(Activity.RESULT_OK);
            mContext.finish();
        } else if (model instanceof ExitRoomModel) {
            showToast("取消直播");
            mContext.setResult(Activity.RESULT_OK);
            mContext.finish();
        }
    }

    /**
     * Shows a dialog that cannot be cancelled by back or an outside touch, so the host must either
     * end the broadcast (roomOut, whose ExitRoomModel reply closes the screen) or continue it
     * through startLive.
     */
    private void alertZhibo(String id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("当前正在直播中是否进入直播间？");
        builder.setNegativeButton("取消直播", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.roomOut(id);
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                startLive();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * Click on the slides row is bound here, but the switch below has no case for it, so tapping
     * it does nothing.
     */
    @OnClick({R.id.rl_add_cover, R.id.iv_cover, R.id.nav_start_time, R.id.bt_preview, R.id.bt_delete, R.id.nav_type, R.id.tv_start, R.id.nav_city_partner_ratio,
            R.id.nav_second_level_ratio, R.id.nav_ppt, R.id.nav_white_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_add_cover:
            case R.id.iv_cover:
                showTakePhoto();
                break;
            case R.id.nav_start_time:
                mTimePickerView.show();
                break;
            case R.id.bt_preview:
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("确认创建预告吗？");
                builder.setNegativeButton("取消", null);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Checks run after the confirm tap and before the time picker opens;
                        // failing one shows a toast and the dialog simply closes.
                        if (TextUtils.isEmpty(mNavTitle.getInputText())) {
                            showToast("请输入标题");
                            return;
                        }
                        if (TextUtils.isEmpty(mImageUrl)) {
                            showToast("请添加一张封面");
                            return;
                        }
                        //点击确定后弹出时间选择器，在时间选择器中发布
                        mTimePickerView.show();
                    }
                });
                builder.show();
                break;
            case R.id.bt_delete:
                // The presenter is not handed mId here.
                mPresenter.delete();
                break;
            case R.id.nav_type:
                showLiveType();
                break;
            case R.id.tv_start:
                AlertDialog.Builder builder1 = new AlertDialog.Builder(mContext);
                builder1.setTitle("确认创建直播吗？");
                builder1.setNegativeButton("取消", null);
                builder1.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        startLive();
                    }
                });
                builder1.show();
                break;
            case R.id.nav_city_partner_ratio:
                // Each ratio picker is first limited by the other ratio, so both together cannot
                // pass 100%: the second level at "30%" leaves choices 0% to 70% for the city
                // partner.
                refactorPercent(mNavSecondLevelRatio.getDescrpition());
                showPercent(mNavCityPartnerRatio);
                break;
            case R.id.nav_second_level_ratio:
                refactorPercent(mNavCityPartnerRatio.getDescrpition());
                showPercent(mNavSecondLevelRatio);
                break;
            case R.id.nav_white_list:
                // The "1" is passed as given; mId is null unless an existing preview was loaded.
                WhiteListActivity.start(mContext, "1", mId);
                break;
        }
    }

    //开始直播
    private void startLive() {
        // Same checks as the preview path; start time and category are not required to start a
        // broadcast.
        if (TextUtils.isEmpty(mNavTitle.getInputText())) {
            showToast("请输入标题");
            return;
        }
        if (TextUtils.isEmpty(mImageUrl)) {
            showToast("请添加一张封面");
            return;
        }


        Map<String, String> map = new HashMap<>();
        map.put("title", mNavTitle.getInputText());
        map.put("price", mNavPrice.getInputText());
        // Concatenation with "" keeps the value a String; the checks above already rule out a null
        // or empty URL.
        map.put("cover_image", "" + mImageUrl);

        // A PrepareLiveModel reply opens the broadcast screen from requestSuccess.
        mPresenter.prepareLive(map);
    }

    //预览
    private void preview() {
        Map<String, Object> map = new HashMap<>();
        map.put("title", mNavTitle.getInputText());
        map.put("price", mNavPrice.getInputText());
        // The server takes seconds, so the milliseconds are divided by 1000, dropping the
        // remainder.
        map.put("start_at", mStartTime / 1000);
        map.put("cover_image", "" + mImageUrl);

        mPresenter.previewLive(map);
    }


    /**
     * Rebuilds mPercent as 0% up to 100 minus the other ratio: "25%" gives 0%..75% (76 entries).
     * An empty string or one without a trailing "%" returns at once and leaves the list as it was,
     * so an earlier limit can remain.
     */
    private void refactorPercent(String str) {
        if (TextUtils.isEmpty(str) || !str.endsWith("%")) {
            return;
        }
        String s = str.substring(0, str.length() - 1);
        LogUtils.i("s=" + s);
        try {
            // A non-number such as "ab%" is caught before mPercent is cleared, so the list keeps
            // its previous contents.
            int i = 100 - Integer.valueOf(s);
            mPercent.clear();
            for (int i1 = 0; i1 <= i; i1++) {
                mPercent.add(i1 + "%");
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }


    private void showLiveType() {
        // No picker opens until the category reply has filled the list.
        if (null == mLiveTypeList || mLiveTypeList.size() == 0) {
            return;
        }
        // Hides the keyboard so it does not cover the bottom picker.
        mContext.hideInputManager();
        OptionsPickerView pickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                mNavType.setDescrpition(mLiveTypeList.get(options1).getName());
                mLiveTypeId = mLiveTypeList.get(options1).getId();

            }
        }).build();

        ArrayList<String> list = new ArrayList<>();
        for (LiveType.DataEntity dataEntity : mLiveTypeList) {
            list.add(dataEntity.getName());
        }

        pickerView.setPicker(list);
        pickerView.show();
    }

    /**
     * Opens a single-column picker over mPercent and writes the chosen text, such as "40%", into
     * the given row; it relies on refactorPercent having run just before.
     */
    private void showPercent(NavigationItem navPartnerRatio) {
        if (null == mPercent || mPercent.size() == 0) {
            return;
        }
        mContext.hideInputManager();
        OptionsPickerView pickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                navPartnerRatio.setDescrpition(mPercent.get(options1));


            }
        }).build();

        pickerView.setPicker(mPercent);
        pickerView.show();
    }


    //选择封面：相册或拍照
    private void showTakePhoto() {
        // Looking up the "photo" tag keeps a second tap from stacking another chooser dialog while
        // one is open.
        Fragment existFragment = getActivity().getSupportFragmentManager().findFragmentByTag("photo");
        if (existFragment == null) {
            TakePhotoDialogFragment takePhotoDialogFragment = TakePhotoDialogFragment.newInstance();
            takePhotoDialogFragment.show(getActivity().getSupportFragmentManager(), "photo");
            takePhotoDialogFragment.setOnTakePhotoChildClickListener(new TakePhotoDialogFragment.OnTakePhotoChildClickListener() {
                @Override
                public void onSelectType(int type) {
                    // Type 0 means gallery; any other value opens the camera.
                    if (type == 0) {//选择从相册中选择
                        mRxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .flatMap(new Function<Boolean, ObservableSource<IntentModel>>() {
                                    @Override
                                    public ObservableSource<IntentModel> apply(@io.reactivex.annotations.NonNull Boolean aBoolean) throws Exception {
                                        // A denied permission ends the chain with an empty stream,
                                        // so nothing further happens and no error is shown.
                                        if (aBoolean) {
                                            Intent intent = new Intent(mContext, PhotoSelectActivity.class);
                                            return mRxCameraHelper.request(intent);
                                        }
                                        return Observable.empty();
                                    }
                                })
                                .flatMap(new Function<IntentModel, ObservableSource<IntentModel>>() {
                                    @Override
                                    public ObservableSource<IntentModel> apply(@io.reactivex.annotations.NonNull IntentModel intentModel) throws Exception {
                                        // The selection screen returns its path under "pic_path",
                                        // which then goes to the clip screen; a cancelled
                                        // selection with no data ends the chain.
                                        if (null != intentModel && null != intentModel.data) {
                                            String path = intentModel.data.getStringExtra("pic_path");
                                            return toClip(path);
                                        }
                                        return Observable.empty();
                                    }
                                })
                                .subscribe(new SafeSubscriber<IntentModel>() {
                                    @Override
                                    public void onNext(IntentModel intentModel) {
                                        if (null != intentModel && null != intentModel.data) {
                                            // The clip screen returns the cropped image location
                                            // under "pic_uri"; both the gallery and camera chains
                                            // finish here.
                                            String path = intentModel.data.getStringExtra("pic_uri");
                                            onClip(path);
                                        }
                                    }
                                });
                    } else {//选择拍照
                        mRxPermissions.request(Manifest.permission.CAMERA)
                                .flatMap(new Function<Boolean, ObservableSource<IntentModel>>() {
                                    @Override
                                    public ObservableSource<IntentModel> apply(@io.reactivex.annotations.NonNull Boolean aBoolean) throws Exception {
                                        if (aBoolean) {
                                            return mRxCameraHelper.request(RxIntentHelper.CAMERA);
                                        }
                                        return Observable.empty();
                                    }
                                })
                                .flatMap(new Function<IntentModel, ObservableSource<IntentModel>>() {
                                    @Override
                                    public ObservableSource<IntentModel> apply(@io.reactivex.annotations.NonNull IntentModel intentModel) throws Exception {
                                        // The camera result carries its file path in filePath
                                        // instead of Intent extras.
                                        if (null != intentModel && !TextUtils.isEmpty(intentModel.filePath)) {
                                            return toClip(intentModel.filePath);
                                        }
                                        return Observable.empty();
                                    }
                                })
                                .subscribe(new SafeSubscriber<IntentModel>() {
                                    @Override
                                    public void onNext(IntentModel intentModel) {
                                        if (null != intentModel && null != intentModel.data) {
                                            String path = intentModel.data.getStringExtra("pic_uri");
                                            onClip(path);
                                        }
                                    }
                                });
                    }
                }
            });
        }
    }


    /**
     * Shows the clipped image in the cover view at once, then decodes the same file into a
     * full-size Bitmap and asks the presenter to upload it; mImageUrl is set only when the
     * PhotoUploadModel reply arrives.
     */
    private void onClip(String path) {

        // Corner radius is 4dp converted to pixels, with a zero margin; the same transformation is
        // used wherever a cover is drawn.
        RoundedCornersTransformation roundedCornersTransformation = new RoundedCornersTransformation(mContext, DisplayUtil.dip2px(mContext, 4), 0);

        Glide.with(mContext)
                .load(path)
                .asBitmap()
                .transform(new CenterCrop(mContext), roundedCornersTransformation)
                .into(mIvCover);

        Bitmap bitmap = BitmapFactory.decodeFile(path);
        mPresenter.uploadPic(bitmap);
    }

    /**
     * Opens the clip screen with the photo path and returns its result as an Observable, which the
     * two photo chains flatMap into.
     */
    private Observable<IntentModel> toClip(String photoPath) {
        Intent intent = new Intent(mContext, PhotoClipActivity.class);
        intent.putExtra("pic_path", photoPath);
        return mRxCameraHelper.request(intent);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing data Intent or a cancelled result leaves the slide label and mPPTJson as they
        // were.
        if (requestCode == REQUEST_CODE_PPT && resultCode == Activity.RESULT_OK && null != data) {
            MusicModel.DataEntity.ListEntity listEntity = data.getParcelableExtra("ppt");
            if (null != listEntity) {
                // Only id and name are kept, as a small JSON object for the broadcast screen.
                JsonObject object = new JsonObject();
                object.addProperty("id", listEntity.getId());
                object.addProperty("name", listEntity.getName());
                mNavPpt.setDescrpition(listEntity.getName());
                mPPTJson = object.toString();
            }
        }

    }
}
