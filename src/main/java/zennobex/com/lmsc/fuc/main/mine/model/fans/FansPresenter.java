/*
 * Sends the fans-list and follow-toggle requests for FansView. getData goes through the shared
 * requestData path, and its successes reach the view's requestSuccess through
 * onChildRequestSuccess. collection subscribes to its own observable and reports success through
 * onCollection or failure through an error toast.
 */
package zennobex.com.lmsc.fuc.main.mine.model.fans;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.CollectionModel;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

public class FansPresenter extends BaseChildPresenter<FansView> {

    public FansPresenter(FansView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel baseModel, BasePresenter.RequestMode requestMode) {
        mBaseView.requestSuccess(baseModel, requestMode);
    }

    /**
     * str is the owner ID from FansFragment, and mCurrentPage with mPerPage picks the page. Only a
     * FIRST request shows a progress view; refresh and load-more run without one.
     */
    public void getData(BasePresenter.RequestMode requestMode, String str, int mCurrentPage, int mPerPage) {
        BasePresenter.ProgressStyle progress = BasePresenter.ProgressStyle.NONE;

        if (requestMode == BasePresenter.RequestMode.FIRST) {
            progress = BasePresenter.ProgressStyle.VIEW;
        }
        requestData(progress, mDataManager.mUserService.getFans(1, 1, str, mCurrentPage, mPerPage), requestMode);
    }

    /**
     * 收藏
     */
    public void collection(String seller_id, final int position) {
        // Runs the request on the IO scheduler, delivers on the main thread and stops delivery
        // once the fragment is destroyed. mBaseView must be a BaseFragment for the cast to
        // succeed.
        mDataManager.mKnowledgeService
                .collection(seller_id, "1", null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((BaseFragment) mBaseView).bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Observer<CollectionModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CollectionModel model) {
                        // A null reply shows a network error toast and leaves the row unchanged.
                        if (model == null) {
                            mBaseView.showErrorToast(null, "网络异常");
                            return;
                        }
                        // Any status other than 0 shows the server's message; only status 0 flips
                        // the row.
                        if (model.getStatus() != 0) {
                            mBaseView.showErrorToast(model, model.getMessage());
                            return;
                        }
                        // position is the index captured when the dialog was confirmed, so the
                        // view updates whichever row is at that index when the reply arrives.
                        mBaseView.onCollection(position);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
