/*
 * Presenter for editing an anchor's profile: it loads the current info, uploads images, publishes
 * a video and submits the edited fields. Most calls go through the inherited requestData, and
 * their results reach the fragment's requestSuccess through onChildRequestSuccess. The single and
 * multiple anchor-picture uploads subscribe themselves and hand successful results to
 * onLoadAnchorPic. Every image is sent as base64 text behind a JPEG data-URI prefix, and the three
 * image kinds go to three different upload endpoints. readyUpload requests a cloud signing result,
 * and uploadFile takes a signature string that goes into the video publish parameters.
 */
package zennobex.com.lmsc.fuc.main.mine.model.authentication.modify;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.ugcupload.demo.videoupload.TXUGCPublish;
import com.tencent.ugcupload.demo.videoupload.TXUGCPublishTypeDef;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.fuc.main.mine.helper.Base64Util;
import zennobex.com.lmsc.fuc.main.mine.model.authentication.AnchorPicModel;
import zennobex.com.lmsc.fuc.main.mine.widget.album.AlbumFile;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.utils.BitmapUtil;

/**
 * 主播信息修改 Presenter
 */

public class AuthenticationModifyPresenter extends BaseChildPresenter<AuthenticationModifyFragment> {

  /**
   * Created on the first video upload and reused afterwards, so its progress and completion
   * listener is registered only once.
   */
  private TXUGCPublish mVideoPublish;

  public AuthenticationModifyPresenter(AuthenticationModifyFragment baseView) {
    super(baseView);
  }

  /**
   * Every requestData result is passed to the fragment whatever its request mode, so the fragment
   * must tell the responses apart itself.
   */
  @Override protected void onChildRequestSuccess(BaseModel model, RequestMode requestMode) {
    mBaseView.requestSuccess(model, requestMode);
  }

  /**
   * 获取主播信息
   */
  public void anchor() {
    requestData(ProgressStyle.VIEW, mDataManager.mUserService.anchor(), RequestMode.FIRST);
  }

  /**
   * 上传基本信息图片
   */
  public void upLoadAnchorPic(final Bitmap bitmap) {
    Observable<AnchorPicModel> observable =
        mDataManager.mCommonService.base64Upload1("data:image/jpg;base64," + Base64Util.encode(bitmap));

    // When offline, the call only shows an error toast: no progress indicator and no request.
    if (mBaseView.isNetConnected()) {
      mBaseView.showProgress();
      observable.subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .compose(mBaseView.<AnchorPicModel>bindUntilEvent(FragmentEvent.DESTROY))
          .subscribe(new Observer<AnchorPicModel>() {
            @Override public void onSubscribe(Disposable d) {

            }

            // Progress is dismissed first; a null model or a nonzero status shows an error, and
            // only status 0 counts as success.
            @Override public void onNext(AnchorPicModel model) {
              mBaseView.disProgress();
              if (model == null) {
                mBaseView.showErrorToast(null, "网络异常");
              } else if (model.getStatus() != 0) {
                mBaseView.showErrorToast(null, model.getMessage());
              } else {
                mBaseView.onLoadAnchorPic(model);
              }
            }

            // An error only hides progress; onRequestCompleted runs only from onComplete, after a
            // successful stream.
            @Override public void onError(Throwable e) {
              e.printStackTrace();
              mBaseView.disProgress();
            }

            @Override public void onComplete() {
              onRequestCompleted();
            }
          });
    } else {
      mBaseView.showErrorToast(null, "网络异常");
    }
  }

  /**
   * 身份证正反面认证
   */
  public void upLoadCardPic(Bitmap bitmap) {
    requestData(ProgressStyle.PROGRESS,
        mDataManager.mCommonService.base64Upload2("data:image/jpg;base64," + Base64Util.encode(bitmap)),
        RequestMode.FIRST);
  }

  /**
   * 上传个人主页视频
   */
  public void uploadFile(String videoPath, String signature) {
    beginUpload(videoPath, signature);
  }

