/*
 * Shows one album's details. Each onResume asks the presenter to load the album by the seller_uid
 * extra, and requestSuccess fills the header, the price bar and two stacked fragments (audio list
 * and summary) that a radio group switches between. requestSuccess also acts on the reply type: a
 * SpecialDetailsModel starts the album dialog check; a DialogModel either marks the album bought
 * or, while mAudioId is set, shows the pay popup or starts playback; a CollectionModel adjusts the
 * subscriber count locally. The pay popup is built once in initData, before any reply can use it,
 * and sharing reuses one lazily made ShareView.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.squareup.otto.Subscribe;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.utils.GlideUtils;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.fuc.main.knowledge.model.audioplay.AudioPlayActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.LecturerInfoActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.pay.PayActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.search.search_audio.SearchAudioActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.audio.AudioFragment;
import zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.summary.SummaryFragment;
import zennobex.com.lmsc.fuc.main.knowledge.widget.PopupView;
import zennobex.com.lmsc.fuc.main.knowledge.widget.ShareView;
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.PhotoUploadModel;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseRequestActivity;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.utils.DisplayUtil;
import zennobex.com.lmsc.wxapi.ShareEvent;

/**
 * 描述：专辑详情
 */

public class SpecialDetailsActivity extends BaseRequestActivity<SpecialDetailsPresenter, BaseModel> {

    @BindView(R.id.cover)
    ImageView mCover;
    @BindView(R.id.type)
    TextView mType;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.portrait)
    CircleImageView mPortrait;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.calssify)
    TextView mCalssify;
    @BindView(R.id.subscription_number)
    TextView mSubscription_number;
    @BindView(R.id.subscription)
    LinearLayout mSubscription;
    @BindView(R.id.share)
    LinearLayout mShare;
    @BindView(R.id.play)
    LinearLayout mPlay;
    @BindView(R.id.ll_buy)
    LinearLayout mLl_buy;
    @BindView(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.audio)
    RadioButton mAudio;
    @BindView(R.id.search)
    ImageView mSearch;
    @BindView(R.id.money)
    TextView mMoney;
    @BindView(R.id.buy)
    Button mBuy;


    private AudioFragment mAudioFragment;//音频碎片
    private SummaryFragment mSummaryFragment;//简述碎片

    /**
     * Read from the seller_uid extra and used as the album key for loading, collection, the dialog
     * check, album purchase and share reporting.
     */
    private String mSeller_uid;//专辑id
