/*
 * Asks for a user's info by user id and the second id. It forwards only MineModel replies to the
 * view and ignores every other success.
 */
package zennobex.com.lmsc.fuc.main.mine.model.invitesetting;

import io.reactivex.Observable;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.fuc.main.mine.MineModel;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class InviteseSettingPresenter extends BaseChildPresenter<BaseView> {

  InviteseSettingPresenter(BaseView baseView) {
    super(baseView);
  }


  @Override
  protected void onChildRequestSuccess(BaseModel baseModel, RequestMode requestMode) {
    // Any other model type reaching this hook is dropped without reaching the view.
    if (baseModel instanceof MineModel) {
      mBaseView.requestSuccess(baseModel, requestMode);
    }
  }

  /**
   * 查询登录用户信息
   */
  void getUserInfo(String userId, String rcId) {
    // No progress display is shown, and FIRST is passed back with the reply.
    Observable user = mDataManager.mCommonService.userInfo(userId, rcId);
    requestData(ProgressStyle.NONE, user, RequestMode.FIRST);
  }


}
