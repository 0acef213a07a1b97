/*
 * Personal profile screen that loads the signed-in user's profile through the presenter on every
 * resume and fills the avatar, nickname and summary hints, sex, age, area and bound-account icons.
 * Each edit goes back to the server through its own presenter commit method, and the matching
 * success callback updates the view. The nickname and summary are sent when the soft keyboard
 * closes, and sex, birth date and area are sent from popups and pickers. A new avatar passes
 * through a permission check, the camera or a photo picker, a clip screen, compression and upload,
 * and only then is the header URL saved. All picker and clip screens share request code 1, so
 * onActivityResult tells the steps apart by result code and by whether a camera file path was
 * recorded.
 */
package zennobex.com.lmsc.fuc.main.mine.model.personal_settings;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.listener.KeyboardChangeListener;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.fuc.main.mall.web.WebActivity;
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper;
import zennobex.com.lmsc.fuc.main.mine.model.distribution.member.add.CityModel;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.account_manager.AccountManagerActivity;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.account_number_bind.AccountNumberBindActivity;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.change_password.ChangePasswordActivity;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.pay_password.PayPasswordActivity;
import zennobex.com.lmsc.fuc.main.mine.widget.pickerview.OptionsPickerView;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseSwipeRequestActivity;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.listener.TextWatcherListener;
import zennobex.com.lmsc.lib.common.manager.PermissionManager;
import zennobex.com.lmsc.lib.common.manager.PickerViewManager;
import zennobex.com.lmsc.lib.common.utils.BitmapUtil;
import zennobex.com.lmsc.lib.common.utils.DisplayUtil;
import zennobex.com.lmsc.lib.common.utils.ToastyUtils;
import zennobex.com.lmsc.lib.common.utils.UriUtil;

/**
 * 个人资料
 */
public class PersonalSettingActivity extends BaseSwipeRequestActivity<PersonalSettingPresenter, PersonalModel> implements PersonalView, OptionsPickerView.OnOptionsSelectListener
{
    /**
     * Hosts both popup views, the sex chooser and the photo-source chooser; every button in either
     * popup dismisses it before acting.
     */
    private PickerViewManager   mPickerViewManager;
    /**
     * Inflated once in initView; mShowView holds the sex choices and mPicShowView holds gallery,
     * camera and close.
     */
    private View                mShowView,mPicShowView;
    @BindView(R.id.tv_personal_setting_sex)
    TextView                    mTvSex;
    @BindView(R.id.tv_personal_setting_age)
    TextView                    mTvAge;
    /**
     * Local file path of the clipped avatar, set when a clip result arrives; onHeaderChangeSuccess
     * loads it so the icon shows the new image without another download.
     */
    private String              pic_uri;
    @BindView(R.id.et_fl_personal_setting_summary)
    EditText mSummaryEdit;
    private TimePickerView      mTimePickerView;
    private Date                mSelectAge;
    /**
     * Records which edit field was tapped last; only NAME and SUMMARY are assigned here, and the
     * keyboard listener reads it to decide which field to submit.
     */
    private int type =0;
    private static final int HEADER = 1,NAME=2,SEX=3,AGE=4,SUMMARY=5;
    @BindView(R.id.tv_personal_setting_nick_name)
    EditText mNickName;
    @BindView(R.id.ll_person_setting_rootView)
    View mRootView;
    @BindView(R.id.tv_personal_setting_area)
    TextView mAreaText;
    @BindView(R.id.fl_personal_setting_area_layout)
    FrameLayout mAreaLayout;

    /**
     * The three lists are parallel: mProvinces[i] is a province, mCitys[i] holds its cities, and
     * mAreas[i][j] holds the areas of city j in province i, matching the three wheel indices in
     * onOptionsSelect.
     */
    private OptionsPickerView<CityModel.ChildrenBean> mOptionsPickerView;
    private ArrayList<CityModel.ChildrenBean> mProvinces;
    private ArrayList<ArrayList<CityModel.ChildrenBean>> mCitys;
    private ArrayList<ArrayList<ArrayList<CityModel.ChildrenBean>>> mAreas;
    // 省份
    private String mProvince;
    // 城市
    private String mCity;
    // 区域
    private String mArea;
    /**
     * The avatar is drawn through a circle-crop transform both when the profile loads and after a
     * header change.
     */
    @BindView(R.id.civ_personal_setting_icon)
    ImageView mCivIcon;
    @BindView(R.id.fl_personal_setting_number_bind_container)
    LinearLayout mFlNumberBindContainer;

