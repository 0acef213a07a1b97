/*
 * Collects the fields of a new activity (title, details, end time, category, up to nine photos and
 * exactly three prizes) and sends them through PublishPresenter as one map to save. initView wires
 * the two lists and the agreement link and asks the presenter for the categories, whose answer
 * arrives in requestSuccess; initData builds the end-time picker. Picked photos are uploaded by
 * the presenter, and each returned URL is appended to the photo list through onLoadPic. A
 * multi-photo upload is tracked by a counter and a Block: multipleUploadDismiss waits on it off
 * the UI thread, and subThread counts down until it is released. submit checks every field in turn
 * and stops at the first gap with a toast.
 */
package zennobex.com.lmsc.fuc.main.activity.publish;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.permission.RxPermissions;
import zennobex.com.lmsc.common.utils.CustomColorLinkMovementMethod;
import zennobex.com.lmsc.fuc.main.activity.select.SelectActivity;
import zennobex.com.lmsc.fuc.main.activity.select.SelectModel;
import zennobex.com.lmsc.fuc.main.knowledge.widget.GridSpacingItemDecoration;
import zennobex.com.lmsc.fuc.main.mine.helper.IntentModel;
import zennobex.com.lmsc.fuc.main.mine.helper.RxIntentHelper;
import zennobex.com.lmsc.fuc.main.mine.helper.SafeSubscriber;
import zennobex.com.lmsc.fuc.main.mine.model.authentication.Block;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.addalbum.TakePhotoDialogFragment;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.PhotoClipActivity;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.PhotoUploadModel;
import zennobex.com.lmsc.fuc.main.mine.model.system_setting.WebViewActivity;
import zennobex.com.lmsc.fuc.main.mine.widget.album.Action;
import zennobex.com.lmsc.fuc.main.mine.widget.album.Album;
import zennobex.com.lmsc.fuc.main.mine.widget.album.AlbumFile;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.utils.DisplayUtil;
import zennobex.com.lmsc.widget.NavigationItem;

public class PublishFragment extends BaseFragment<PublishPresenter, BaseModel> {


