/*
 * A form for creating or editing a sound: title, album, price, two percentage ratios, a
 * points-deduction switch and a cover image. When the "audio_id" extra holds an id, the presenter
 * loads that sound and requestSuccess fills the form; otherwise the form starts empty. The album
 * comes from a dialog over the list loaded by albums(). The cover goes through permission, pick or
 * camera, clipping and upload. Each ratio comes from a percentage picker whose options are trimmed
 * so the two ratios cannot add up to more than 100%. Every server reply returns through
 * requestSuccess, which branches on the model type, and an update result closes the screen.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.addaudio;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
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

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.permission.RxPermissions;
import zennobex.com.lmsc.fuc.main.mine.helper.DoubleUtil;
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper;
import zennobex.com.lmsc.fuc.main.mine.helper.IntentModel;
import zennobex.com.lmsc.fuc.main.mine.helper.RxIntentHelper;
import zennobex.com.lmsc.fuc.main.mine.helper.SafeSubscriber;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.addalbum.AddAlbumActivity;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.addalbum.TakePhotoDialogFragment;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.myalbum.LiveAlbum;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.PhotoClipActivity;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.PhotoSelectActivity;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.PhotoUploadModel;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.utils.DisplayUtil;
import zennobex.com.lmsc.widget.Dialog2Window;
import zennobex.com.lmsc.widget.NavigationInputItem;
import zennobex.com.lmsc.widget.NavigationItem;

/**
 *  添加/修改声音
 */
