/*
 * Reads downloaded albums and audios from the local audio database and deletes entries. Each chain
 * runs its query on the io scheduler and delivers results on the main thread. Every chain composes
 * the view's bindToLifecycle, so the view must be a BaseFragment, or the cast throws
 * ClassCastException, and each subscription is tied to that fragment's lifecycle. The loads drive
 * the view's loading, list, error and refresh callbacks. The deletes never touch the view; instead
 * they post a DownloadEvent on AppBus for any subscriber to react to.
 */
package zennobex.com.lmsc.fuc.main.mine.model.collect.download;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.common.bean.DownLoadAlbumInfo;
import zennobex.com.lmsc.common.bean.DownLoadAudioInfo;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.bus.AppBus;

public class DownLoadPresenter extends BaseChildPresenter<DownLoadView> {

    /**
     * The view is stored by BaseChildPresenter and used here as mBaseView.
     */
    public DownLoadPresenter(DownLoadView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel data, BasePresenter.RequestMode mode) {
        mBaseView.requestSuccess(data, mode);
    }

    /**
     * With RequestMode.FIRST the view shows a loading state and later refreshes; any other mode
     * only replaces the list.
     */
    public void getDownLoadAlbum(final BasePresenter.RequestMode requestMode) {
        mDataManager.mAudioDataBase.getDownLoadAlbums()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((BaseFragment) mBaseView).bindToLifecycle())
                .subscribe(new Observer<List<DownLoadAlbumInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Only the first load shows the loading state; other modes skip it.
                        if (requestMode == BasePresenter.RequestMode.FIRST) {
                            ((DownLoadView) mBaseView).showLoading();
                        }
                    }

                    // The recycler is reset before each emitted list is handed over, and an empty
                    // list is passed on the same way.
                    @Override
                    public void onNext(List<DownLoadAlbumInfo> value) {
                        ((DownLoadView) mBaseView).resetRecyclerAndRefresh();
                        ((DownLoadView) mBaseView).onLoadDownLoadAlbumInfo(value);
                    }

                    // Any database error ends in the view's network-error state, and onComplete is
                    // not called after it.
                    @Override
                    public void onError(Throwable e) {
                        ((DownLoadView) mBaseView).showNetError();
                    }

                    @Override
                    public void onComplete() {
                        // refreshView runs only for FIRST loads that complete without an error.
                        if (requestMode == BasePresenter.RequestMode.FIRST) {
                            ((DownLoadView) mBaseView).refreshView();
                        }
                    }
                });
    }

    /**
     * Follows the same pattern as getDownLoadAlbum, but with the audio list and
     * onLoadDownLoadAudioInfo.
     */
    public void getDownLoadAudio(final BasePresenter.RequestMode requestMode) {
        mDataManager.mAudioDataBase.getDownLoadAudios()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((BaseFragment) mBaseView).bindToLifecycle())
                .subscribe(new Observer<List<DownLoadAudioInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (requestMode == BasePresenter.RequestMode.FIRST) {
                            ((DownLoadView) mBaseView).showLoading();
                        }
                    }

                    @Override
                    public void onNext(List<DownLoadAudioInfo> value) {
                        ((DownLoadView) mBaseView).resetRecyclerAndRefresh();
                        ((DownLoadView) mBaseView).onLoadDownLoadAudioInfo(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((DownLoadView) mBaseView).showNetError();
                    }

                    @Override
                    public void onComplete() {
                        if (requestMode == BasePresenter.RequestMode.FIRST) {
                            ((DownLoadView) mBaseView).refreshView();
                        }
                    }
                });
    }

    /**
     * The Boolean result from the database is not shown in the view; it is only broadcast. Errors
     * are ignored.
     */
    public void deleteAlbum(String albumId) {
        mDataManager.mAudioDataBase.deleteAlbum(albumId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((BaseFragment) mBaseView).bindToLifecycle())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean value) {
                        // The emitted Boolean becomes DownloadEvent.deleteSuccess, so subscribers
                        // can tell whether to reload their lists.
                        AppBus.getAppBus().post(new DownloadEvent(value));
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Works like deleteAlbum, but for a single audio id.
     */
    public void deleteAudio(String audioId){
        mDataManager.mAudioDataBase.deleteAudio(audioId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((BaseFragment) mBaseView).bindToLifecycle())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean value) {
                        AppBus.getAppBus().post(new DownloadEvent(value));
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
