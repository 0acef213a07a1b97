/*
 * Shows the current user's live-streaming profile and serves as a menu into its sub-screens. The
 * fragment asks MyLivePresenter for live info, and the presenter hands the response back through
 * requestSuccess, which fills the avatar, name, join text and the album and work counts. The
 * request is issued from initView and again in onResume, so the counts refresh when the user comes
 * back from a sub-screen. Clicks on the bound rows and navigation items go to onViewClicked, which
 * starts the matching activity.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.drafts.DraftsActivity;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.music.MusicActivity;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.myalbum.MyAlbumActivity;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.myaudio.MyAudioActivity;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.mycontrol.MyControlActivity;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.ppt.PPTActivity;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.preparelive.PrepareLiveActivity;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.widget.NavigationItem;

/**
 * @Desc: 我的直播
 */

public class MyLiveFragment extends BaseFragment<MyLivePresenter, BaseModel> {

    /**
     * The views below are injected by MyLiveFragment_ViewBinding from fragment_my_live and set
     * back to null by its unbind, so use them only while the view is bound.
     */
    @BindView(R.id.civ_mine_live_head)
    ImageView mCivMineLiveHead;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_time_join)
    TextView mTvTimeJoin;
    @BindView(R.id.tv_album_number)
    TextView mTvAlbumNumber;
    @BindView(R.id.tv_opus_number)
    TextView mTvOpusNumber;
    @BindView(R.id.rl_mine_album)
    RelativeLayout mRlMineAlbum;
    @BindView(R.id.rl_mine_opus)
    RelativeLayout mRlMineOpus;
    @BindView(R.id.rl_start_live)
    RelativeLayout mRlStartLive;
    @BindView(R.id.nav_field_control)
    NavigationItem mNavFieldControl;
    @BindView(R.id.nav_back_music)
    NavigationItem mNavBackMusic;
    @BindView(R.id.nav_ppt)
    NavigationItem mNavPpt;
    @BindView(R.id.nav_drafts)
    NavigationItem mNavDrafts;

    @Override
    protected int getChildView() {
        return R.layout.fragment_my_live;
    }

    @Override
    protected MyLivePresenter getChildPresenter() {
        // The presenter receives this fragment as its BaseView, which is how results reach
        // requestSuccess.
        return new MyLivePresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mPresenter.liveInfo();
    }

    @Override
    public void requestSuccess(BaseModel result, BasePresenter.RequestMode requestMode) {
        // The presenter forwards any BaseModel it receives, so this type check stops other result
        // types from being cast; results that are not MyLive are ignored.
        if (result instanceof MyLive) {
            MyLive.DataEntity myLiveData = ((MyLive) result).getData();
            // Without an anchor, the avatar, name and join text keep whatever they last showed,
            // but the counts below are still updated.
            if (myLiveData.getAnchor() != null) {
                // Shows updated_at verbatim followed by 加入, with no date formatting.
                mTvTimeJoin.setText(myLiveData.getAnchor().getUpdated_at() + "加入");
                mTvUserName.setText(myLiveData.getAnchor().getName());
                // The header value goes through ImageUrlHelper.getRealImageUrl before loading; the
                // default user image shows until the bitmap arrives, and the bitmap is cropped to
                // a circle.
                Glide.with(mContext).load(ImageUrlHelper.getRealImageUrl(myLiveData.getAnchor().getHeader())).asBitmap()
                        .placeholder(R.mipmap.mine_default_user).transform(new CropCircleTransformation(mContext)).into(mCivMineLiveHead);
            }
            // Counts pass through String.valueOf, so an album count of 3 shows as "3".
            mTvAlbumNumber.setText(String.valueOf(myLiveData.getAlbum()));
            mTvOpusNumber.setText(String.valueOf(myLiveData.getWork()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.liveInfo();
    }

    @OnClick({R.id.civ_mine_live_head, R.id.rl_mine_album, R.id.rl_mine_opus,R.id.rl_start_live, R.id.nav_field_control,R.id.nav_back_music,R.id.nav_ppt, R.id.nav_drafts})
    public void onViewClicked(View view) {
        // Cases are matched on the view id; the album row builds its Intent inline, while the
        // other cases call their activity's static start helper with mContext.
        switch (view.getId()) {
            case R.id.rl_mine_album:  //我的专辑
                Intent intent = new Intent(mContext, MyAlbumActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.rl_mine_opus: //我的作品
                MyAudioActivity.start(mContext);
                break;
            case R.id.rl_start_live:
                PrepareLiveActivity.start(mContext); //准备直播
                break;
            case R.id.nav_field_control:    //场控
                MyControlActivity.start(mContext);
                break;
            case R.id.nav_back_music:   //背景音乐
                MusicActivity.start(mContext);
                break;
            case R.id.nav_ppt:
                PPTActivity.start(mContext);
                break;
            case R.id.nav_drafts:
                DraftsActivity.start(mContext);
                break;
        }
    }
}
