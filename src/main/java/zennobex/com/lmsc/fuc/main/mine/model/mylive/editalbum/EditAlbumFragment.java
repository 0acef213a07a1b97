/*
 * Builds the album editing form. It binds the cover, title, type, label, price, two ratio rows,
 * the open checkbox and the save button, and creates an EditAlbumPresenter with itself as the
 * view. Clicks from seven of those views are routed into one handler by id. The BaseFragment type
 * argument types its request results as AlbumInfoModel.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.editalbum;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseFragment;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.widget.NavigationInputItem;
import zennobex.com.lmsc.widget.NavigationItem;

public class EditAlbumFragment extends BaseFragment<EditAlbumPresenter, AlbumInfoModel> {
    /**
     * These fields are package-private because EditAlbumFragment_ViewBinding, in the same package,
     * assigns them directly. They stay null until that binding runs and are set back to null when
     * it unbinds.
     */
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.rl_add_cover)
    FrameLayout mRlAddCover;
    @BindView(R.id.nav_title)
    NavigationInputItem mNavTitle;
    @BindView(R.id.nav_type)
    NavigationItem mNavType;
    @BindView(R.id.nav_label)
    NavigationItem mNavLabel;
    @BindView(R.id.nav_price)
    NavigationInputItem mNavPrice;
    @BindView(R.id.nav_city_partner_ratio)
    NavigationItem mNavCityPartnerRatio;
    @BindView(R.id.nav_second_level_ratio)
    NavigationItem mNavSecondLevelRatio;
    @BindView(R.id.cb_album_is_open)
    CheckBox mCbAlbumIsOpen;
    @BindView(R.id.tv_save)
    TextView mTvSave;

    @Override
    protected EditAlbumPresenter getChildPresenter() {
        // The fragment is a BaseView through its base class, so it can be handed to the presenter
        // as its view.
        return new EditAlbumPresenter(this);
    }

    @Override
    protected int getChildView() {
        return R.layout.fragment_edit_album;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    public void requestSuccess(AlbumInfoModel baseModel, BasePresenter.RequestMode requestMode) {

    }


    @OnClick({R.id.iv_cover, R.id.rl_add_cover, R.id.nav_type, R.id.nav_label, R.id.nav_city_partner_ratio, R.id.nav_second_level_ratio, R.id.tv_save})
    public void onViewClicked(View view) {
        // The binding forwards the tapped view itself, so its id matches one of the seven ids in
        // the annotation. The title, the price and the open checkbox are never routed here.
        switch (view.getId()) {
            case R.id.iv_cover:
                break;
            case R.id.rl_add_cover:
                break;
            case R.id.nav_type:
                break;
            case R.id.nav_label:
                break;
            case R.id.nav_city_partner_ratio:
                break;
            case R.id.nav_second_level_ratio:
                break;
            case R.id.tv_save:
                break;
        }
    }
}
