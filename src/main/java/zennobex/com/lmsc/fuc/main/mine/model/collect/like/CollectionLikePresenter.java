/*
 * Fetches the liked-items list for the view and forwards only CollectLikeModel results to it.
 * requestLikeList builds the like-list call from the common service and hands it to the base
 * requestData with the progress style and request mode.
 */
package zennobex.com.lmsc.fuc.main.mine.model.collect.like;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

/**
 * 喜欢的列表presenter
 */

public class CollectionLikePresenter extends BaseChildPresenter<BaseView> {


    public CollectionLikePresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel baseModel, BasePresenter.RequestMode requestMode) {
        // Results of any other model type are ignored, so the view only ever receives a
        // CollectLikeModel.
        if (baseModel instanceof CollectLikeModel) {
            mBaseView.requestSuccess(baseModel, requestMode);
        }
    }



    /**
     * 获取喜欢的列表
     *
     * @param mLoadingStyle 加载样式
     * @param mRequestMode  请求模式
     * @param pageValue     收藏值
     * @param limitValue    每页显示条数
     */
    void requestLikeList(BasePresenter.ProgressStyle mLoadingStyle, BasePresenter.RequestMode mRequestMode, int pageValue, int limitValue) {
        requestData(mLoadingStyle, mDataManager.mCommonService.getLikeListUrl(pageValue, limitValue), mRequestMode);
    }

}