    @Override
    protected Object getChildView()
    {
        return R.layout.activity_personal;
    }

    @Override
    protected void initView(Bundle savedInstanceState)
    {
        setToolbar(true,getString(R.string.personal_setting));

        // Limits and watches the summary text through the shared watcher; this edit field has no
        // separate save button.
        mSummaryEdit.addTextChangedListener(new TextWatcherListener(this,50,mSummaryEdit,null));
        mPickerViewManager = new PickerViewManager(this);
        mPickerViewManager.setCancelable(true);
        // Each popup button gets a listener instance of the same inner class, which switches on
        // the view id, so new buttons only need a case added there.
        mShowView = View.inflate(this, R.layout.view_popup_person,null);
        TextView male = (TextView) mShowView.findViewById(R.id.tv_popup_person_setting_male);
        TextView female = (TextView) mShowView.findViewById(R.id.tv_popup_person_setting_female);
        TextView secret = (TextView) mShowView.findViewById(R.id.tv_popup_person_setting_secret);
        View close = mShowView.findViewById(R.id.popup_close);
        male.setOnClickListener(new OnPopupViewListener());
        female.setOnClickListener(new OnPopupViewListener());
        close.setOnClickListener(new OnPopupViewListener());
        secret.setOnClickListener(new OnPopupViewListener());

        mPicShowView = View.inflate(this,R.layout.view_popup_person_pic,null);
        View pic_gallery = mPicShowView.findViewById(R.id.tv_popup_person_setting_pic);
        View pic_catch = mPicShowView.findViewById(R.id.tv_popup_person_setting_camera);
        View pic_close = mPicShowView.findViewById(R.id.popup_close);
        pic_gallery.setOnClickListener(new OnPopupViewListener());
        pic_catch.setOnClickListener(new OnPopupViewListener());
        pic_close.setOnClickListener(new OnPopupViewListener());

        initTimePicker();
        KeyboardChangeListener keyboardChangeListener = new KeyboardChangeListener(this);
        // Saving is tied to the keyboard closing: when it hides, the focused field, or failing
        // that the last tapped one, is submitted.
        keyboardChangeListener.setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight)
            {
               if (!isShow)
               {
                   // The nickname wins when it has focus, or when it was tapped last and the
                   // summary isn't focused. An empty or whitespace-only value is never sent, so
                   // the server keeps the old name shown as the hint.
                   if (mNickName.isFocused() || (type == NAME && !mSummaryEdit.isFocused()))
                   {
                       if (!TextUtils.isEmpty(mNickName.getText().toString().trim())) {
                           changeBasicInfo("nickname", mNickName.getText().toString().trim());
                       }
                   } else {
                       // This branch runs only when the nickname branch did not, so a single
                       // keyboard hide sends at most one field.
                       if (type == SUMMARY || mSummaryEdit.isFocused()) {
                           if (!TextUtils.isEmpty(mSummaryEdit.getText().toString().trim())) {
                               changeBasicInfo("summary", mSummaryEdit.getText().toString().trim());
                           }
                       }
                   }
               }
            }
        });

        // Passing the extra "anchor" with value "1" locks the nickname field, so only other fields
        // can be changed.
        if ("1".equals(getIntent().getStringExtra("anchor"))) {
            mNickName.setEnabled(false);
        }
    }

    /**
     * Builds a year-month-day picker with no time columns and a custom layout. Its own submit
     * button calls returnData, which fires the selection callback, then closes the picker; cancel
     * just closes it.
     */
    private void initTimePicker()
    {
        // The chosen date is sent as "birth" in yyyy/MM/dd form and kept in mSelectAge, which
        // onAgeChangeSuccess turns into the age label.
        mTimePickerView = new TimePickerBuilder(this, (date, v) -> {
            commitChangeAgeInfo("birth",new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(date));
            mSelectAge = date;
        }).setLayoutRes(R.layout.my_pickerview_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final View tvSubmit = v.findViewById(R.id.btnSubmit);
                View ivCancel = v.findViewById(R.id.btnCancel);
                ivCancel.setOnClickListener(v1 -> mTimePickerView.dismiss());
                tvSubmit.setOnClickListener(v2 -> {
                    mTimePickerView.returnData();
                    mTimePickerView.dismiss();
                });
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("","","","","","")
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.line_color))
                .setContentTextSize(18)
                .setDecorView(null)
                .build();
    }

    /**
     * Date.getYear returns the year minus 1900 for both dates, so the offset cancels and the
     * result is the plain year difference. A date 25 years before the current year gives "25",
     * whatever the month and day.
     */
    private String getTime(Date date) {
        int sex = date.getYear();
        Date currentTime = new Date(System.currentTimeMillis());
        int cur_year = currentTime.getYear();
        return (cur_year-sex)+"";
    }

    /**
     * Takes a four-digit birth year, formats the current year as "yyyy", parses it and subtracts.
     * A birth year 30 below the current one gives "30".
     */
    private  String getTime(int sex) {
        Date currentTime = new Date(System.currentTimeMillis());
        String cur_year = new SimpleDateFormat("yyyy", Locale.getDefault()).format(currentTime);
        int intYear = Integer.parseInt(cur_year);
        return (intYear-sex)+"";
    }

    /**
     * Runs the address picker setup once, before any profile data arrives. The lists must exist
     * before setPickerView fills them.
     */
    @Override
    protected void initData(Bundle savedInstanceState)
    {
        mProvinces = new ArrayList<CityModel.ChildrenBean>();
        mCitys = new ArrayList<>();
        mAreas = new ArrayList<>();
        mOptionsPickerView = new OptionsPickerView<>(this);
        mOptionsPickerView.setCancelable(true);
        setPickerView();
    }




    /**
     * Parses the bundled address.json into a CityModel and flattens its province, city and area
     * tree into the three parallel lists. The picker starts on the first entry of each wheel.
     */
    private void setPickerView() {
        Gson gson = new Gson();
        String assetsJson = getAssetsJson("address.json");
        CityModel city =  gson.fromJson(assetsJson,CityModel.class);
        // For each province the cities are stored as they are, and one area list is built per city
        // in the same order, so index j in mCitys[i] and mAreas[i] refers to the same city.
        for (CityModel.ChildrenBean provinceBean : city.getCity()) {
            mProvinces.add(provinceBean);
            mCitys.add(provinceBean.getChildren());
            ArrayList<CityModel.ChildrenBean> children = provinceBean.getChildren();
            ArrayList<ArrayList<CityModel.ChildrenBean>> areaList = new ArrayList<>();
            for(CityModel.ChildrenBean areaBean : children)
                areaList.add(areaBean.getChildren());
            mAreas.add(areaList);
        }

        mOptionsPickerView.setPicker(mProvinces, mCitys, mAreas,true);
        mOptionsPickerView.setCyclic(false);
        mOptionsPickerView.setTitle("选择地区");
        mOptionsPickerView.setOnoptionsSelectListener(this);
        mOptionsPickerView.setSelectOptions(0,0,0);
        mOptionsPickerView.setCancelable(true);
    }

    /**
     * Reads an asset file line by line into one string. Line breaks are dropped, which JSON
     * parsing tolerates. On an IOException it logs the error and returns whatever was read so far,
     * possibly an empty string.
     */
    public String getAssetsJson(String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = getAssets();

            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }


    /**
     * ButterKnife binds all listed ids to this one handler. Each row hides the keyboard before
     * opening its popup or screen, and that also triggers the keyboard listener's save.
     */
    @OnClick({R.id.fl_personal_setting_head_icon_layout, R.id.tv_personal_setting_nick_name,
            R.id.fl_personal_setting_sex_layout,            R.id.fl_personal_setting_age_layout,
            R.id.fl_personal_setting_goods_address_manager_layout,
            R.id.fl_personal_setting_pay_psw_layout,R.id.fl_personal_setting_account_manager_layout,
            R.id.et_fl_personal_setting_summary,R.id.fl_personal_setting_change_psw_layout,
            R.id.ll_person_setting_rootView,R.id.fl_personal_setting_area_layout, R.id.fl_personal_setting_number_bind_layout})
    public void onViewClicked(View view) {
        Intent intent = null;
        String sign = null;
        switch (view.getId()) {
            case R.id.fl_personal_setting_number_bind_layout: // 第三方绑定
                hideInputManager();
                // The bind screen is started with request code 1000. onActivityResult reloads the
                // profile when a result code of 1000 comes back.
                startActivityForResult(new Intent(this, AccountNumberBindActivity.class), 1000);
                break;
            // Tapping the background only closes the keyboard, which is the usual way the nickname
            // or summary gets submitted.
            case R.id.ll_person_setting_rootView:
                hideInputManager();
                break;
            case R.id.fl_personal_setting_head_icon_layout:
                hideInputManager();
                mPickerViewManager.show(mPicShowView);
                break;
            // Tapping an edit field only records which field it is and opens no dialog, so the
            // keyboard listener knows what to submit.
            case R.id.tv_personal_setting_nick_name:
                type = NAME;
                break;
            case R.id.fl_personal_setting_account_manager_layout:
                hideInputManager();
                startActivity(new Intent(this, AccountManagerActivity.class));
                break;
            case R.id.fl_personal_setting_area_layout:
                hideInputManager();
                mOptionsPickerView.show();
                break;
            case R.id.fl_personal_setting_sex_layout:               //性别
                hideInputManager();
                mPickerViewManager.show(mShowView);
                break;
            case R.id.fl_personal_setting_age_layout:               //年龄
                hideInputManager();
                mTimePickerView.show();
                break;
            case R.id.fl_personal_setting_goods_address_manager_layout:     //地址管理
                hideInputManager();
                // The address manager is a web page. The stored sign and user id are added to its
                // query string so the page can identify the user.
                sign = MowApplication.getDataManager().mSharedPreferenceUtil.getSign();
                String userId = MowApplication.getDataManager().mSharedPreferenceUtil.getUserId();
                intent = new Intent(this, WebActivity.class);
                intent.putExtra("url","https://www.market-app.example/wap/index.html#/AddressManage?sign="+sign+"&user_id="+userId);
                startActivity(intent);
                break;
            case R.id.fl_personal_setting_pay_psw_layout:
                hideInputManager();
                startActivity(new Intent(this, PayPasswordActivity.class));
                break;
            case R.id.fl_personal_setting_change_psw_layout:
                hideInputManager();
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
            case R.id.et_fl_personal_setting_summary:
                type = SUMMARY;
                break;

        }
    }

    @Override
    protected PersonalSettingPresenter getChildPresenter()
    {
        return new PersonalSettingPresenter(this);
    }

    /**
     * Requests the profile with the user id and sign kept in shared preferences; the result
     * arrives in requestSuccess.
     */
    public void getUserInfo()
    {
        mPresenter.getUserInfo(
                MowApplication.getDataManager().mSharedPreferenceUtil.getUserId(),
                MowApplication.getDataManager().mSharedPreferenceUtil.getSign()

        );
    }

    /**
     * Reloads the profile each time the screen becomes visible, so changes made on the password,
     * account or bind screens show up on return.
     */
    @Override
    protected void onResume() {
        getUserInfo();
        super.onResume();
    }

    /**
     * Fills the views from the server profile. Nickname and summary go in as hints, not text, so
     * an untouched field stays empty and is never resubmitted.
     */
    @Override
    public void requestSuccess(final PersonalModel personalModel, BasePresenter.RequestMode mode)
    {
        Glide.with(this)
                .load(ImageUrlHelper.getRealImageUrl(personalModel.getData().getHeader()))
                .asBitmap()
                .placeholder(R.mipmap.mine_default_user)
                .transform(new CropCircleTransformation(this))
                .into(mCivIcon);
        mNickName.setHint(personalModel.getData().getNickname());
        // Sex code "0" shows the secret label, "1" shows male, and any other value shows female.
        mTvSex.setText(personalModel.getData().getSex().equalsIgnoreCase("0")?"保密"
                :personalModel.getData().getSex().equalsIgnoreCase("1")? getString(R.string.personal_setting_male)
                : getString(R.string.personal_setting_female));
        String birth = personalModel.getData().getBirth();
        // Birth is split on "-" and only the first piece is parsed as the year. A value whose
        // first piece isn't a number makes parseInt throw.
        String[] split = birth.split("-");

        mTvAge.setText(getTime(Integer.parseInt(split[0])));
        mSummaryEdit.setHint(personalModel.getData().getSummary());
        // Once an address exists, the arrow is removed and the area row stops accepting taps, so
        // the area can be chosen from this screen only while it is empty.
        if (!TextUtils.isEmpty(personalModel.getData().getAddress())) {
            mAreaText.setText(personalModel.getData().getAddress());
            mAreaText.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            mAreaLayout.setClickable(false);
        }else {
            mAreaLayout.setClickable(true);
            mAreaText.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.next_gray),null);
        }
        createBindImage(personalModel.getData().getBind());
    }

    /**
     * Rebuilds the bound-account icons from scratch on each profile load, clearing the container
     * first so icons don't pile up. All icons are 20dp square and use the same params; the arrow
     * wraps its content.
     */
    private void createBindImage(List<String> bind) {
        if (mFlNumberBindContainer != null) {
            mFlNumberBindContainer.removeAllViews();
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.dip2px(this,20),DisplayUtil.dip2px(this,20));
        params.rightMargin = DisplayUtil.dip2px(this,5);
        LinearLayout.LayoutParams relativeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = DisplayUtil.dip2px(this,10);

        ImageView phone  = new ImageView(this);
        ImageView wechat = new ImageView(this);
        ImageView qq = new ImageView(this);
        ImageView weibo = new ImageView(this);
        ImageView arrow = new ImageView(this);
        arrow.setImageResource(R.mipmap.next_gray);
        mFlNumberBindContainer.addView(phone,params);
        mFlNumberBindContainer.addView(wechat,params);
        mFlNumberBindContainer.addView(arrow,relativeParams);
        // 手机
        if (bind.contains("0")) {
            phone.setImageResource(R.mipmap.phone_bind);
        }
        //wechat
        if (bind.contains("1")) {
            wechat.setImageResource(R.mipmap.weichat_bind);
        }else  wechat.setImageResource(R.mipmap.weichat_unbind);
        //qq
        if (bind.contains("2")) {
            qq.setImageResource(R.mipmap.qq_bind);
        }else  qq.setImageResource(R.mipmap.qq_unbind);
        //weibo
        if (bind.contains("3")) {
            weibo.setImageResource(R.mipmap.weibo_bind);
        }else weibo.setImageResource(R.mipmap.weibo_unbind);

    }

    /**
     * Second step of the avatar flow: the uploaded file's server URL is saved as the "header"
     * field.
     */
    @Override
    public void onPhotoUploadSuccess(PhotoUploadModel photo)
    {
        changeHeaderInfo("header",photo.getData().getFile_url());
    }




    /**
     * Third step: after the header URL is saved, the local clipped file in pic_uri is shown, not
     * the server copy.
     */
    @Override
    public void onHeaderChangeSuccess(HeaderChangeModel headerModel)
    {
        Glide.with(this)
            .load(pic_uri)
            .asBitmap()
            .transform(new CropCircleTransformation(this))
            .into(mCivIcon);
    }

    @Override
    public void onBasicChangeSuccess(BasicChangeModel basicModel)
    {
        showToast("修改成功");
    }


    /**
     * The age label is computed from mSelectAge, the date last picked in the time picker.
     */
    @Override
    public void onAgeChangeSuccess(AgeChangeModel ageModel)
    {
        showToast("修改成功");
        mTvAge.setText(getTime(mSelectAge));
    }

    private void changeHeaderInfo(String category,String imageUrl)
    {
        mPresenter.commitChangeHeaderInfo(category,imageUrl);
    }

    private void commitChangeAgeInfo(String category,String content)
    {
        mPresenter.commitChangeAgeInfo(category,content);
    }

    private void changeBasicInfo(String category,String content)
    {
        mPresenter.commitChangeInfo(category,content);
    }


    private void commitAreaInfo(String category, String addressInfo)
    {
        mPresenter.commitAreaInfo(category,addressInfo);
    }

    /**
     * The three indices come from the wheels and index the parallel lists built in setPickerView.
     * The address is sent as the province, city and area labels separated by single spaces.
     */
    @Override
    public void onOptionsSelect(int options1, int option2, int options3)
    {
        mProvince = mProvinces.get(options1 ).getLabel();
        mCity     = mCitys.get(options1).get(option2).getLabel();
        mArea = mAreas.get(options1).get(option2).get(options3).getLabel();
        String addressInfo = mProvince+" "+mCity+" "+mArea;
        commitAreaInfo("address",addressInfo);
    }

    /**
     * Locks the area row the same way requestSuccess does once an address exists.
     */
    @Override
    public void onAreaChangeSuccess(AreaChangeModel areaModel)
    {
        mAreaText.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        mAreaLayout.setClickable(false);
        showToast("修改成功");
        // The labels are joined here with no spaces, while the value sent to the server has
        // spaces; the next profile load shows the server's form.
        mAreaText.setText(mProvince+mCity+mArea);
    }

    /**
     * Handles the buttons of both popups. Sex choices update the label at once and send code "1"
     * male, "2" female or "0" secret, without waiting for the server.
     */
    private class OnPopupViewListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            switch (view.getId())
            {
                // The gallery and camera buttons close the popup before asking for permission, so
                // the system permission dialog isn't stacked on top of it.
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
                case R.id.tv_popup_person_setting_male:         //男
                    mPickerViewManager.dismiss();
                    mTvSex.setText(getString(R.string.personal_setting_male));
                    changeBasicInfo("sex","1");
                    break;
                case R.id.tv_popup_person_setting_secret:
                    mPickerViewManager.dismiss();
                    mTvSex.setText(getString(R.string.personal_setting_secret));
                    changeBasicInfo("sex","0");
                    break;
                case R.id.tv_popup_person_setting_female:       //女
                    mPickerViewManager.dismiss();
                    mTvSex.setText(getString(R.string.personal_setting_female));
                    changeBasicInfo("sex","2");
                    break;
            }
        }
    }

    /**
     * Both camera and storage-read permission are requested. Once granted, the photo picker screen
     * opens with request code 1; if denied, the permission manager is torn down.
     */
    private void checkPicPermission()
    {
        mPermissionManager.requestPermissions(this, "", new PermissionManager.PermissionListener() {
            @Override
            public void doAfterGrand(String... permission)
            {
                Intent pick = new Intent(PersonalSettingActivity.this,PhotoSelectActivity.class);
                startActivityForResult(pick, 1);
            }

            @Override
            public void doAfterDeniedCancel(String... permission)
            {
                mPermissionManager.destroy();
            }
        }, new String[]{Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE});

    }

    /**
     * Asks for the same two permissions as the gallery path, and once they are granted starts the
     * camera capture.
     */
    private void checkCameraPermission()
    {
        mPermissionManager.requestPermissions(this,"", new PermissionManager.PermissionListener() {
            @Override
            public void doAfterGrand(String... permission)
            {
                catchPicture();
            }

            @Override
            public void doAfterDeniedCancel(String... permission)
            {
                mPermissionManager.destroy();
            }
        }, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE});
    }
    /**
     * Results are passed to the permission manager first so it can call the grant or deny listener
     * registered in the check methods.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        mPermissionManager.handleRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Absolute path of the file the camera was told to write. onActivityResult uses it in place of
     * the returned intent, because a capture given an output target may return no data.
     */
    private String picFileFullName;

    /**
     * Starts the system camera only when external storage is mounted; otherwise it shows a toast
     * asking for an SD card.
     */
    private void catchPicture()
    {
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED))// 判断是否有SD卡
        {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Photos go to an images folder under the app's external cache directory, created if
            // missing. Each file is named with the current time in milliseconds plus ".jpg", so
            // successive shots don't overwrite each other.
            File file = new File(getExternalCacheDir() + "/images");
            if (!file.exists()) {
                file.mkdirs();
            }
            String fileName = System.currentTimeMillis() + ".jpg";
            File out = new File(file, fileName);
            picFileFullName = out.getAbsolutePath();
            if (Build.VERSION.SDK_INT >= 24) {
                Uri uri = FileProvider.getUriForFile(this, UriUtil.getUriAuthoritiesForFile(this), out);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            }else{
                Uri originalUri = Uri.fromFile(out);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, originalUri);
            }
            //照相获取图片
            startActivityForResult(intent, 1);
        }
        else
        {

            ToastyUtils.INSTANCE.showShort("请插入SD卡");
        }

    }

    private String getAppProcessName(Context context) {
        //当前应用pid
        int pid = android.os.Process.myPid();
        //任务管理类
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        //遍历所有运行中的进程
        List<ActivityManager.RunningAppProcessInfo> infos = manager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : infos) {
            if (info.pid == pid)//得到当前应用
                return info.processName;//返回进程名
        }
        return "";
    }

    /**
     * Request code 1 is shared by the camera, the photo picker and the clip screen. RESULT_OK on
     * it means a raw photo is ready to clip. Result 101 carries a picked image path to clip.
     * Result 102 carries the clipped image to upload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String snapPath = picFileFullName;
            // With no recorded camera path, the path is looked up from the returned content URI
            // through the media store's DATA column.
            if (null == snapPath) {
                if(intent != null) {
                    Uri uri = intent.getData();
                    Cursor cursor = this.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                    if (cursor != null) {
                        cursor.moveToNext();
                        snapPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        cursor.close();
                    }
                }
            }
            // Every raw photo goes through the clip screen first; its result comes back through
            // this same method.
            clipPhoto(snapPath);
        }else {
            // A result code of 1000 reloads the profile. The checks below still run, but they need
            // a non-null intent.
            if (resultCode == 1000) {
                getUserInfo();
            }
           if (intent != null){
               if (resultCode == 101) {
                   String picPath = intent.getStringExtra("pic_path");
                   //图片裁剪
                   clipPhoto(picPath);
               }else if(resultCode == 102){
                   // The clipped file is decoded, compressed to bytes and uploaded.
                   // onPhotoUploadSuccess then saves the returned URL as the header.
                   pic_uri = intent.getStringExtra("pic_uri");
                   Bitmap bitmap = BitmapFactory.decodeFile(pic_uri);
                   byte[] bytes = BitmapUtil.compressImageByte(bitmap);
                   loadPic(bytes);//上传图片到服务器
               }
           }
        }
    }

    /**
     * Inverts the base class's default for the progress style on this screen's requests.
     */
    @Override
    protected boolean hasProgressStyle() {
        return !super.hasProgressStyle();
    }

    /**
     * The presenter's upload can throw UnsupportedEncodingException; that is shown to the user as
     * the generic request-error message.
     */
    private void loadPic(byte[] bytes) {
        try {
            mPresenter.loadPic(bytes);
        } catch (UnsupportedEncodingException e) {
            showToast(getString(R.string.mow_request_error));
        }
    }

    /**
     * Sends the image path to the clip screen under the same request code 1, so its 102 result
     * lands in the upload branch of onActivityResult.
     */
    private void clipPhoto(String picPath) {
        Intent clipIntent = new Intent(this, PhotoClipActivity.class);
        clipIntent.putExtra("pic_path", picPath);
        startActivityForResult(clipIntent, 1);
    }

}
