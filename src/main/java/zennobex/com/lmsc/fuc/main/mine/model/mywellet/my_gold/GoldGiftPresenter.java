/*
 * Loads a page of gift records of a given gift type through the user service and hands every
 * successful response straight to the attached view. Only a FIRST request shows a progress view;
 * refresh and load-more requests run silently.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.my_gold;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class GoldGiftPresenter extends BaseChildPresenter<BaseView> {
    public GoldGiftPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel model, BasePresenter.RequestMode mode) {
        // No filtering happens here, so the view must check the model type and the mode itself.
        mBaseView.requestSuccess(model, mode);
    }

    public void goldGift(String gift_type, BasePresenter.RequestMode mode, int page, int perPage){
        requestData(mode == BasePresenter.RequestMode.FIRST ? BasePresenter.ProgressStyle.VIEW : BasePresenter.ProgressStyle.NONE,
                mDataManager.mUserService.goldGift(gift_type, page, perPage),
                mode);
    }
}
