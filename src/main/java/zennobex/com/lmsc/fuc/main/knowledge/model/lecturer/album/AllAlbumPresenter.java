/*
 * Presenter for the full album list: it requests one page of a seller's albums and forwards each
 * success to the view unchanged.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.album;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class AllAlbumPresenter extends BaseChildPresenter {
    public AllAlbumPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel model, RequestMode mode) {
        mBaseView.requestSuccess(model,mode);
    }

    public void loadData(ProgressStyle progressStyle, RequestMode requestMode, String seller_uid, int page) {
        // The caller passes the page number, so paging state stays in the activity.
        requestData(progressStyle, mDataManager.mKnowledgeService.allAlbum(seller_uid, page), requestMode);
    }
}
