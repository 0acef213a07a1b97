/*
 * Used by both chat fragments. loadData requests profiles for a comma-separated ID list through
 * the knowledge service, with no progress indicator. Each successful reply is passed unchanged to
 * the view's requestSuccess.
 */
package zennobex.com.lmsc.fuc.main.chat.chatlist;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class ChatListPresenter extends BaseChildPresenter {

    public ChatListPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel model, BasePresenter.RequestMode mode) {
        mBaseView.requestSuccess(model, mode);
    }

    public void loadData(String ids) {
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mKnowledgeService.userInfoLIst(ids), BasePresenter.RequestMode.FIRST);
    }
}