    @BindView(R.id.nav_activity_classify)
    NavigationItem mNavActivityClassify;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.et_detail)
    EditText mEtDetail;
    @BindView(R.id.nav_end_time)
    NavigationItem mNavEndTime;
    @BindView(R.id.recyclerView_photo)
    RecyclerView mRecyclerViewPhoto;
    @BindView(R.id.recycleView_award)
    RecyclerView mRecycleViewAward;
    @BindView(R.id.cb_agreement)
    CheckBox mCbAgreement;
    @BindView(R.id.ll_submit)
    LinearLayout mLlSubmit;
    @BindView(R.id.tv_agreement_detail)
    TextView mTvAgreementDetail;
    @BindView(R.id.bt_submit)
    Button mBtSubmit;
    private RxIntentHelper mRxIntentHelper;
    private RxPermissions mRxPermissions;
    /**
     * Passed to the album picker as its checked list; nothing in this class adds to it.
     */
    private ArrayList<AlbumFile> mAlbumFiles = new ArrayList<>();
    /**
     * Gate that multipleUploadDismiss waits on; subThread opens it once mUpThread reaches zero.
     */
    private Block mPicBlock = new Block();
    /**
     * Number of gallery uploads still outstanding, set to the picked count and decremented by
     * subThread.
     */
    private int mUpThread;
    private ActivityAwardAdapter mActivityAwardAdapter;
    private TimePickerView mTimePickerView;
    /**
     * Id of the chosen category; stays null until a category is picked, which submit rejects.
     */
    private String mClassifyId;
    /**
     * Chosen end time in milliseconds; 0 means nothing was picked yet, and submit checks for that.
     */
    private long mEndTime;
    /**
     * Category list from the presenter; null until that request returns, so showClassify does
     * nothing before then.
     */
    private List<ActivityClassifyModel.DataEntity> mClassifyData;
    /**
     * The three prize level names, in order; prize rows take their names only from this array.
     */
    private String[] awards=new String[]{"一等奖","二等奖","三等奖"};
    private ActivityPhotoAdapter mActivityPhotoAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mRxPermissions = new RxPermissions(mContext);
        mRxIntentHelper = new RxIntentHelper(mContext);
        //图片集合
        View footerView = View.inflate(mContext, R.layout.adapter_activity_photo_footer,null);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mActivityPhotoAdapter.getData().size()>=9){
                    showToast("最多选择9张图片");
                    return;
                }
                showTakePhoto();
            }
        });
       mActivityPhotoAdapter = new ActivityPhotoAdapter(new ArrayList<>());
        mActivityPhotoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.iv_delete:
                        // Removing by position takes the URL out of the list that submit later
                        // turns into the photos JSON.
                        mActivityPhotoAdapter.getData().remove(position);
                        mActivityPhotoAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });
        mActivityPhotoAdapter.setFooterView(footerView);
        mRecyclerViewPhoto.setAdapter(mActivityPhotoAdapter);
        mRecyclerViewPhoto.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerViewPhoto.addItemDecoration(new GridSpacingItemDecoration(1,
                DisplayUtil.dip2px(mContext, 2), false));
        mRecyclerViewPhoto.setNestedScrollingEnabled(false);
        //奖品集合

        mActivityAwardAdapter = new ActivityAwardAdapter(new ArrayList<>());
        View itemView=View.inflate(mContext,R.layout.adapter_publish_award_footer,null);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the fixed-size list from Arrays.asList into an ArrayList so that used
                // levels can be removed from it.
                List<String> items=Arrays.asList(awards);
                List<String> awardLevels=new ArrayList<>(items);
                List<AwardModel> datas = mActivityAwardAdapter.getData();
                // Strikes out every level already used, so the new row gets the first free one;
                // with only the first level present, the second level is added.
                for(int i=0;i<datas.size();i++) {
                    awardLevels.remove(datas.get(i).getName());
                }
                mActivityAwardAdapter.getData().add(new AwardModel(awardLevels.get(0)));
                // Once all three levels exist the footer is removed, so no fourth row can be
                // added, and get(0) on an empty list is never reached through this button.
                if(mActivityAwardAdapter.getData().size()==3){
                    mActivityAwardAdapter.removeFooterView(itemView);
                }
                mActivityAwardAdapter.notifyDataSetChanged();
            }
        });
        mActivityAwardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.bt_award:
                        Intent intent=new Intent(mContext,SelectActivity.class);
                        // Opens the goods chooser and waits for its result; a null data intent
                        // (the user backed out) leaves the row unchanged.
                        mRxIntentHelper.request(intent)
                                .subscribe(new SafeSubscriber<IntentModel>(){
                                    @Override
                                    public void onNext(IntentModel intentModel) {
                                        if(intentModel.data!=null){
                                            // The chosen goods item comes back as the
                                            // "award_goods" parcelable; its id becomes this row's
                                            // goods_id, which submit requires.
                                            SelectModel.DataBean.GoodsBean.ListBean data=intentModel.data.getParcelableExtra("award_goods");
                                            // Uses the position captured when the button was
                                            // tapped, so the goods go to the row that was clicked.
                                            AwardModel awardModel = mActivityAwardAdapter.getData().get(position);
                                            awardModel.setGoods_id(data.getId());
                                            awardModel.setDefault_image(data.getDefault_image());
                                            mActivityAwardAdapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                        break;
                    case R.id.rl_award_level:
                        showAwardLevel(position);
                        break;
                }
            }
        });
        mActivityAwardAdapter.setFooterView(itemView);
        // Starts with one row at the first level, so the form opens with a prize already present.
        mActivityAwardAdapter.getData().add(new AwardModel(awards[0]));
        mRecycleViewAward.setAdapter(mActivityAwardAdapter);
        mRecycleViewAward.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycleViewAward.setNestedScrollingEnabled(false);
        //用户协议
        String text = getResources().getString(R.string.agreement);
        SpannableString spannableString = new SpannableString(text);
        // Only the last four characters of the agreement string become the link; the string must
        // be at least four characters long, or start is negative.
        int start = text.length() - 4;
        int end = text.length();
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Tapping the link opens the web page with type "protocol".
                Intent intent=new Intent(mContext, WebViewActivity.class);
                intent.putExtra("type","protocol");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Paints the link in the paint's link colour and underlines it; the
                // ForegroundColorSpan over the same range then sets the primary colour.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(true);
            }
        }, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color. colorPrimary)), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mTvAgreementDetail.setText(spannableString);
        // A transparent highlight keeps the link background from flashing when tapped.
        mTvAgreementDetail.setHighlightColor(Color.TRANSPARENT);
        // Without a link movement method the ClickableSpan would not receive taps.
        mTvAgreementDetail.setMovementMethod(CustomColorLinkMovementMethod.getInstance());
        //请求活动分类
        mPresenter.getClassify();
    }

    @Override
    protected void initData() {
        // The picker's allowed range runs from now to ten years ahead.
        Calendar startDate = Calendar.getInstance();
        startDate.setTime( new Date());
        Calendar endDate = Calendar.getInstance();
        endDate.setTime( new Date());
        endDate.add(Calendar.YEAR, 10);//10年
        mTimePickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A time that is not in the future is clamped to the current time, so mEndTime is
                // never in the past when it is set.
                if(date.getTime()>System.currentTimeMillis()){
                    mEndTime = date.getTime();
                }else{
                    mEndTime = System.currentTimeMillis();
                }
                Calendar selectCalendar = Calendar.getInstance();
                selectCalendar.setTimeInMillis(mEndTime);
                // Date.getYear returns the year minus 1900, so adding 1900 years first makes
                // getYYYYMMDDHHMM print the real year: year Y becomes Y+1900, and getYear gives
                // back Y.
                selectCalendar.add(Calendar.YEAR,1900);
                mNavEndTime.setDescrpition(getYYYYMMDDHHMM(selectCalendar.getTime()));
            }
        }).setLayoutRes(R.layout.my_pickerview_time, new CustomListener() {

            @Override
            public void customLayout(View v) {
                // The custom layout has its own buttons: cancel only dismisses, while confirm
                // calls returnData, which fires onTimeSelect above, and then dismisses.
                final View tvSubmit = v.findViewById(R.id.btnSubmit);
                View ivCancel = v.findViewById(R.id.btnCancel);
                ivCancel.setOnClickListener(view -> {
                    mTimePickerView.dismiss();
                });
                tvSubmit.setOnClickListener(view ->{
                    mTimePickerView.returnData();
                    mTimePickerView.dismiss();
                });

            }
        })
                .setType(new boolean[]{false, true, true, true, true, false})
                .setRangDate(startDate,endDate)
                .build();
    }


    /**
     * Shows a level picker for one prize row. The options leave out the names used by the other
     * rows but keep this row's own, so two rows never share a level; with three rows and position
     * 1, the only option is row 1's current name.
     */
    private void showAwardLevel(int position) {
        List<String> items=Arrays.asList(awards);
        List<String> options=new ArrayList<>(items);
        List<AwardModel> datas = mActivityAwardAdapter.getData();
        for(int i=0;i<datas.size();i++) {
            if(i!=position) {
                options.remove(datas.get(i).getName());
            }
        }
        // Hides the soft keyboard so that it does not cover the picker.
        mContext.hideInputManager();
        OptionsPickerView pickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes the filtered list built above, not the awards array.
                mActivityAwardAdapter.getData().get(position).setName(options.get(options1));
                mActivityAwardAdapter.notifyDataSetChanged();
            }
        }).build();
        pickerView.setPicker(options);
        pickerView.show();
    }

    /**
     * Asks whether to use the gallery or the camera, then runs the matching permission, pick and
     * upload chain. A dialog already shown under the tag "photo" makes this return early, so
     * repeated taps do not stack dialogs.
     */
    private void showTakePhoto() {
        Fragment fragment=getActivity().getSupportFragmentManager().findFragmentByTag("photo");
        if(fragment!=null){
            return;
        }
        TakePhotoDialogFragment takePhotoDialogFragment = TakePhotoDialogFragment.newInstance();
        takePhotoDialogFragment.show(getActivity().getSupportFragmentManager(),"photo");
        takePhotoDialogFragment.setOnTakePhotoChildClickListener(new TakePhotoDialogFragment.OnTakePhotoChildClickListener() {
            @Override
            public void onSelectType(int type) {
                // Type 0 is the gallery path; any other type is the camera path.
                if (type == 0) {
                    mRxPermissions
                            .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                            .flatMap(new Function<Boolean, ObservableSource<IntentModel>>() {
                                @Override
                                public ObservableSource<IntentModel> apply(Boolean granted) throws Exception {
                                    if (granted) {
                                        // Only the free slots up to nine may be picked; with four
                                        // photos present, five can be chosen.
                                        int selectCount = 9 - mActivityPhotoAdapter.getData().size();
                                        Album.image(mContext)
                                                .multipleChoice()
                                                .requestCode(220)
                                                .camera(false)
                                                .isPPT(false)
                                                .columnCount(4)
                                                .selectCount(selectCount)
                                                .checkedList(mAlbumFiles)
                                                .onResult(new Action<ArrayList<AlbumFile>>() {
                                                    @Override
                                                    public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                                                        // The counter is set to the number picked before the
                                                        // batch upload starts, so subThread knows when every
                                                        // upload has come back.
                                                        mUpThread = result.size();
                                                        LogUtils.i("mUpThread="+mUpThread);
                                                        mPresenter.upLoadMultipleAnchorPic(result);
                                                    }
                                                })
                                                .onCancel(new Action<String>() {
                                                    @Override
                                                    public void onAction(int requestCode, @NonNull String result) {

                                                    }
                                                })

                                                .start();
                                    } else {
                                        showToast("读取权限被拒绝");
                                    }
                                    // Both branches return an empty stream, so the gallery result
                                    // reaches the presenter only through onResult, and the
                                    // subscriber below never gets an item.
                                    return Observable.empty();
                                }
                            })
                            .subscribe(new SafeSubscriber<IntentModel>() {
                                @Override
                                public void onNext(IntentModel intentModel) {

                                }
                            });
                } else {
                    mRxPermissions
                            .request(Manifest.permission.CAMERA)
                            .flatMap(new Function<Boolean, ObservableSource<IntentModel>>() {
                                @Override
                                public ObservableSource<IntentModel> apply(Boolean granted) throws Exception {
                                    if (granted) {
                                        // After the camera permission is granted, the capture
                                        // result flows on to the clip step; a denial ends the
                                        // chain with nothing emitted.
                                        return mRxIntentHelper.request(RxIntentHelper.CAMERA);
                                    } else {
                                        return Observable.empty();
                                    }
                                }
                            })
                            .flatMap(new Function<IntentModel, ObservableSource<IntentModel>>() {
                                @Override
                                public ObservableSource<IntentModel> apply(IntentModel intentModel) throws Exception {
                                    // Only a captured file with a non-empty path is sent to the
                                    // clip screen; anything else ends the chain.
                                    if (intentModel != null) {
                                        if (!TextUtils.isEmpty(intentModel.filePath)) {
                                            return toClip(intentModel.filePath);
                                        }
                                    }
                                    return Observable.empty();
                                }
                            })
                            .subscribe(new SafeSubscriber<IntentModel>() {
                                @Override
                                public void onNext(IntentModel intentModel) {
                                    if (intentModel != null) {
                                        if (intentModel.data != null) {
                                            // The clip screen returns the path of the cropped
                                            // image under "pic_uri", which onClip turns into a
                                            // single upload.
                                            String uri = intentModel.data.getStringExtra("pic_uri");
                                            onClip(uri);
                                        }
                                    }
                                }
                            });
                }
            }
        });
    }

    /**
     * Waits off the UI thread until mPicBlock is released, then hides the progress on the UI
     * thread. The finally block hides it even when the wait is interrupted, and the mContext check
     * skips that step once the host is gone.
     */
    public void multipleUploadDismiss() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    mPicBlock.block();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }finally {
                    if(mContext!=null) {
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                disProgress();
                            }
                        });
                    }
                }
            }
        }).start();
    }

    /**
     * Counts down one finished upload and releases mPicBlock when the last one finishes; with
     * three photos picked, the third call opens the gate.
     */
    public void subThread() {
        mUpThread--;
        if (mUpThread == 0) {
            mPicBlock.unBlock();
        }
    }


    /**
     * Decodes the cropped file into a bitmap and hands it to the presenter's single-picture
     * upload.
     */
    private void onClip(String filePath) {
        Bitmap bt = BitmapFactory.decodeFile(filePath);
        mPresenter.upLoadAnchorPic(bt);
    }

    /**
     * Opens the crop screen for the captured file and returns its result as a stream for the
     * camera chain above.
     */
    private Observable<IntentModel> toClip(String filePath) {
        Intent intent = new Intent(mContext, PhotoClipActivity.class);
        intent.putExtra("pic_path", filePath);
        return mRxIntentHelper.request(intent);
    }

    @Override
    public void requestSuccess(BaseModel baseModel, BasePresenter.RequestMode mode) {
        // A category response only fills the list for the picker. Any other model is taken as a
        // successful save, so the host is finished with RESULT_OK.
        if(baseModel instanceof ActivityClassifyModel){
            mClassifyData = ((ActivityClassifyModel) baseModel).getData();
        }else{
            showToast("发布成功");
            mContext.setResult(Activity.RESULT_OK);
            mContext.finish();
        }
    }

    /**
     * The server URL of each uploaded picture is appended to the photo list, which holds the
     * values that submit sends.
     */
    public void onLoadPic(PhotoUploadModel photoUploadModel) {
        List<String> data = mActivityPhotoAdapter.getData();
        data.add(photoUploadModel.getData().getFile_url());
        mActivityPhotoAdapter.notifyDataSetChanged();
    }

    @Override
    protected PublishPresenter getChildPresenter() {
        return new PublishPresenter(this);
    }

    @Override
    protected int getChildView() {
        return R.layout.fragment_publish;
    }

    @Override
    protected boolean hasChildProgress() {
        // Lets the base fragment show its own progress view, which multipleUploadDismiss hides.
        return true;
    }

    @OnClick({R.id.ll_submit, R.id.nav_activity_classify, R.id.nav_end_time, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nav_activity_classify:
                showClassify();
                break;
            case R.id.nav_end_time:
                mTimePickerView.show();
                break;
          case R.id.bt_submit:
               submit();
                break;
        }
    }

    /**
     * Checks the fields in a fixed order: title, details, end time, category, three prizes, the
     * goods on each prize, then the agreement. The first gap stops with a toast, so the
     * presenter's save is called only when every check passes.
     */
    private void submit() {
        String title = mEtTitle.getText().toString().trim();
        String details = mEtDetail.getText().toString().trim();
        if(TextUtils.isEmpty(title)){
            showToast("请输入活动标题");
            return;
        }
        if(TextUtils.isEmpty(details)){
            showToast("请输入活动详情");
            return;
        }
        if(mEndTime==0){
            showToast("请选择活动截止时间");
            return;
        }
        if(TextUtils.isEmpty(mClassifyId)){
            showToast("请选择活动类别");
            return;
        }
        // Exactly three prize rows are required; the add footer disappears only at three.
        if(mActivityAwardAdapter.getData().size()!=3){
            showToast("活动奖项必须设置三项");
            return;
        }
        // Each prize becomes an object with goods_id, name and num; a row with no goods stops the
        // whole submit partway through the loop.
        JsonArray prizeArray=new JsonArray();
        for(AwardModel awardModel:mActivityAwardAdapter.getData()){
            if(TextUtils.isEmpty(awardModel.getGoods_id())){
                showToast("请设置奖品");
                return;
            }
            JsonObject jsonObject=new JsonObject();
            jsonObject.addProperty("goods_id",awardModel.getGoods_id());
            jsonObject.addProperty("name",awardModel.getName());
            jsonObject.addProperty("num",awardModel.getNum());
            prizeArray.add(jsonObject);
        }
        String prize = prizeArray.toString();
        LogUtils.i("prize="+prize);
        JsonArray photos=new JsonArray();
        List<String> photoDatas = mActivityPhotoAdapter.getData();
        // An empty photo list is still sent, as an empty JSON array.
        if(photoDatas!=null&&photoDatas.size()!=0){
            for(String photoData:photoDatas){
                photos.add(photoData);
            }
        }
        String photosStr = photos.toString();
        if(!mCbAgreement.isChecked()){
            showToast("未同意用户协议");
            return;
        }
        // A TreeMap keeps the keys sorted alphabetically.
        Map<String, Object> map = new TreeMap();
        map.put("id",0);
        map.put("enable",1);
        map.put("deleted",0);
        map.put("title",title);
        map.put("details",details);
        // Both times go out in seconds: the start is the moment of submitting and the end is the
        // picked time, each divided by 1000.
        map.put("time_start",System.currentTimeMillis()/1000);
        map.put("time_end",mEndTime/1000);
        map.put("activity_class",mClassifyId);
        map.put("photos",photosStr);
        map.put("prize",prize);
        mPresenter.save(map);
    }

    /**
     * Formats a Date as year-month-day hour:minute, padding each part other than the year to two
     * digits; month 3 becomes "03". The month gets 1 added because Date.getMonth counts from 0,
     * and the year is whatever getYear returns, which is why the caller adds 1900 years first.
     */
    private String getYYYYMMDDHHMM(Date time) {
        String year = String.valueOf(time.getYear());
        String month = String.valueOf(time.getMonth() + 1);
        String day = String.valueOf(time.getDate());
        String hours = String.valueOf(time.getHours());
        String minutes = String.valueOf(time.getMinutes());
        StringBuilder sb = new StringBuilder();
        if (month.length() == 1) {
            month = "0" + month;
        }
        if (day.length() == 1) {
            day = "0" + day;
        }
        if (hours.length() == 1) {
            hours = "0" + hours;
        }
        if (minutes.length() == 1) {
            minutes = "0" + minutes;
        }
        return sb.append(year)
                .append("-")
                .append(month)
                .append("-")
                .append(day)
                .append(" ")
                .append(hours)
                .append(":")
                .append(minutes).toString();
    }


    /**
     * Shows the loaded categories by name and keeps the picked one's id for submit; before the
     * list has loaded, a tap does nothing.
     */
    private void showClassify() {
        if(mClassifyData==null||mClassifyData.size()==0) return;
        mContext.hideInputManager();
        OptionsPickerView pickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mNavActivityClassify.setDescrpition(mClassifyData.get(options1).getName());
                // The name is shown on the row, and the id is what submit sends as activity_class.
                mClassifyId = mClassifyData.get(options1).getId();
            }
        }).build();
        // The names are added in list order, so the picked index options1 maps straight back to
        // mClassifyData.
        List<String> classifyArray=new ArrayList<>();
        for(ActivityClassifyModel.DataEntity dataEntity:mClassifyData){
            classifyArray.add(dataEntity.getName());
        }
        pickerView.setPicker(classifyArray);
        pickerView.show();
    }

}
