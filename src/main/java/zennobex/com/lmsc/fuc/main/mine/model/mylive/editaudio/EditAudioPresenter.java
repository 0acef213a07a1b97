/*
 * Presenter for the audio editing screen. The constructor hands the given view to
 * BaseChildPresenter, and the class overrides that base class's request-success hook, which takes
 * BaseModel results.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.editaudio;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class EditAudioPresenter extends BaseChildPresenter<BaseView> {
    public EditAudioPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel baseModel, BasePresenter.RequestMode requestMode) {

    }
}
