/*
 * Drives a form that creates a new album or, when the launching intent carries an album_id, loads
 * an existing one for editing. The presenter makes every network call and reports back through
 * requestSuccess, which tells responses apart by model type. An upload response sets the cover
 * URL, a type list fills the type picker, album info fills the form, and any other model counts as
 * the save result and closes the screen. Cover and summary images come from a gallery or camera
 * flow built on RxPermissions and RxIntentHelper, and summary upload URLs are kept in a 16-slot
 * array indexed like the adapter rows. Labels arrive over the event bus, and add checks the fields
 * and sends them as one parameter map.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.addalbum;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.gson.JsonArray;
import com.squareup.otto.Subscribe;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.permission.RxPermissions;
import zennobex.com.lmsc.fuc.main.knowledge.widget.GridSpacingItemDecoration;
import zennobex.com.lmsc.fuc.main.mine.helper.DoubleUtil;
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper;
import zennobex.com.lmsc.fuc.main.mine.helper.IntentModel;
import zennobex.com.lmsc.fuc.main.mine.helper.RxIntentHelper;
import zennobex.com.lmsc.fuc.main.mine.helper.SafeSubscriber;
import zennobex.com.lmsc.fuc.main.mine.model.authentication.Block;
import zennobex.com.lmsc.fuc.main.mine.model.authentication.PhotoModel;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.label.LabelActivity;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.label.LabelModel;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.PhotoClipActivity;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.PhotoSelectActivity;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.PhotoUploadModel;
import zennobex.com.lmsc.fuc.main.mine.widget.album.Action;
import zennobex.com.lmsc.fuc.main.mine.widget.album.Album;
import zennobex.com.lmsc.fuc.main.mine.widget.album.AlbumFile;
import zennobex.com.lmsc.fuc.main.mine.widget.album.util.DisplayUtils;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.utils.DisplayUtil;
import zennobex.com.lmsc.widget.Dialog2Window;
import zennobex.com.lmsc.widget.NavigationInputItem;
import zennobex.com.lmsc.widget.NavigationItem;

/**
 * Saving relies on state built up across callbacks: mAlbumTypeId, mImageUrl and the summary slots
 * are set only by pickers and server responses, never read back from the views.
 */
