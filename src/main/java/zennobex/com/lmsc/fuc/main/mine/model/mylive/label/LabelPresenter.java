/*
 * Makes the label screen's three server calls for LabelFragment. albumTag goes through the shared
 * requestData path, and its result reaches the fragment's requestSuccess. addTag and deleteTag
 * subscribe themselves: they run on an IO thread, deliver on the main thread, and show progress
 * while they are pending. A status of 0 triggers onAddTag or onDeleteTag. Any other status, a null
 * value or no network leads to onFailed.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.label;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.fuc.main.mine.widget.LabelLayout;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

public class LabelPresenter extends BaseChildPresenter<LabelFragment> {

    public LabelPresenter(LabelFragment childView) {
        super(childView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel model, BasePresenter.RequestMode type) {
        mBaseView.requestSuccess(model,type);
    }

    public void albumTag(){
        // ProgressStyle.VIEW and RequestMode.FIRST are handed to the base requestData, and its
        // successes return through onChildRequestSuccess.
        requestData(BasePresenter.ProgressStyle.VIEW, mDataManager.mUserService.albumTagList(), BasePresenter.RequestMode.FIRST);
    }

    public void addTag(final String content, String pid, final LabelLayout labelLayout){
        // pid must be a decimal integer string, or Integer.parseInt throws NumberFormatException
        // before the network check. Nothing is sent until the subscribe call.
        Observable<AddTagResult> resultObservable = mDataManager.mUserService.addTag(content, Integer.parseInt(pid));
        // When offline, the call is never subscribed and the view shows "网络异常" at once.
        if (mBaseView.isNetConnected()){
            mBaseView.showProgress();
            resultObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(mBaseView.bindToLifecycle())
                    .subscribe(new Observer<AddTagResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(AddTagResult value) {
                            // Progress is hidden before the result is checked, so every delivered
                            // value, success or failure, clears it.
                            mBaseView.disProgress();
                            if (value == null) {
                                mBaseView.onFailed("网络异常");
                            } else {
                                // A non-zero status passes the server's own message to onFailed.
                                if (value.getStatus()!=0){//失败
                                    mBaseView.onFailed(value.getMessage());
                                }else {//成功
                                    mBaseView.onAddTag(value,content,labelLayout);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // An error only logs and hides the progress, with no onFailed message.
                            // Because onComplete does not follow an error, onRequestCompleted is
                            // skipped.
                            e.printStackTrace();
                            mBaseView.disProgress();
                        }

                        @Override
                        public void onComplete() {
                            onRequestCompleted();
                        }
                    });
        }else {
            mBaseView.onFailed("网络异常");
        }

    }

    public void deleteTag(final String id,final LabelLayout labelLayout){
        // The id is sent as given, not parsed, unlike the pid in addTag.
        Observable<BaseModel> baseModelObservable = mDataManager.mUserService.deleteTag(id);
        if (mBaseView.isNetConnected()){
            mBaseView.showProgress();
            baseModelObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(mBaseView.bindToLifecycle())
                    .subscribe(new Observer<BaseModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            mBaseView.disProgress();
                        }

                        @Override
                        public void onComplete() {
                            onRequestCompleted();
                        }

                        @Override
                        public void onNext(BaseModel value) {
                            mBaseView.disProgress();
                            if (value == null) {
                                mBaseView.onFailed("网络异常");
                            } else {
                                if (value.getStatus()!=0){//失败
                                    mBaseView.onFailed(value.getMessage());
                                }else {//成功
                                    // The entry to remove is found by the id passed in, not by
                                    // anything in the response.
                                    mBaseView.onDeleteTag(id,labelLayout);
                                }
                            }
                        }
                    });
        }else {
            mBaseView.onFailed("网络异常");
        }


    }

}
