/*
 * Presenter behind ChatSearchActivity. loadData passes the keyword and page to the knowledge
 * service's search, along with the fixed argument "chat" and an empty third argument. Each
 * successful response is handed to the view's requestSuccess unchanged, together with its request
 * mode.
 */
package zennobex.com.lmsc.fuc.main.chat.search;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class ChatSearchPresenter extends BaseChildPresenter {

    public ChatSearchPresenter(BaseView baseView) {
        super(baseView);
    }


    @Override
    protected void onChildRequestSuccess(BaseModel model, BasePresenter.RequestMode requestMode) {
        mBaseView.requestSuccess(model, requestMode);
    }

    public void loadData(BasePresenter.ProgressStyle progressStyle, BasePresenter.RequestMode requestMode, String key_word, int page) {
        // The progress style and request mode pass through to requestData, so requestSuccess can
        // tell a first load from a load-more.
        requestData(progressStyle, mDataManager.mKnowledgeService.search(key_word, "chat", "", page), requestMode);
    }

}
