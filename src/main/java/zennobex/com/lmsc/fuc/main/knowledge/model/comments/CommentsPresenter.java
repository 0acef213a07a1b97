/*
 * Wraps the four comment requests of the knowledge service and passes every successful result
 * straight back to the view's requestSuccess, so the activities tell responses apart by model
 * type. Only loadData takes a progress style and mode from its caller; likes, commentDetails and
 * addComment all use no progress and FIRST mode.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.comments;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class CommentsPresenter extends BaseChildPresenter {

    public CommentsPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel baseModel, BasePresenter.RequestMode requestMode) {
        // There is no filtering here; like and post results reach the view too, which is what
        // triggers the activities' delayed reloads.
        mBaseView.requestSuccess(baseModel, requestMode);
    }

    public void loadData(BasePresenter.ProgressStyle style, BasePresenter.RequestMode mode, String id, int page) {
        requestData(style, mDataManager.mKnowledgeService.album_audio_comment(id, page), mode);
    }

    public void likes(String id) {
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mKnowledgeService.likes(id), BasePresenter.RequestMode.FIRST);
    }

    public void commentDetails(String id, String audio_id) {
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mKnowledgeService.commentDetails(id, audio_id), BasePresenter.RequestMode.FIRST);
    }

    public void addComment(String audio_id, String comment, String p_id) {
        // The callers pass an empty p_id for a top-level comment, and otherwise the id of the
        // parent comment or reply.
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mKnowledgeService.addComment(audio_id, comment, p_id), BasePresenter.RequestMode.FIRST);
    }

}
