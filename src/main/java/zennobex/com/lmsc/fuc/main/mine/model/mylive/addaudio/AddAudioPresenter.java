/*
 * Sends the add-sound screen's network requests: the album list, sound details, cover upload and
 * add or update, each through requestData with its own progress style. Each reply is passed
 * unchanged to the view's requestSuccess, where the fragment sorts replies by type.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.addaudio;

import android.graphics.Bitmap;

import java.util.Map;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.fuc.main.mine.helper.Base64Util;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class AddAudioPresenter extends BaseChildPresenter<BaseView> {

    public AddAudioPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel mData, BasePresenter.RequestMode mode) {
        mBaseView.requestSuccess(mData, mode);
    }

    public void albums(){
        requestData(BasePresenter.ProgressStyle.NONE,mDataManager.mUserService.
                myAlbums(1,10000),BasePresenter.RequestMode.FIRST);
    }

    public void audioInfo(String id) {
        requestData(BasePresenter.ProgressStyle.VIEW,mDataManager.mUserService.
                audioInfo(id),BasePresenter.RequestMode.FIRST);
    }

    public void uploadPic(Bitmap bitmap){
        // The bitmap is sent as a base64 data URI with a JPEG media type; the fragment reads the
        // uploaded file URL from a PhotoUploadModel reply.
        requestData(BasePresenter.ProgressStyle.PROGRESS,mDataManager.mCommonService.
                getLoadHeadPicUrl("data:image/jpg;base64,"+ Base64Util.encode(bitmap)),BasePresenter.RequestMode.FIRST);
    }

    public void add(Map<String,Object> map) {
        // One call serves both add and update; the map's "id" is null for a new sound.
        requestData(BasePresenter.ProgressStyle.PROGRESS,mDataManager.mUserService.
                audioUpdate(map),BasePresenter.RequestMode.FIRST);

    }
}
