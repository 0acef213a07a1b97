/*
 * Sends the fragment's network requests. search calls the activity service directly and passes the
 * keyword back with the result or error, so the fragment can ignore replies for older text. Add
 * and delete go through requestData with a progress indicator. Their success reaches the
 * fragment's requestSuccess through onChildRequestSuccess.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.add_control;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

public class AddControlPresenter extends BaseChildPresenter<AddControlFragment> {

    public AddControlPresenter(AddControlFragment view) {
        super(view);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel data, BasePresenter.RequestMode requestMode) {
        // Forwards every successful requestData call, both add and delete, to the fragment, which
        // tells them apart by the model type.
        mBaseView.requestSuccess(data, requestMode);
    }

    /**
     * Runs the request on the io scheduler and delivers it on the main thread. It is bound to the
     * fragment's DESTROY event, which needs mBaseView to be a BaseFragment for the cast to
     * succeed.
     */
    public void search(final String keyword) {
        mDataManager.mActivityService.search(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((BaseFragment) mBaseView).bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Observer<ControlSearchResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ControlSearchResult controlSearchResult) {
                        // The keyword captured at call time lets the fragment compare it with the
                        // box text.
                        mBaseView.onSearchResult(controlSearchResult, keyword);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error also reports the keyword, so the fragment clears the list only
                        // for the text still shown.
                        mBaseView.onSearchFailed(keyword);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void deleteControl(String controlId) {
        // RequestMode.FIRST with PROGRESS style; the result comes back through
        // onChildRequestSuccess.
        requestData(BasePresenter.ProgressStyle.PROGRESS, mDataManager.mUserService.deleteControl(controlId), BasePresenter.RequestMode.FIRST);
    }

    public void addControl(String control_id) {
        // Same request path as deleteControl, with the user service's add call.
        requestData(BasePresenter.ProgressStyle.PROGRESS, mDataManager.mUserService.addControl(control_id), BasePresenter.RequestMode.FIRST);
    }
}
