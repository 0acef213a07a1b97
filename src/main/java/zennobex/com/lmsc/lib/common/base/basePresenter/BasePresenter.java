package zennobex.com.lmsc.lib.common.base.basePresenter;

import android.util.Log;

import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

/**
 * Runs a request for its view: shows the chosen progress, subscribes off the main thread bound to
 * the view's lifecycle, and hands a status-0 reply to onChildRequestSuccess; other replies and
 * failures go to the view's error calls.
 */
public abstract class BasePresenter<V extends BaseView> {

    /** How a request shows that it is running. */
    public enum ProgressStyle {
        NONE,
        PROGRESS,
        VIEW
    }

    /** Why a request is made: first load, pull-to-refresh or next page. */
    public enum RequestMode {
        FIRST,
        REFRESH,
        LOADMORE
    }

    protected V mBaseView;

    public BasePresenter(V baseView) {
        this.mBaseView = baseView;
    }

    protected abstract void onChildRequestSuccess(BaseModel model, RequestMode requestMode);

    protected void requestData(ProgressStyle style, Observable<? extends BaseModel> observable, RequestMode mode) {
        requestData(style, true, true, observable, mode);
    }

    /**
     * isDismiss false keeps the progress (dialog or loading view) up after a success.
     */
    protected void requestData(ProgressStyle style, Observable<? extends BaseModel> observable, RequestMode mode, boolean isDismiss) {
        requestData(style, true, isDismiss, observable, mode);
    }

    /**
     * isShow false starts no progress (one shown by an earlier request stays up); isDismiss false
     * leaves it up after a success. Failures always take it down.
     */
    @SuppressWarnings("unchecked")
    protected void requestData(final ProgressStyle style, boolean isShow, final boolean isDismiss,
                               Observable<? extends BaseModel> observable, final RequestMode mode) {
        // Progress is shown before the network check; the no-network path below relies on
        // onRequestError to take it down.
        beforeRequest(style, isShow);
        // With no network, the observable is never subscribed.
        if (!mBaseView.isNetConnected()) {
            onRequestError(style, mode, false);
            return;
        }
        // The work runs on the io scheduler and results arrive on the main thread, so every view
        // call in the observer runs on the main thread.
        Observable<BaseModel> o = ((Observable<BaseModel>) observable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // Only a view that is a LifecycleProvider gets its stream cut at the matching lifecycle
        // event. Other views keep receiving results after they are gone.
        if (mBaseView instanceof LifecycleProvider) {
            o = o.compose(((LifecycleProvider) mBaseView).<BaseModel>bindToLifecycle());
        }
        o.subscribe(new Observer<BaseModel>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseModel model) {
                // This runs for every reply, whether or not the status is 0.
                mBaseView.resetRecyclerAndRefresh();
                if (model.getStatus() == 0) {
                    dismissProgressSuccess(isDismiss, mode, style);
                    onChildRequestSuccess(model, mode);
                } else {
                    // After tokenOut, the normal error handling still runs.
                    if (model.getStatus() == -1) mBaseView.tokenOut();
                    dismissProgressError(model, mode, style);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The empty-string prefix keeps a null message from breaking the log call; it logs
                // "null".
                Log.e("BasePresenter", "" + e.getMessage());
                onRequestError(style, mode, true);
            }

            @Override
            public void onComplete() {
                // This is not called after onError. Because bindToLifecycle ends the stream by
                // completing it, this can also run when no reply ever arrived.
                onRequestCompleted();
            }
        });
    }

    /**
     * When isShow is false, nothing is shown and any progress from an earlier request stays up.
     */
    protected void beforeRequest(ProgressStyle style, boolean isShow) {
        if (!isShow) return;
        if (style == ProgressStyle.PROGRESS) mBaseView.showProgress();
        else if (style == ProgressStyle.VIEW) mBaseView.showLoading();
    }

    protected void dismissProgressSuccess(boolean isDismiss, RequestMode mode, ProgressStyle style) {
        if (!isDismiss) return;
        // For the VIEW style, success calls refreshView to bring the content back.
        if (style == ProgressStyle.PROGRESS) mBaseView.disProgress();
        else if (style == ProgressStyle.VIEW) mBaseView.refreshView();
    }

    /**
     * A reply with a non-zero status: the progress goes, a failed page load is reported to the
     * list, and the server's message is shown.
     */
    protected void dismissProgressError(BaseModel model, RequestMode mode, ProgressStyle style) {
        if (style == ProgressStyle.PROGRESS) mBaseView.disProgress();
        else if (style == ProgressStyle.VIEW) mBaseView.refreshView();
        // Only a page load tells the list that loading failed.
        if (mode == RequestMode.LOADMORE) mBaseView.showLoadMoreError();
        mBaseView.showErrorToast(model, model == null ? null : model.getMessage());
        customRequestError();
    }

    /**
     * isRequested false: no network, nothing was sent; true: the request failed on the way.
     * A first load with a loading view shows the network-error view, anything else a toast.
     */
    protected void onRequestError(ProgressStyle style, RequestMode mode, boolean isRequested) {
        // onNext did not run on this path, so the list and refresh locks are released here.
        mBaseView.resetRecyclerAndRefresh();
        if (style == ProgressStyle.PROGRESS) mBaseView.disProgress();
        if (mode == RequestMode.LOADMORE) mBaseView.showLoadMoreError();
        // Every VIEW-style request shows the network-error view, whatever its mode. The NONE and
        // PROGRESS styles get a toast with no model or message.
        if (style == ProgressStyle.VIEW) mBaseView.showNetError();
        else mBaseView.showErrorToast(null, null);
        customRequestError();
    }

    /** Called after every request that failed or was refused, for subclasses to add to. */
    protected void customRequestError() {
    }

    /** Called when a request's stream has finished normally. */
    protected void onRequestCompleted() {
    }
}
