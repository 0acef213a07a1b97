/*
 * Sends whitelist search and save requests through BaseChildPresenter.requestData. Every
 * successful response is passed back, with its request mode, to the view's requestSuccess.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.white_list.search;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

/**
 * @FileName: WhiteSearchPresenter.java
 */

public class WhiteSearchPresenter extends BaseChildPresenter {
    public WhiteSearchPresenter(BaseView mBaseView) {
        super(mBaseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel data, BasePresenter.RequestMode mode) {
        mBaseView.requestSuccess(data, mode);
    }

    public void loadData(BasePresenter.ProgressStyle mStyle, BasePresenter.RequestMode mode, String keyword, String type, String t_id, int page) {
        requestData(mStyle, mDataManager.mUserService.whiteSearch(type, t_id, keyword), mode);
    }

    /**
     * Parameters arrive as t_id then type, but the service takes type first. The save uses
     * ProgressStyle.PROGRESS and reports its result as RequestMode.FIRST.
     */
    public void whiteSave(String t_id, String type, String id) {
        requestData(BasePresenter.ProgressStyle.PROGRESS, mDataManager.mUserService.whiteSave(type, t_id, id), BasePresenter.RequestMode.FIRST);
    }
}
