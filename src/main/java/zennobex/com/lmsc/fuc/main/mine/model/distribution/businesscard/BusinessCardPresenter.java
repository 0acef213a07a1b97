/*
 * Loads the current user's profile for a business card view through the inherited requestData.
 * Only MineModel results are forwarded to the view. It uses the same userInfo call as
 * DistributionPresenter, but with ProgressStyle.NONE.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.businesscard;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.fuc.main.mine.MineModel;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

/**
 * 名片
 */

public class BusinessCardPresenter extends BaseChildPresenter<BaseView> {

    BusinessCardPresenter(final BaseView view){
        super(view);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel model, BasePresenter.RequestMode requestMode) {
        // Responses of other types never reach the view.
        if (model instanceof MineModel) {
            mBaseView.requestSuccess(model, requestMode);
        }
    }

    /**
     * 获取个人信息
     * @param user_id
     * @param sign
     */
    void getUserInfo(String user_id, String sign) {
        // Runs in FIRST mode with the caller's stored id and sign.
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mCommonService.userInfo(user_id, sign), BasePresenter.RequestMode.FIRST);
    }
}
