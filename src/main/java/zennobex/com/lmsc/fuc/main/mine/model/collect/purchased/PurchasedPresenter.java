/*
 * Requests the user's purchased albums and purchased audio pages and passes every successful
 * result to the view unchanged. Both request methods choose the VIEW progress style only for the
 * first load and NONE for refresh or load-more. They then pass the user-service call to
 * requestData with a trailing true flag.
 */
package zennobex.com.lmsc.fuc.main.mine.model.collect.purchased;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class PurchasedPresenter extends BaseChildPresenter<BaseView> {


    public PurchasedPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel baseModel, BasePresenter.RequestMode requestMode) {
        // No model type is checked here, unlike the like-list presenter, so the view has to tell
        // album and audio results apart itself.
        mBaseView.requestSuccess(baseModel, requestMode);
    }


    public void getPurchasedAlbum(BasePresenter.RequestMode mRequestMode, int page, int limit) {
        BasePresenter.ProgressStyle loadingStyle = mRequestMode == BasePresenter.RequestMode.FIRST ?
                BasePresenter.ProgressStyle.VIEW : BasePresenter.ProgressStyle.NONE;
        // The album and audio calls differ only in the third fixed argument, 21 versus 20; page
        // and limit come from the caller.
        requestData(loadingStyle, mDataManager.mUserService.getPurchasedAlbum(2, 0, 21, page, limit), mRequestMode, true);
    }

    public void getPurchasedAudio(BasePresenter.RequestMode mRequestMode, int page, int limit) {
        BasePresenter.ProgressStyle loadingStyle = mRequestMode == BasePresenter.RequestMode.FIRST ?
                BasePresenter.ProgressStyle.VIEW : BasePresenter.ProgressStyle.NONE;
        requestData(loadingStyle, mDataManager.mUserService.getPurchasedAudio(2, 0, 20, page, limit), mRequestMode, true);
    }
}
