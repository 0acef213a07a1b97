/*
 * Presenter for the personal-info screen. Each request method starts a call on the common service
 * through requestData. onChildRequestSuccess then sends each returned model to the matching
 * MineView callback, chosen by the model's runtime type. User-info results are also saved to
 * shared preferences before the view sees them. A model of any other type is not passed to the
 * view by this method.
 */
package zennobex.com.lmsc.fuc.main.mine;

import java.io.UnsupportedEncodingException;

import org.apache.commons.codec.binary.Base64;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.HeaderChangeModel;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.PhotoUploadModel;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.manager.RequestParamsManager;

public class MinePresenter extends BaseChildPresenter<MineView> {

    public MinePresenter(MineView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel baseModel, RequestMode requestMode) {
        if(baseModel instanceof MineModel) {
            // The user info is saved before the view is told, so anything the view reads from
            // shared preferences in its callback is already current.
            mDataManager.mSharedPreferenceUtil.setCurrentUserInfo((MineModel) baseModel);
            mBaseView.requestSuccess((MineModel) baseModel, requestMode);
        }
        else if(baseModel instanceof PhotoUploadModel) {
            mBaseView.onPhotoUploadSuccess((PhotoUploadModel) baseModel);
        }
        else if(baseModel instanceof HeaderChangeModel) {
            mBaseView.onHeaderChangeSuccess((HeaderChangeModel) baseModel);
        }
    }


    /**
     * 获取个人信息
     * @param userId
     * @param token
     */
    void getUserInfo(String userId, String token){
        // ProgressStyle.NONE runs this load without a progress indicator. The MineModel it returns
        // comes back through onChildRequestSuccess.
        requestData(BaseChildPresenter.ProgressStyle.NONE,
                mDataManager.mCommonService.userInfo(userId,token),
                BaseChildPresenter.RequestMode.FIRST);
    }


    void loadPic(byte[] bytes) throws UnsupportedEncodingException {

        // commons-codec encodeBase64 gives unchunked output with no line breaks. Building a String
        // from it with the "UTF-8" charset name can throw the checked
        // UnsupportedEncodingException, which is why this method declares it. The result is always
        // labelled as a PNG data URI, whatever format the bytes are in.
        byte[] base64photo = Base64.encodeBase64(bytes);
        requestData(ProgressStyle.PROGRESS,
                mDataManager.mCommonService.getLoadHeadPicUrl("data:image/png;base64," + new String(base64photo, "UTF-8")),
                RequestMode.FIRST);
    }

    void commitChangeBgInfo(String str,String autograph){
        // The two arguments are turned into the request's parameter map by RequestParamsManager. A
        // success with a HeaderChangeModel reaches the view through onHeaderChangeSuccess.
        java.util.Map<String, Object> mUploadToken = new RequestParamsManager().getChangeBasicInfo(str,autograph);
        requestData(ProgressStyle.PROGRESS,
                mDataManager.mCommonService.getCommitHeaderInfoUrl(mUploadToken),
                RequestMode.FIRST);
    }

    void getIsShowLayout(){
        requestData(ProgressStyle.NONE,
                mDataManager.mCommonService.getIsShowLayout(),
                RequestMode.FIRST);
    }
}
