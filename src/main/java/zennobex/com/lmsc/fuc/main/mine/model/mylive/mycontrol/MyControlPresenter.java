/*
 * Links MyControlFragment to the user service for listing and deleting controls. loadData goes
 * through the base requestData, and its successful responses are forwarded by
 * onChildRequestSuccess to the fragment's requestSuccess. delete instead subscribes on its own. It
 * manages the progress indicator and error toasts itself, and on success calls onDeleteControl so
 * the row is removed locally without a reload.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.mycontrol;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

public class MyControlPresenter extends BaseChildPresenter<MyControlFragment> {


    public MyControlPresenter(MyControlFragment baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel model, BasePresenter.RequestMode requestMode) {
        mBaseView.requestSuccess(model,requestMode);
    }

    public void loadData(BasePresenter.RequestMode requestMode, int page, int perPage){
        // Only a FIRST request shows the view-style progress; refresh and load-more requests show
        // none, since the list has its own indicators.
        requestData(requestMode== BasePresenter.RequestMode.FIRST? BasePresenter.ProgressStyle.VIEW: BasePresenter.ProgressStyle.NONE,mDataManager.mUserService.myControl(page,perPage),requestMode);
    }
    //删除场控
    public void deleteControl(String control_id){
        // Sends the delete through requestData in REFRESH mode, so any success result arrives at
        // requestSuccess like a list response.
        requestData(BasePresenter.ProgressStyle.PROGRESS,mDataManager.mUserService.deleteControl(control_id), RequestMode.REFRESH);
    }

    public void delete(String control_id){
        // When offline, only a network-error toast is shown and no request is made.
        if(mBaseView.isNetConnected()){
            mBaseView.showProgress();
            // The request runs on the io scheduler and its result is observed on the main thread.
            // It is bound to the fragment's DESTROY event, so callbacks stop once the fragment is
            // destroyed. The cast requires the view to be a BaseFragment.
            mDataManager.mUserService.deleteControl(control_id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(((BaseFragment)mBaseView).bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new Observer<BaseModel>() {


                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BaseModel model) {
                    mBaseView.disProgress();
                    // A null model means a network error. A non-zero status shows the server's
                    // message. Only status 0 removes the row.
                    if(model==null){
                        mBaseView.showErrorToast(null,"网络异常");
                    }else if(model.getStatus()!=0){
                       mBaseView.showErrorToast(null,model.getMessage());
                    }else{
                      mBaseView.onDeleteControl(control_id);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // On error the progress indicator is hidden, but no toast is shown.
                    e.printStackTrace();
                    mBaseView.disProgress();

                }

                @Override
                public void onComplete() {
                    // Completion is handed to the base presenter's onRequestCompleted, the same as
                    // for requests made through requestData.
                    onRequestCompleted();
                }
            });
        }else{
            mBaseView.showErrorToast(null,"网络异常");
        }
    }



}