public class AddAudioFragment extends BaseFragment<AddAudioPresenter,BaseModel> {
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.rl_add_cover)
    FrameLayout mRlAddCover;
    @BindView(R.id.nav_title)
    NavigationInputItem mNavTitle;
    @BindView(R.id.nav_album)
    NavigationItem mNavAlbum;
    @BindView(R.id.nav_price)
    NavigationInputItem mNavPrice;
    @BindView(R.id.nav_city_partner_ratio)
    NavigationItem mNavCityPartnerRatio;
    @BindView(R.id.nav_second_level_ratio)
    NavigationItem mNavSecondLevelRatio;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.cb_integral_is_open)
    CheckBox mCbIsOpen;

    /**
     * Options shared by both ratio pickers, "0%" to "100%" at first; refactorPercent rebuilds the
     * list before each picker opens.
     */
    private ArrayList<String> mPercent=new ArrayList<>();
    /**
     * Albums from the last LiveAlbum reply; onSelected indexes this list with the dialog's
     * position, so it must hold the albums the dialog showed.
     */
    private ArrayList<LiveAlbum.DataEntity.ListEntity> mAlbumList=new ArrayList<>();
    //上传返回的图片地址
    private String mImageUrl;
    //选择的专辑id
    private String mAlbumId;
    private RxPermissions mRxPermissions;
    /**
     * Starts activities and emits their results as IntentModel; used for album creation, photo
     * picking, the camera and clipping.
     */
    private RxIntentHelper mRxCameraHelper;
    //声音Id
    private String mAudioId;
    /**
     * Points-deduction explanation dialog; its text comes from the loaded sound's pointtip, so a
     * new sound only gets the title set here.
     */
    private Dialog2Window mDialog2Window;

    @Override
    protected AddAudioPresenter getChildPresenter() {
        return new AddAudioPresenter(this);
    }

    @Override
    protected int getChildView() {
        return R.layout.fragment_add_audio;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mRxPermissions = new RxPermissions(mContext);
        mRxCameraHelper = new RxIntentHelper(mContext);
        mAudioId = getActivity().getIntent().getStringExtra("audio_id");
        // Edit mode: the save button is relabelled and the existing sound is requested. An empty
        // or missing id means a new sound.
        if (!TextUtils.isEmpty(mAudioId)) {
            mTvSave.setText("保存修改");
            mPresenter.audioInfo(mAudioId);
        }
        for (int i=0;i<=100;i++){
            mPercent.add(i+"%");
        }
        // Albums are loaded in both modes so the album dialog has entries.
        mPresenter.albums();
        mDialog2Window = new Dialog2Window(mContext);
        mDialog2Window.setMTilte("积分抵扣说明");
    }

    /**
     * Receives every presenter reply and branches on its model class; a reply of any other type is
     * ignored.
     */
    @Override
    public void requestSuccess(BaseModel mData, BasePresenter.RequestMode mode) {
        if (mData instanceof PhotoUploadModel){
            // Setting the uploaded URL here is what lets save pass its cover check, so save
            // refuses until this reply arrives.
            mImageUrl=((PhotoUploadModel) mData).getData().getFile_url();
        }else if (mData instanceof LiveAlbum){
            // The list is replaced rather than appended to, so a reload after creating an album
            // shows each album once.
            mAlbumList.clear();
            mAlbumList.addAll(((LiveAlbum) mData).getData().getList());
        }else if (mData instanceof AudioInfo){
            AudioInfo.DataEntity data = ((AudioInfo) mData).getData();
            if(data!=null){
                mNavTitle.setDefaultInput(data.getTitle());
                mNavAlbum.setDescrpition(data.getAlbum_title());
                mAlbumId = data.getAlbum_id();
                mNavPrice.setDefaultInput(DoubleUtil.getMaxTwoPoint(DoubleUtil.getDefaultZeroDouble(data.getPrice())));
                // The rates get a "%" suffix so they read like picker choices; refactorPercent and
                // save strip it again.
                mNavCityPartnerRatio.setDescrpition(DoubleUtil.getMaxTwoPoint(DoubleUtil.getDefaultZeroDouble(data.getCity_partner_rate())) + "%");
                mNavSecondLevelRatio.setDescrpition(DoubleUtil.getMaxTwoPoint(DoubleUtil.getDefaultZeroDouble(data.getTwo_level_rate())) + "%");
                // Keeping the stored cover path lets an edit be saved without uploading a new
                // image.
                mImageUrl=data.getCover_image();

                RoundedCornersTransformation transformation=new RoundedCornersTransformation(mContext, DisplayUtil.dip2px(mContext, 4),0);
                Glide.with(mContext).load(ImageUrlHelper.getRealImageUrl(data.getCover_image()))
                        .asBitmap()
                        .transform(new CenterCrop(mContext),transformation)
                        .into(mIvCover);
                // Only the string "1" checks the box; any other value, null included, leaves it
                // unchecked.
                mCbIsOpen.setChecked("1".equals(data.getIs_point()));
                mDialog2Window.setMContentText(data.getPointtip());
            }
        }else if (mData instanceof AudioUpdateResult){
            // A successful add or update closes the host activity.
            mContext.finish();
        }
    }

    @OnClick({R.id.iv_cover, R.id.rl_add_cover, R.id.nav_album, R.id.nav_city_partner_ratio, R.id.nav_second_level_ratio, R.id.tv_save, R.id.tv_wh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cover:
            case R.id.rl_add_cover:
                showTakePhoto();
                break;
            case R.id.nav_album:
                showAlbums();
                break;
            // Before one ratio picker opens, its options are cut to what the other ratio leaves:
            // with the second-level ratio at "30%", the city-partner picker offers 0% to 70%.
            case R.id.nav_city_partner_ratio:
                refactorPercent(mNavSecondLevelRatio.getDescrpition());
                showPercent(mNavCityPartnerRatio);
                break;
            case R.id.nav_second_level_ratio:
                refactorPercent(mNavCityPartnerRatio.getDescrpition());
                showPercent(mNavSecondLevelRatio);
                break;
            case R.id.tv_save:
                save();
                break;
            case R.id.tv_wh:
                mDialog2Window.show();
                break;
        }
    }

    /**
     * Rebuilds mPercent to run from 0% up to 100 minus the given percentage. If the text is empty,
     * has no trailing "%", or is not a whole number before the "%", the list is left as it was. A
     * value above 100 empties the list, and showPercent then opens nothing.
     */
    private void refactorPercent(String s) {
        if (!TextUtils.isEmpty(s)){
            if (s.endsWith("%")){
                //去掉末尾%
                s=s.substring(0,s.length()-1);
                LogUtils.i("s="+s);
                try {
                    int per=100-Integer.valueOf(s);
                    mPercent.clear();
                    for (int i=0;i<=per;i++){
                        mPercent.add(i+"%");
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Checks the title, the album and the uploaded cover in that order, and stops with a toast at
     * the first one missing. Price and ratios are sent as entered.
     */
    private void save() {
        String title=mNavTitle.getInputText().trim();
        if (TextUtils.isEmpty(title)){
            showToast("请输入标题");
            return;
        }
        if (TextUtils.isEmpty(mAlbumId)){
            showToast("请选择所属专辑");
            return;
        }
        if (TextUtils.isEmpty(mImageUrl)){
            showToast("请添加一张封面图片");
            return;
        }
        // TreeMap keeps the keys sorted and accepts the null id of a new sound as a value.
        Map<String,Object> map=new TreeMap<>();
        //id 如果是修改音频时候传
        map.put("id",mAudioId);
        map.put("cover_image",mImageUrl);
        map.put("title",title);
        map.put("album_id",mAlbumId);
        map.put("price",mNavPrice.getInputText());
        String cityRate=mNavCityPartnerRatio.getDescrpition();
        // A ratio is sent only if one was chosen, and as a bare number: "35%" becomes "35".
        if (!TextUtils.isEmpty(cityRate)) map.put("city_partner_rate",cityRate.replace("%",""));
        String twoLevelRate=mNavSecondLevelRatio.getDescrpition();
        if (!TextUtils.isEmpty(twoLevelRate)) map.put("two_level_rate",twoLevelRate.replace("%",""));
        map.put("is_point",mCbIsOpen.isChecked()?"1":"0");
        mPresenter.add(map);
    }

    /**
     * Shows a single-column picker over the current mPercent and writes the chosen text, such as
     * "35%", into the given item. Nothing opens if the list is empty.
     */
    private void showPercent(NavigationItem navPartnerRatio) {
        if (mPercent==null||mPercent.size()==0){
            return;
        }
        mContext.hideInputManager();
        OptionsPickerView build = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                navPartnerRatio.setDescrpition(mPercent.get(options1));
            }
        }).build();
        build.setPicker(mPercent);
        build.show();
    }

    private void showAlbums() {
        // The "albums" tag check keeps a second tap from stacking another dialog while one is
        // showing.
        if(getActivity().getSupportFragmentManager().findFragmentByTag("albums")==null){
            AlbumsDialogFragment albumsDialogFragment=AlbumsDialogFragment.newInstance(mAlbumList);
            albumsDialogFragment.show(getActivity().getSupportFragmentManager(),"albums");
            albumsDialogFragment.setOnChildClickListener(new AlbumsDialogFragment.OnChildClickListener() {
                @Override
                public void onAdd() {
                    // The album is created in a separate screen; on RESULT_OK the albums are
                    // requested again, and requestSuccess replaces mAlbumList.
                    mRxCameraHelper.request(new Intent(mContext, AddAlbumActivity.class))
                            .subscribe(new SafeSubscriber<IntentModel>() {
                                @Override
                                public void onNext(IntentModel value) {
                                    if (value.resultCode==Activity.RESULT_OK){
                                        mPresenter.albums();
                                    }
                                }
                            });
                }

                @Override
                public void onSelected(int position) {
                    // The chosen album's id is recorded for save, its title is shown, and the save
                    // button is relabelled.
                    mAlbumId=mAlbumList.get(position).getId();
                    mNavAlbum.setDescrpition(mAlbumList.get(position).getTitle());
                    mTvSave.setText("存为专辑声音");



                }
            });
        }
    }

    private void showTakePhoto() {
        // The "photo" tag check prevents duplicate dialogs. Type 0 takes the gallery route and any
        // other type the camera route; both run permission, then pick or shoot, then clip, and end
        // in onClip.
        if (getActivity().getSupportFragmentManager().findFragmentByTag("photo")==null){
            TakePhotoDialogFragment childNavigationDialog = TakePhotoDialogFragment.newInstance();
            childNavigationDialog.show(getActivity().getSupportFragmentManager(), "photo");
            childNavigationDialog.setOnTakePhotoChildClickListener(new TakePhotoDialogFragment.OnTakePhotoChildClickListener() {
                @Override
                public void onSelectType(int type) {
                    if (type==0){
                        mRxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .flatMap(new Function<Boolean, ObservableSource<IntentModel>>() {
                                    @Override
                                    public ObservableSource<IntentModel> apply(Boolean aBoolean) throws Exception {
                                        if (aBoolean) {
                                            Intent intent = new Intent(mContext, PhotoSelectActivity.class);
                                            return mRxCameraHelper.request(intent);
                                        }
                                        // A denied permission yields an empty stream, so the chain
                                        // completes without launching anything.
                                        return Observable.empty();
                                    }
                                })
                                .flatMap(new Function<IntentModel, ObservableSource<IntentModel>>() {
                                    @Override
                                    public ObservableSource<IntentModel> apply(IntentModel intentModel) throws Exception {
                                        // The gallery screen returns its path as "pic_path" in the
                                        // result data; a result without data ends the chain here.
                                        if(intentModel!=null&&intentModel.data!=null){
                                            String path=intentModel.data.getStringExtra("pic_path");
                                            return toClip(path);
                                        }
                                        return Observable.empty();
                                    }
                                })
                                .subscribe(new SafeSubscriber<IntentModel>() {
                                    @Override
                                    public void onNext(IntentModel value) {
                                        if(value!=null&&value.data!=null){
                                            // The clip screen's result carries the image under
                                            // "pic_uri", which onClip both loads and decodes as a
                                            // file path.
                                            String path=value.data.getStringExtra("pic_uri");
                                            onClip(path);

                                        }
                                    }
                                });
                    }else {
                        mRxPermissions.request(Manifest.permission.CAMERA)
                                .flatMap(new Function<Boolean, ObservableSource<IntentModel>>() {
                                    @Override
                                    public ObservableSource<IntentModel> apply(Boolean aBoolean) throws Exception {
                                        if (aBoolean) {
                                            return mRxCameraHelper.request(RxIntentHelper.CAMERA);
                                        }
                                        return Observable.empty();
                                    }
                                })
                                .flatMap(new Function<IntentModel, ObservableSource<IntentModel>>() {
                                    @Override
                                    public ObservableSource<IntentModel> apply(IntentModel intentModel) throws Exception {
                                        // The camera route reads the shot's location from
                                        // IntentModel.filePath instead of result data; an empty
                                        // path stops the chain.
                                        if(intentModel!=null&&!TextUtils.isEmpty(intentModel.filePath)){
                                            return toClip(intentModel.filePath);
                                        }
                                        return Observable.empty();
                                    }
                                })
                                .subscribe(new SafeSubscriber<IntentModel>() {
                                    @Override
                                    public void onNext(IntentModel value) {
                                        if(value!=null&&value.data!=null){
                                            String path=value.data.getStringExtra("pic_uri");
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
     * The image shows in the cover view at once, but mImageUrl changes only when the upload reply
     * arrives, so until then save still sees the previous cover or none.
     */
    private void onClip(String path) {
        RoundedCornersTransformation transformation=new RoundedCornersTransformation(mContext, DisplayUtil.dip2px(mContext, 4),0);
        Glide.with(mContext).load(path)
                .asBitmap()
                .transform(new CenterCrop(mContext),transformation)
                .into(mIvCover);
        // The whole file is decoded into a bitmap, which the presenter base64-encodes for the
        // upload request.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        mPresenter.uploadPic(bitmap);
    }

    /**
     * Opens the clipping screen on the given path and returns its result as an Observable, which
     * the photo chains flatten into their next step.
     */
    private Observable<IntentModel> toClip(String path) {
        Intent intent=new Intent(mContext,PhotoClipActivity.class);
        intent.putExtra("pic_path",path);
        return mRxCameraHelper.request(intent);
    }

    @Override
    protected boolean isRegisterBus() {
        return true;
    }
}