public class AddAlbumFragment extends BaseFragment<AddAlbumPresenter, BaseModel> {
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.nav_title)
    NavigationInputItem mNavTitle;
    @BindView(R.id.nav_type)
    NavigationItem mNavType;
    @BindView(R.id.nav_label)
    NavigationItem mNavLabel;
    @BindView(R.id.nav_price)
    NavigationInputItem mNavPrice;
    @BindView(R.id.cb_album_is_open)
    CheckBox mCbAlbumIsOpen;
    @BindView(R.id.nav_city_partner_ratio)
    NavigationItem mNavCityPartnerRatio;
    @BindView(R.id.nav_second_level_ratio)
    NavigationItem mNavSecondLevelRatio;
    @BindView(R.id.cb_integral_is_open)
    CheckBox mCbIsOpen;
    @BindView(R.id.recyclerView_photo)
    RecyclerView mRecyclerViewPhoto;
    @BindView(R.id.rl_add_cover)
    FrameLayout mRlAddCover;
    /**
     * Turns activity launches such as the photo selector, the cropper and the camera into
     * observables that emit the returned IntentModel.
     */
    private RxIntentHelper mRxCameraHelper;
    private RxPermissions mRxPermissions;
    /**
     * 专辑标签
     */
    private ArrayList<LabelModel> mLabelModels;
    /**
     * Filled from the server's type list; picker positions index straight into it, so its order
     * must match the names built in showAlbumType.
     */
    private List<AlbumTypeList.DataEntity> mAlbumTypeList = new ArrayList<>();
    /**
     * Set by the type picker or by loaded album info; add refuses to save while it is empty.
     */
    private String mAlbumTypeId;
    /**
     * Holds the server URL of the cover, not the local file. It is set only when an upload
     * response or album info arrives, so a freshly picked cover cannot be saved until its upload
     * succeeds.
     */
    private String mImageUrl;
    /**
     * Options for both ratio pickers: "0%" through "100%" (101 entries) at first, then trimmed by
     * refactorPercent.
     */
    private ArrayList<String> mPercent = new ArrayList<>();
    private SummaryAdapter mSummaryAdapter;
    /**
     * Passed to the multi-image picker as its checked list.
     */
    private ArrayList<AlbumFile> mAlbumFiles = new ArrayList<>();
    /**
     * Uploaded summary URLs are stored by slot, and the 16 slots match the picker cap. add() skips
     * empty or null slots, so failed entries leave gaps that are never sent.
     */
    private String[] mSummaryUrls = new String[16];
    /**
     * Gate that multipleUploadDismiss waits on; subThread opens it when the pending count in
     * mUpThread reaches zero.
     */
    private Block mPicBlock = new Block();
    /**
     * Number of summary uploads from the last multi-pick that have not yet been counted down by
     * subThread.
     */
    private int mUpThread;
    /**
     * Empty in create mode; otherwise the album being edited, which is also sent as id on save.
     */
    private String mAlbumId;
    //积分抵扣说明弹窗
    private Dialog2Window mDialog2Window = null;

    /**
     * Receives the chosen labels from the bus and joins their titles with commas, so titles "A"
     * and "B" show as "A,B". A null or empty list still replaces mLabelModels but leaves the
     * displayed text unchanged. add sends this displayed text as album_tag.
     */
    @Subscribe
    public void getLabel(ArrayList<LabelModel> label) {
        mLabelModels = label;
        if (mLabelModels == null || mLabelModels.size() == 0) return;
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < mLabelModels.size(); i++) {
            str.append(mLabelModels.get(i).title);
            if (i != mLabelModels.size() - 1) {
                str.append(",");
            }
        }
        mNavLabel.setDescrpition(str.toString());
    }

    @Override
    protected int getChildView() {
        return R.layout.fragment_add_album;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mRxPermissions = new RxPermissions(mContext);
        mRxCameraHelper = new RxIntentHelper(mContext);
        mDialog2Window = new Dialog2Window(mContext);
        mDialog2Window.setMTilte("积分抵扣说明");
        //判断是否是修改专辑
        mAlbumId = getActivity().getIntent().getStringExtra("album_id");
        // A non-empty id fetches the album so that requestSuccess can fill the form.
        if (!TextUtils.isEmpty(mAlbumId)) {
            mPresenter.albumInfo(mAlbumId);
            mTvSave.setText("保存修改");
        }
        mNavTitle.getEditText().setMinWidth(DisplayUtils.dip2px(180));
        mNavTitle.setInputMaxLength(13);
        // The footer tile acts as the add button at the end of the grid. Its tap refuses once 16
        // images are present, which keeps new rows within the slot array.
        View footView = View.inflate(mContext, R.layout.adapter_activity_photo_footer, null);
        footView.findViewById(R.id.size).setVisibility(View.GONE);
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSummaryAdapter.getData().size() >= 16) {
                    showToast("最多选择16张图片");
                    return;
                }
                showTakePhoto(1);
            }
        });
        mSummaryAdapter = new SummaryAdapter(new ArrayList<PhotoModel>());
        mSummaryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter row and the URL slot are removed at the same position. Later URLs
                // shift down in the array as their rows do in the adapter.
                if (view.getId() == R.id.iv_delete) {
                    mSummaryAdapter.getData().remove(position);
                    mSummaryAdapter.notifyDataSetChanged();
                    // Deleting row 2, for example, copies slots 3..15 into 2..14 (13 entries) and
                    // blanks slot 15, which add then skips.
                    System.arraycopy(mSummaryUrls, position + 1, mSummaryUrls, position, mSummaryUrls.length - position - 1);
                    mSummaryUrls[mSummaryUrls.length - 1] = "";
                }
            }
        });
        mSummaryAdapter.setFooterView(footView);
        mRecyclerViewPhoto.setAdapter(mSummaryAdapter);
        mRecyclerViewPhoto.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerViewPhoto.addItemDecoration(new GridSpacingItemDecoration(1, DisplayUtil.dip2px(mContext, 2), false));
        mRecyclerViewPhoto.setNestedScrollingEnabled(false);
        // The type list is fetched in both modes, since the picker needs it even when editing.
        mPresenter.albumType();
        for (int i = 0; i <= 100; i++) mPercent.add(i + "%");
    }

    /**
     * Dispatches by runtime type. Any model not matched falls to the last branch, which ends the
     * activity with RESULT_OK, so a new response type from the presenter needs its own branch
     * ahead of it.
     */
    @Override
    public void requestSuccess(BaseModel data, BasePresenter.RequestMode requestCode) {
        if (data instanceof PhotoUploadModel) {
            // Storing this URL is what lets add pass its cover check.
            mImageUrl = ((PhotoUploadModel) data).getData().getFile_url();
        } else if (data instanceof AlbumTypeList) {
            mAlbumTypeList.clear();
            mAlbumTypeList.addAll(((AlbumTypeList) data).getData());
        } else if (data instanceof AlbumInfo) {
            AlbumInfo.DataEntity info = ((AlbumInfo) data).getData();
            mImageUrl = info.getCover_image();
            // 4 dp corners, applied after the center-crop so the image fills the cover view before
            // it is rounded.
            RoundedCornersTransformation roundedCornersTransformation = new RoundedCornersTransformation(mContext, DisplayUtil.dip2px(mContext, 4), 0);
            Glide.with(mContext).load(ImageUrlHelper.getRealImageUrl(mImageUrl)).asBitmap().transform(new CenterCrop(mContext), roundedCornersTransformation).into(mIvCover);
            mNavTitle.setDefaultInput(info.getTitle());
            mAlbumTypeId = info.getAlbum_class();
            mNavType.setDescrpition(info.getAlbum_class_name());
            mNavLabel.setDescrpition(info.getAlbum_tag());
            mNavPrice.setDefaultInput(DoubleUtil.getMaxTwoPoint(DoubleUtil.getDefaultZeroDouble(info.getPrice())));
            mNavCityPartnerRatio.setDescrpition(DoubleUtil.getMaxTwoPoint(DoubleUtil.getDefaultZeroDouble(info.getCity_partner_rate())) + "%");
            mNavSecondLevelRatio.setDescrpition(DoubleUtil.getMaxTwoPoint(DoubleUtil.getDefaultZeroDouble(info.getTwo_level_rate())) + "%");
            mCbAlbumIsOpen.setChecked(("1").equals(info.getPublicX()));
            mCbIsOpen.setChecked(("1").equals(info.getIs_point()));
            // Existing summary URLs fill slots 0..n-1 and the rows in the same order, which keeps
            // slot and row indices aligned for later deletes and appends.
            List<String> summary = info.getSummary();
            for (int i = 0; i < summary.size(); i++) {
                mSummaryUrls[i] = summary.get(i);
                mSummaryAdapter.getData().add(new PhotoModel(summary.get(i)));
            }
            mSummaryAdapter.notifyDataSetChanged();
            // The points explanation dialog gets its text from the album info.
            mDialog2Window.setMContentText(info.getPointtip());
        } else {
            mContext.setResult(Activity.RESULT_OK);
            mContext.finish();
        }
    }

    @Override
    protected AddAlbumPresenter getChildPresenter() {
        return new AddAlbumPresenter(this);
    }

    /**
     * Returning true opts this fragment into event-bus registration, which getLabel needs in order
     * to receive labels.
     */
    @Override
    protected boolean isRegisterBus() {
        return true;
    }

    @Override
    protected boolean hasChildProgress() {
        return true;
    }

    /**
     * Stores an uploaded summary URL in the slot given by position, which must be within 0..15 or
     * the array write throws.
     */
    public void onLoadSummary(PhotoUploadModel data, int position) {
        mSummaryUrls[position] = data.getData().getFile_url();
    }

    @OnClick({R.id.iv_cover, R.id.tv_wh, R.id.nav_type, R.id.tv_save, R.id.nav_label, R.id.nav_second_level_ratio, R.id.nav_city_partner_ratio, R.id.rl_add_cover})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cover:
            case R.id.rl_add_cover:
                showTakePhoto(0);
                break;
            case R.id.tv_wh:
                mDialog2Window.show();
                break;
            case R.id.nav_type:
                showAlbumType();
                break;
            case R.id.tv_save:
                add();
                break;
            case R.id.nav_label:
                // The chosen labels come back through getLabel over the bus, not through an
                // activity result.
                LabelActivity.start(mContext);
                break;
            case R.id.nav_city_partner_ratio:
                // Each ratio picker is limited by the other ratio so the two add up to at most
                // 100. With the second-level ratio at "40%", the city partner picker offers "0%"
                // to "60%".
                refactorPercent(mNavSecondLevelRatio.getDescrpition());
                showPercent(mNavCityPartnerRatio);
                break;
            case R.id.nav_second_level_ratio:
                refactorPercent(mNavCityPartnerRatio.getDescrpition());
                showPercent(mNavSecondLevelRatio);
                break;
        }
    }

    /**
     * Rebuilds mPercent from 0% up to 100 minus the given percentage. Text that is empty or lacks
     * a trailing "%" leaves the previous options in place. A value that is not a whole number
     * fails Integer.valueOf and also leaves them unchanged. A value above 100 makes the loop add
     * nothing, so the list is empty and showPercent then shows no picker.
     */
    private void refactorPercent(String percent) {
        if (TextUtils.isEmpty(percent) || !percent.endsWith("%")) return;
        String s = percent.substring(0, percent.length() - 1);
        LogUtils.i("s=" + s);
        try {
            int percentInt = 100 - Integer.valueOf(s);
            mPercent.clear();
            for (int i = 0; i <= percentInt; i++) mPercent.add(i + "%");
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Picker positions index mPercent, so the chosen string is written as-is into the given item,
     * "%" sign included; add strips it again before sending.
     */
    private void showPercent(final NavigationItem navPartnerRatio) {
        if (mPercent == null || mPercent.size() == 0) return;
        mContext.hideInputManager();
        OptionsPickerView build = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int position, int option2, int options3, View v) {
                navPartnerRatio.setDescrpition(mPercent.get(position));
            }
        }).build();
        build.setPicker(mPercent);
        build.show();
    }

    /**
     * Requires a title, a type and an uploaded cover URL, in that order, and shows a toast and
     * returns at the first one missing. The other fields are optional: missing label text is sent
     * as "", the ratios lose their "%" before conversion, and summary holds only the non-empty
     * slots, in slot order.
     */
    private void add() {
        String title = mNavTitle.getInputText().trim();
        if (TextUtils.isEmpty(title)) {
            showToast("请输入标题");
            return;
        }
        if (TextUtils.isEmpty(mAlbumTypeId)) {
            showToast("请选择专辑类型");
            return;
        }
        if (TextUtils.isEmpty(mImageUrl)) {
            showToast("请添加一张封面图片");
            return;
        }
        // TreeMap keeps the parameter keys in sorted order.
        Map<String, Object> params = new TreeMap<>();
        // 0 marks a new album; otherwise the edited album's id is sent.
        params.put("id", TextUtils.isEmpty(mAlbumId) ? 0 : mAlbumId);
        params.put("cover_image", mImageUrl);
        params.put("title", title);
        params.put("album_class", mAlbumTypeId);

        params.put("album_tag", mNavLabel.getDescrpition() == null ? "" : mNavLabel.getDescrpition());
        params.put("price", DoubleUtil.getDefaultZeroDouble(mNavPrice.getInputText()));
        params.put("city_partner_rate", DoubleUtil.getDefaultZeroDouble(stripPercent(mNavCityPartnerRatio.getDescrpition())));
        params.put("two_level_rate", DoubleUtil.getDefaultZeroDouble(stripPercent(mNavSecondLevelRatio.getDescrpition())));
        // public goes out as an integer, while is_point below is sent as a string.
        params.put("public", mCbAlbumIsOpen.isChecked() ? 1 : 0);
        JsonArray summary = new JsonArray();
        for (String url : mSummaryUrls) {
            if (TextUtils.isEmpty(url)) continue;
            summary.add(url);
        }
        params.put("summary", summary);
        params.put("is_point", mCbIsOpen.isChecked() ? "1" : "0");
        ((AddAlbumPresenter) mPresenter).add(params);
    }

    /**
     * Null becomes "", and "35%" becomes "35".
     */
    private String stripPercent(String percent) {
        return percent == null ? "" : percent.replace("%", "").trim();
    }

    /**
     * Does nothing until the type list has loaded. The names are built in list order, so the
     * selected position maps back to the same entry for both name and id.
     */
    private void showAlbumType() {
        if (mAlbumTypeList == null || mAlbumTypeList.size() == 0) return;
        mContext.hideInputManager();
        OptionsPickerView build = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int position, int option2, int options3, View v) {
                mNavType.setDescrpition(mAlbumTypeList.get(position).getName());
                mAlbumTypeId = mAlbumTypeList.get(position).getId();
            }
        }).build();
        ArrayList<String> albumTypeStr = new ArrayList<>();
        for (AlbumTypeList.DataEntity album : mAlbumTypeList) albumTypeStr.add(album.getName());
        build.setPicker(albumTypeStr);
        build.show();
    }

    /**
     * photoType 0 picks the cover and 1 adds summary images. The tag lookup stops a second dialog
     * from opening while one is showing. Dialog type 0 asks for storage permission and opens a
     * gallery; any other type asks for camera permission and opens the camera. Single images are
     * then cropped by PhotoClipActivity, whose "pic_uri" result is passed on.
     */
    private void showTakePhoto(final int photoType) {
        if (getActivity().getSupportFragmentManager().findFragmentByTag("photo") == null) {
            TakePhotoDialogFragment takePhotoDialogFragment = TakePhotoDialogFragment.newInstance();
            takePhotoDialogFragment.show(getActivity().getSupportFragmentManager(), "photo");
            takePhotoDialogFragment.setOnTakePhotoChildClickListener(new TakePhotoDialogFragment.OnTakePhotoChildClickListener() {
                @Override
                public void onSelectType(final int type) {
                    if (type == 0) {
                        mRxPermissions.request(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                                .flatMap(new Function<Boolean, ObservableSource<IntentModel>>() {
                                    @Override
                                    public ObservableSource<IntentModel> apply(Boolean granted) throws Exception {
                                        if (granted) {
                                            // For the cover, the selector returns "pic_path",
                                            // which the next step sends to the cropper.
                                            if (photoType == 0) {
                                                Intent intent = new Intent(mContext, PhotoSelectActivity.class);
                                                return mRxCameraHelper.request(intent);
                                            } else {
                                                // Limits the pick so the total stays at 16; with 10
                                                // images shown, at most 6 more can be chosen.
                                                int selectCount = 16 - mSummaryAdapter.getData().size();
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
                                                                // The pending count is set before the uploads start
                                                                // so subThread can count down to zero. The row count
                                                                // is read before the new rows are appended, so it is
                                                                // the index of the first new image: with 3 shown and
                                                                // 2 picked, they become rows 3 and 4.
                                                                mUpThread = result.size();
                                                                mPresenter.upLoadMultipleAnchorPic(result, mSummaryAdapter.getData().size());
                                                                for (AlbumFile file : result) mSummaryAdapter.getData().add(new PhotoModel().setPath(file.getPath()));
                                                                mSummaryAdapter.notifyDataSetChanged();
                                                            }
                                                        }).onCancel(new Action<String>() {
                                                    @Override
                                                    public void onAction(int requestCode, @NonNull String result) {
                                                    }
                                                }).start();
                                            }
                                        } else {
                                            showToast("读取权限被拒绝");
                                        }
                                        // Returning empty ends the chain for the multi-pick and
                                        // denied cases; the multi-pick handles its result in
                                        // onResult instead of going through the cropper.
                                        return Observable.empty();
                                    }
                                }).flatMap(new Function<IntentModel, ObservableSource<IntentModel>>() {
                            @Override
                            public ObservableSource<IntentModel> apply(IntentModel intentModel) throws Exception {
                                // Skips the crop when the selector returned no data.
                                if (intentModel == null || intentModel.data == null) return Observable.empty();
                                String stringExtra = intentModel.data.getStringExtra("pic_path");
                                return toClip(stringExtra);
                            }
                        }).subscribe(new SafeSubscriber<IntentModel>() {
                            @Override
                            public void onNext(IntentModel intentModel) {
                                if (intentModel == null || intentModel.data == null) return;
                                String stringExtra = intentModel.data.getStringExtra("pic_uri");
                                // Gallery results reach this point only from the cover path, since
                                // the summary path never emits, so onClip is used without checking
                                // photoType.
                                onClip(stringExtra);
                            }
                        });
                    } else {
                        mRxPermissions.request(android.Manifest.permission.CAMERA)
                                .flatMap(new Function<Boolean, ObservableSource<IntentModel>>() {
                                    @Override
                                    public ObservableSource<IntentModel> apply(Boolean granted) throws Exception {
                                        if (granted) {
                                            // Camera captures serve both the cover and a single
                                            // summary image.
                                            return mRxCameraHelper.request(RxIntentHelper.CAMERA);
                                        }
                                        return Observable.empty();
                                    }
                                }).flatMap(new Function<IntentModel, ObservableSource<IntentModel>>() {
                            @Override
                            public ObservableSource<IntentModel> apply(IntentModel intentModel) throws Exception {
                                // A missing file path ends the chain without cropping.
                                if (intentModel == null || TextUtils.isEmpty(intentModel.filePath))
                                    return Observable.empty();
                                return toClip(intentModel.filePath);
                            }
                        }).subscribe(new SafeSubscriber<IntentModel>() {
                            @Override
                            public void onNext(IntentModel intentModel) {
                                if (intentModel == null || intentModel.data == null) return;
                                String stringExtra = intentModel.data.getStringExtra("pic_uri");
                                if (photoType == 0)
                                    onClip(stringExtra);
                                else {
                                    onSummaryClip(stringExtra);
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Shows the cropped file in the cover view at once, then decodes and uploads it. mImageUrl is
     * set only when the upload response reaches requestSuccess.
     */
    private void onClip(String uri) {
        RoundedCornersTransformation roundedCornersTransformation = new RoundedCornersTransformation(mContext, DisplayUtil.dip2px(mContext, 4), 0);
        Glide.with(mContext).load(uri).asBitmap().
                transform(new CenterCrop(mContext), roundedCornersTransformation).
                into(mIvCover);
        Bitmap bitmap = BitmapFactory.decodeFile(uri);
        mPresenter.uploadPic(bitmap);
    }

    /**
     * Adds a single cropped camera image to the summary grid. The 16-image cap is enforced before
     * this point, by the footer tap.
     */
    private void onSummaryClip(String uri) {
        Bitmap bitmap = BitmapFactory.decodeFile(uri);
        // The row is added before uploading, so the last index is this image's own slot.
        mSummaryAdapter.getData().add(new PhotoModel().setPath(uri));
        mSummaryAdapter.notifyDataSetChanged();
        mPresenter.uploadSummary(bitmap, mSummaryAdapter.getData().size() - 1);
    }

    /**
     * Launches the cropper with the source path under "pic_path"; the emitted result carries the
     * cropped file under "pic_uri".
     */
    private Observable<IntentModel> toClip(String uri) {
        Intent intent = new Intent(mContext, PhotoClipActivity.class);
        intent.putExtra("pic_path", uri);
        return mRxCameraHelper.request(intent);
    }

    /**
     * Hides the progress once the multi-pick uploads are done. A background thread waits in
     * mPicBlock.block() so the UI thread is not held. The finally block dismisses the progress on
     * the UI thread whether the wait ends normally or by interruption, but only if mContext is
     * still set.
     */
    public void multipleUploadDismiss() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    mPicBlock.block();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    if (mContext != null) {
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
     * Counts down one finished upload, and the call that reaches zero opens mPicBlock. With 3
     * picked images, the third call releases the waiting thread.
     */
    public void subThread() {
        mUpThread--;
        if (mUpThread == 0) {
            mPicBlock.unBlock();
        }
    }
}