/*付费*/
    private PopupView mPopupView;
    private Button mPay_audio;
    private Button mPay_audios;
    private TextView mAudio_name;
    private LinearLayout mAudio_layout;
    private LinearLayout mAlbum_layout;
    /**
     * Non-null means a single-audio request is pending. pay_audio sends it to PayActivity, and
     * requestSuccess resets it to null after starting playback.
     */
    private String mAudioId;
    /**
     * Used together with mAudioId: the pay popup shows the price of the entry at mPosition, and
     * playback starts there.
     */
    private List<SpecialDetailsModel.DataBean.AudioBean> mLsit;
    private int mPosition;
    /**
     * Last loaded album data, null until the first successful load. The click and share handlers
     * do nothing while it is null.
     */
    private SpecialDetailsModel.DataBean mData;
    private ShareView mShareView;
    /**
     * Absolute cover address kept for sharing. requestSuccess prefixes relative paths from the
     * server with the app host.
     */
    private String mCover_image;

    @Override
    protected Object getChildView() {
        return R.layout.activity_special_details;
    }

    @Override
    protected boolean hasProgressStyle() {
        return true;
    }

    @Override
    protected SpecialDetailsPresenter getChildPresenter() {
        return new SpecialDetailsPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true, "专辑详情");
        // When the shared-preference switch reads 0, the whole buy bar is hidden, so price and
        // purchase cannot be reached from this screen.
        if (MowApplication.getDataManager().mSharedPreferenceUtil.getOnOff() == 0) {
            mLl_buy.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mSeller_uid = getIntent().getStringExtra("seller_uid");
        // After a restart the fragment manager has already re-added the fragments, so they are
        // looked up by the same tags used below instead of being added twice.
        if (savedInstanceState != null) {
            mAudioFragment = (AudioFragment) getSupportFragmentManager().findFragmentByTag("audio");
            mSummaryFragment = (SummaryFragment) getSupportFragmentManager().findFragmentByTag("summary");
        }
        // If either fragment is missing, both are recreated. The audio fragment gets the isEditor
        // extra (false by default), and the summary starts hidden so the audio tab shows first.
        if (mAudioFragment == null || mSummaryFragment == null) {
            mAudioFragment = new AudioFragment();
            Bundle b = new Bundle();
            b.putBoolean("isEditor", getIntent().getBooleanExtra("isEditor", false));
            mAudioFragment.setArguments(b);
            mSummaryFragment = new SummaryFragment();

            FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
            trans.add(R.id.fragment, mAudioFragment, "audio");
            trans.add(R.id.fragment, mSummaryFragment, "summary");
            trans.hide(mSummaryFragment);
            trans.commit();
        }

        // Built here, before onResume starts loading, so the popup fields exist when a DialogModel
        // reply uses them.
        payWindow();
    }

    @Override
    protected boolean isRegisterBus() {
        // Kept true alongside the @Subscribe method onShareEvent below.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from payment or playback refreshes the price,
        // bought state and counts.
        mPresenter.loadData(mSeller_uid);
    }

    @OnClick({R.id.subscription, R.id.share, R.id.play, R.id.user, R.id.search,R.id.buy})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.share:
                openShareView();
                break;
            case R.id.subscription:
                mPresenter.collection(mSeller_uid);
                break;
            // Plays the whole album list starting from the first entry.
            case R.id.play:
                if (mData != null) {
                    Intent intent = new Intent(this, AudioPlayActivity.class);
                    intent.putExtra("InfoActivity", (Serializable) mData.getAudio());
                    intent.putExtra("position", 0);
                    startActivity(intent);
                }
                break;
            case R.id.user:
                if(mData!=null){
                    Intent  i=new Intent(this,LecturerInfoActivity.class);
                // Passes the anchor uid, not the album id, under the seller_uid key.
                i.putExtra("seller_uid",mData.getAnchor_uid());
                startActivity(i);
            }
                break;
            case R.id.search:
                startActivity(new Intent(this, SearchAudioActivity.class));
                break;
            case R.id.buy:
                // The button text doubles as the free flag. requestSuccess writes the free label
                // when the price is null or not above zero, and in that case no payment screen
                // opens.
                if(!"免费".equals(mBuy.getText().toString())){
                    Intent intent = new Intent(this, PayActivity.class);
                    intent.putExtra("albumId", mSeller_uid);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void initListener() {
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Both fragments were added in initData. Switching hides one and shows the other
                // instead of replacing it, so each keeps its own state.
                if (checkedId == R.id.audio) {
                    FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
                    trans.hide(mSummaryFragment);
                    trans.show(mAudioFragment);
                    trans.commit();
                } else if (checkedId == R.id.summary) {
                    FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
                    trans.hide(mAudioFragment);
                    trans.show(mSummaryFragment);
                    trans.commit();
                }
            }
        });
    }

    @Override
    public void requestSuccess(BaseModel datas, BasePresenter.RequestMode mode) {
        if (datas instanceof SpecialDetailsModel) {
            // Every album load, including each resume, also starts the dialog check for the album
            // with the "album" type.
            mPresenter.dialog(mSeller_uid,"album");
            mData = ((SpecialDetailsModel) datas).getData();
            // Both fragments receive the same data object.
            mAudioFragment.setData(mSeller_uid, mData);
            mSummaryFragment.setData(mData);
            // Example: a relative cover path becomes the host address plus that path, while a
            // value starting with http is kept as it is. Only the share code reads this value.
            if (mData.getCover_image().startsWith("http")) {
                mCover_image = mData.getCover_image();
            }else {
                mCover_image = "http://www.app-host.example"+mData.getCover_image();

            }
            // The displayed cover instead goes through ImageUrlHelper on the raw value and is
            // center-cropped with 5 dp rounded corners.
            Glide.with(this)
                    .load(ImageUrlHelper.getRealImageUrl(mData.getCover_image()))
                    .asBitmap()
                    .placeholder(R.mipmap.mine_default_user)
                    .transform(new CenterCrop(SpecialDetailsActivity.this), new RoundedCornersTransformation(SpecialDetailsActivity.this, DisplayUtil.dip2px(this, 5), 0))
                    .into(mCover);
            GlideUtils.setImageUrl(SpecialDetailsActivity.this, mData.getHeader(), mPortrait);
            mTitle.setText(mData.getTitle());
            mName.setText(mData.getNickname());
            // Example: a price of "9.9" shows the type tag and 9.9. A null price or "0" hides the
            // tag, writes the free label on the buy button and 0.00 as the amount.
            if(mData.getPrice()!=null && Float.parseFloat(mData.getPrice())>0){
                mType.setVisibility(View.VISIBLE);
                mMoney.setText(mData.getPrice() + "");
            }else {
                mType.setVisibility(View.GONE);
                mBuy.setText("免费");
                mMoney.setText("0.00");
            }
            // Keeps the first 10 characters of the update time and appends the updated suffix.
            mTime.setText(mData.getUpdated_at().substring(0, 10) + "更新");
            mSubscription_number.setText(mData.getFavorite() + "");
            // A null audio count is shown as 0 in the tab label.
            mAudio.setText("音频 (" + (mData.getAudio_num() == null ? "0" : mData.getAudio_num()) + "）");
        }
        if (datas instanceof DialogModel) {
            DialogModel dialogModel = (DialogModel) datas;
            // With no pending single audio, a dialog value of 0 disables the buy button and labels
            // it as bought; any other value leaves the button unchanged.
            if(mAudioId ==null){
                if (dialogModel.getData().getDialog() == 0) {
                    mBuy.setEnabled(false);
                    mBuy.setText("已购买");
                }
            }else {
                // With a pending audio, value 1 opens the pay popup centred over the buy bar with
                // the album title, the album price and that audio's price. Any other value starts
                // playback at mPosition in mLsit and clears mAudioId, so a later reply is not
                // taken as another play request.
                if (dialogModel.getData().getDialog() == 1) {
                    mAudio_name.setText(mData.getTitle());
                    mPay_audios.setText("¥ " + mData.getPrice());
                    mPay_audio.setText("¥ " + mLsit.get(mPosition).getPrice());
                    mPopupView.showAtLocation(mLl_buy, Gravity.CENTER, 0, 0);
                } else {
                    Intent intent = new Intent(this, AudioPlayActivity.class);
                    intent.putExtra("InfoActivity", (Serializable) mLsit);
                    intent.putExtra("position", mPosition);
                    startActivity(intent);
                    mAudioId=null;
                }
            }
        }
        if (datas instanceof CollectionModel && mData != null) {
            // The subscriber count is updated locally rather than reloaded. A message containing
            // the cancel text subtracts one and any other message adds one, so 12 becomes 11 or
            // 13. The result is stored back in mData so repeated toggles build on it.
            int collection = mData.getFavorite();
            if(datas.getMessage().contains("取消")){
                collection-=1;
            }else {
                collection+=1;
            }
            mData.setFavorite(collection);
            mSubscription_number.setText(collection + "");
        }
    }

    // 构建付费弹窗：单条音频购买或整张专辑购买
    private void payWindow() {
        View contentView = View.inflate(this, R.layout.popup_pay, null);
        mAudio_layout = (LinearLayout) contentView.findViewById(R.id.audio_layout);
        mAlbum_layout = (LinearLayout) contentView.findViewById(R.id.album_layout);
        mAudio_name = (TextView) contentView.findViewById(R.id.audio_name);

        ImageView close = (ImageView) contentView.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupView.dismiss();
            }
        });

        // Buys only the pending audio, identified by mAudioId, and closes the popup.
        mPay_audio = (Button) contentView.findViewById(R.id.pay_audio);
        mPay_audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(SpecialDetailsActivity.this, PayActivity.class);
                intent.putExtra("audioId", mAudioId);
                startActivity(intent);
                mPopupView.dismiss();
            }
        });


        // Buys the whole album by mSeller_uid, the same extra the buy button sends.
        mPay_audios = (Button) contentView.findViewById(R.id.pay_audios);
        mPay_audios.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SpecialDetailsActivity.this, PayActivity.class);
                intent.putExtra("albumId", mSeller_uid);
                startActivity(intent);
                mPopupView.dismiss();
            }
        });

        mPopupView = new PopupView(this, contentView, R.id.layout);
    }


    //获取图片地址
    public void onLoadPic(PhotoUploadModel datas) {
        // Takes the uploaded file URL from the reply and opens the share panel with it as an extra
        // argument.
        String str = datas.getData().getFile_url();
        openShareView(str);
    }

    /**
     * Works like the no-argument version but uses a different share page link and passes the
     * uploaded file URL through. It returns early until album data has loaded, and the ShareView
     * is created only once.
     */
    public void openShareView(String str){
            if (mData == null)
                return;
            if (mShareView == null)
                mShareView = new ShareView(this);

            String nickname = mData.getNickname();
            String title = mData.getTitle();

                mShareView.openShareView(
                            mAlbum_layout,
                            nickname,
                            title,
                            mCover_image,
                            "http://www.app-host.example/wap/index.html#/Share?type=2&invite_uid=",
                            str
                    );


    }

    /**
     * Shares a link built from the album id, together with the nickname, the title and
     * mCover_image. It does nothing until album data has loaded.
     */
    public void openShareView() {
        if (mData == null)
            return;
        if (mShareView == null)
            mShareView = new ShareView(this);

        String nickname = mData.getNickname();
        String title = mData.getTitle();

        mShareView.openShareView(
                mAlbum_layout,
                nickname,
                title,
                mCover_image,
                "http://www.app-host.example/wap/index.html#/H5Album?id=" + mData.getId() + "&invite_uid="
        );
    }

    @Subscribe
    public void onShareEvent(ShareEvent shareEvent) {
       mPresenter.albumAudioShare(mSeller_uid);
    }
}
