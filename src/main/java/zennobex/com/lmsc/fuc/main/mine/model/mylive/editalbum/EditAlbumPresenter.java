/*
 * Presenter for the album editing screen, built by EditAlbumFragment with the fragment as its
 * view. It passes that view to BaseChildPresenter and overrides that class's request-success hook.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.editalbum;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class EditAlbumPresenter extends BaseChildPresenter<BaseView> {
    public EditAlbumPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel baseModel, BasePresenter.RequestMode requestMode) {

    }
}