  /**
   * 开始上传
   */
  private void beginUpload(String videoPath, String signurl) {
    // The publisher is keyed with the user id read from shared preferences.
    if (mVideoPublish == null) {
      mVideoPublish = new TXUGCPublish(MowApplication.getApplication(),
          mDataManager.mSharedPreferenceUtil.getUserId());
      mVideoPublish.setListener(new TXUGCPublishTypeDef.ITXVideoPublishListener() {
        @Override
        public void onPublishProgress(long uploadBytes, long totalBytes) {
          // Integer percentage: for example 512 of 2048 bytes gives 51200 / 2048 = 25.
          mBaseView.onPublishProgress((int) (uploadBytes * 100 / totalBytes));
        }

        @Override
        public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
          mBaseView.onPublishComplete(result);
        }
      });
    }

    // A new parameter object is built for every upload, while the publisher itself is shared.
    TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
    param.signature = signurl;
    param.videoPath = videoPath;

    mVideoPublish.publishVideo(param);
  }

  /**
   * 上传视频准备
   */
  public void readyUpload() {
    requestData(ProgressStyle.PROGRESS, mDataManager.mCommonService.txCloudSign(),
        RequestMode.FIRST);
  }

  /**
   * 上传视频封面
   */
  public void upLoadVideoCover(String coverPath) {
    final Bitmap bitmap = BitmapFactory.decodeFile(coverPath);

    requestData(ProgressStyle.NONE,
        mDataManager.mCommonService.base64Upload3("data:image/jpg;base64," + Base64Util.encode(bitmap)),
        RequestMode.FIRST);
  }

  /**
   * 上传多个图片
   */
  public void upLoadMultipleAnchorPic(ArrayList<AlbumFile> photoList) {
    if (mBaseView.isNetConnected()) {
      mBaseView.showProgress();
      // Each photo gets its own independent chain, so the uploads run in parallel and their
      // results can arrive in any order.
      for (AlbumFile file : photoList) {
        final String path = file.getPath();
        Observable.just(path)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map(new Function<String, Bitmap>() {
              // Loading and scaling the image happens on an io thread, off the main thread.
              @Override public Bitmap apply(String s) throws Exception {
                return BitmapUtil.getimage(path, 300, 300);
              }
            })
            .flatMap(new Function<Bitmap, ObservableSource<AnchorPicModel>>() {
              @Override public ObservableSource<AnchorPicModel> apply(Bitmap bitmap)
                  throws Exception {
                return mDataManager.mCommonService.base64Upload1("data:image/jpg;base64," + Base64Util.encode(bitmap));
              }
            }).observeOn(AndroidSchedulers.mainThread())
            .compose(mBaseView.<AnchorPicModel>bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(new Observer<AnchorPicModel>() {
              @Override public void onSubscribe(Disposable d) {

              }

              @Override public void onNext(AnchorPicModel model) {
                // subThread is called once for each photo, on either a result or an error.
                mBaseView.subThread();
                if (model == null) {
                  mBaseView.showErrorToast(null, "网络异常");
                } else if (model.getStatus() != 0) {
                  mBaseView.showErrorToast(null, model.getMessage());
                } else {
                  mBaseView.onLoadAnchorPic(model);
                }
              }

              @Override public void onError(Throwable e) {
                e.printStackTrace();
                mBaseView.subThread();
              }

              @Override public void onComplete() {

              }
            });
      }
      // This runs as soon as the loop has subscribed every chain, before any of the asynchronous
      // uploads has finished.
      mBaseView.multipleUploadDismiss();
    } else {
      mBaseView.showErrorToast(null, "网络异常");
    }
  }

  /**
   * 修改主播信息
   */
  public void update(Map<String, Object> map) {
    // The field map is sent as given, with the progress dialog shown.
    requestData(ProgressStyle.PROGRESS, mDataManager.mUserService.anchorUpdate(map),
        RequestMode.FIRST);
  }
}
