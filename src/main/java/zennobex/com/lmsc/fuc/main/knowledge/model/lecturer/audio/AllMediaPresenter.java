/*
 * Issues the two requests AllMediaActivity needs: the seller's audio page and the paid-item dialog
 * check. Every success goes back to the view unchanged, and requestSuccess there tells the two
 * apart by type.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.audio;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class AllMediaPresenter extends BaseChildPresenter {

    public AllMediaPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel data, BasePresenter.RequestMode type) {
        mBaseView.requestSuccess(data, type);
        
    }

    public void loadData(BasePresenter.ProgressStyle style,BasePresenter.RequestMode mode,String uid,int page) {
        requestData(style,mDataManager.mKnowledgeService.allAudioModel(uid, page),mode);
    }

    public void dialog(String audioId,String type) {
        // Runs without a progress indicator and always as RequestMode.FIRST.
        requestData(BasePresenter.ProgressStyle.NONE,mDataManager.mKnowledgeService.dialog(type, audioId),BasePresenter.RequestMode.FIRST);
    }
}
