/*
 * Sends the audio list's server requests: a purchase-dialog check and a rank update for one audio.
 * Each goes through requestData with no progress in FIRST mode, and every success is passed
 * unchanged to the view's requestSuccess.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.audio;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class AudioPresenter extends BaseChildPresenter {

    public AudioPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel baseModel, BasePresenter.RequestMode requestMode) {
        mBaseView.requestSuccess(baseModel, requestMode);
    }


    /**
     * 购买弹出框弹框
     */
    public void dialog(String id, String text) {
        // The service takes the text before the id, the reverse of this method's parameter order.
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mKnowledgeService.dialog(text, id), BasePresenter.RequestMode.FIRST);
    }

    /**
     * 编辑音频排序
     */
    public void sort(String audio_id, int position) {
        // position is the rank sent with the audio id. AudioFragment sends descending counts, one
        // call per audio.
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mKnowledgeService.sort(audio_id, position), BasePresenter.RequestMode.FIRST);
    }
}
