/*
 * Carries the two security-question requests for a view. getQuestion fetches the catalogue along
 * with any saved answers, and setQuestion turns an id-to-answer map into JSON and sends it. Both
 * requests go through requestData with a progress indicator, and each success is handed straight
 * to the view.
 */
package zennobex.com.lmsc.fuc.login_register.security;

import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.TreeMap;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

/*
密保
 */
public class SecurityPresenter extends BaseChildPresenter<BaseView> {
    public SecurityPresenter(BaseView mBaseView) {
        super(mBaseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel baseModel, BasePresenter.RequestMode requestMode) {
        // Success replies are forwarded untouched; the view tells them apart by their model type.
        mBaseView.requestSuccess(baseModel,requestMode);
    }

    public void getQuestion(){
        Observable<SecurityModel> observable = mDataManager.mUserService.question();
        requestData(BasePresenter.ProgressStyle.PROGRESS,observable,BasePresenter.RequestMode.FIRST,true);
    }

    public void setQuestion(TreeMap<String,Object> map){

        // Gson writes the TreeMap as a JSON object whose fields follow the sorted key order, such
        // as {"2":"x","5":"y"}.
        String json = new Gson().toJson(map);

        Observable<BaseModel> result = mDataManager.mUserService.setQuestion(json);
        requestData(BasePresenter.ProgressStyle.PROGRESS,result,BasePresenter.RequestMode.FIRST,true);
    }
}
