/*
 * Sends the lecturer page's requests through the shared knowledge and common services and passes
 * each successful result straight back to the bound view. Each public method builds one service
 * call and hands it to requestData with a progress style and a request mode. onChildRequestSuccess
 * forwards the model and mode unchanged, so the view has to tell the responses apart itself.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.lecturer;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class LecturerInfoPresenter extends BaseChildPresenter<BaseView> {
    public LecturerInfoPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel model, RequestMode mode) {
        mBaseView.requestSuccess(model,mode);
    }

    public void loadData(String seller_uid, String type) {
        // Always asks for page 1 in FIRST mode with no progress indicator; type is passed through
        // to the lecturer endpoint as given.
        requestData(ProgressStyle.NONE, mDataManager.mKnowledgeService.LecturerInfo(seller_uid,  type, 1), RequestMode.FIRST);
    }

    //加载店铺商品列表
    public void loadGoodsList(ProgressStyle progressStyle,RequestMode requestMode, String uid, int page){
        // Same endpoint as loadData with the type fixed to "goods"; the caller supplies the page,
        // progress style and mode, so paging is driven by the view.
        requestData(progressStyle,mDataManager.mKnowledgeService.LecturerInfo(uid,"goods",page),requestMode);
    }


    //关注
    public void collection(final String seller_uid){
        // Only seller_uid varies; the "1" and the null third argument are fixed for every follow
        // request.
        requestData(ProgressStyle.NONE, mDataManager.mKnowledgeService.collection(seller_uid, "1", null), RequestMode.FIRST);
    }
    //私信
    public void dialog(final String seller_uid, String content){
        requestData(ProgressStyle.NONE, mDataManager.mKnowledgeService.dialog(content,seller_uid), RequestMode.FIRST);
    }

    //打赏
    public void addExcuse(final String no,final int value){
        // The middle argument is fixed at 0; only no and value come from the caller.
        requestData(ProgressStyle.NONE, mDataManager.mKnowledgeService.addExcuse(no, 0, value), RequestMode.FIRST);
    }

    /**
     * Package-private, so only classes in this package can trigger the user info request.
     */
    void getUserInfo(final String key, final String seller_uid){
        requestData(ProgressStyle.NONE, mDataManager.mCommonService.userInfo(key, seller_uid), RequestMode.FIRST);
    }
}
