/*
 * Supplies the audio editing layout that EditAudioActivity shows in its container.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.editaudio;

import android.os.Bundle;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

/**
 * BaseFragment is used without type arguments, so the overridden requestSuccess takes a plain
 * BaseModel, not a specific model type as in EditAlbumFragment.
 */
public class EditAudioFragment extends BaseFragment {
    @Override
    protected int getChildView() {
        return R.layout.fragment_edit_audio;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    public void requestSuccess(BaseModel baseModel, BasePresenter.RequestMode requestMode) {

    }
}
