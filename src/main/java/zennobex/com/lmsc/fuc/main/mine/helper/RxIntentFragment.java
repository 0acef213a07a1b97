/*
 * Headless fragment that turns activity results into one-shot RxJava events. Callers register a
 * PublishSubject under a request code, then launch an Intent through one of the start methods.
 * onActivityResult routes the result by its code to the matching subject, which receives a single
 * IntentModel and then completes. A camera launch stores the target file path in a field so that
 * the camera result can carry it. A cancelled result clears every registered subject.
 */
package zennobex.com.lmsc.fuc.main.mine.helper;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

public class RxIntentFragment extends Fragment {
  public static final int CAMERA_REQUEST_CODE = 11;
  public static final int ALBUM_REQUEST_CODE  = 22;
  public static final int VIDEO_REQUEST_CODE  = 33;
  public static final int AUDIO_REQUEST_CODE  = 44;
  public static final int OTHER_REQUEST_CODE  = 55;

  /**
   * Only the latest camera launch's path is kept; onCameraResult reads it when the result arrives.
   */
  private String filePath;

  private Map<Integer, PublishSubject<IntentModel>> mSubjects = new HashMap<>();

  public PublishSubject<IntentModel> addSubjectForRequestCode(int requestCode,
                                                              PublishSubject<IntentModel> subject) {
    // Map.put replaces any subject already registered for this code and returns the old one, or
    // null if there was none.
    return mSubjects.put(requestCode, subject);
  }

  public void startActivityForResult(Intent intent, String filePath) {
    this.filePath = filePath;
    // Always uses CAMERA_REQUEST_CODE, so the result is handled by onCameraResult with the stored
    // path.
    startActivityForResult(intent, CAMERA_REQUEST_CODE);
  }

  public void startActivityForResult2(Intent intent,int CODE) {
    startActivityForResult(intent, CODE);
  }

  public void startActivityForResultCustom(Intent intent) {
    startActivityForResult(intent, OTHER_REQUEST_CODE);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // On cancel, every pending subject is dropped without emitting or completing, so their
    // observers receive no event at all.
    if (resultCode == Activity.RESULT_CANCELED) {
      mSubjects.clear();
      return;
    }

    if (requestCode == CAMERA_REQUEST_CODE) {
      onCameraResult(requestCode, resultCode, data);
    } else if (requestCode == ALBUM_REQUEST_CODE) {
      onAlbumResult(requestCode, resultCode, data);
    } else if (requestCode == VIDEO_REQUEST_CODE) {
      onViewResult(requestCode, resultCode, data);
    }else {
      onOtherResult(requestCode, resultCode, data);
    }
  }

  private void onViewResult(int requestCode, int resultCode, Intent data) {
    onOtherResult(requestCode,resultCode,data);
  }

  private void onOtherResult(int requestCode, int resultCode, Intent data){
    if (mSubjects.containsKey(requestCode)) {
      PublishSubject<IntentModel> subject = mSubjects.get(requestCode);
      // The subject is removed before it emits, so each registration handles exactly one result. A
      // later result with the same code is ignored unless a subject is registered again.
      mSubjects.remove(requestCode);
      subject.onNext(new IntentModel(requestCode, resultCode, data));
      subject.onComplete();
    }
  }

  private void onAlbumResult(int requestCode, int resultCode, Intent data) {
    if (mSubjects.containsKey(requestCode)) {
      PublishSubject<IntentModel> subject = mSubjects.get(requestCode);
      mSubjects.remove(requestCode);
      subject.onNext(new IntentModel(requestCode, resultCode, data));
      subject.onComplete();
    }
  }

  private void onCameraResult(int requestCode, int resultCode, Intent data) {
    if (mSubjects.containsKey(requestCode)) {
      PublishSubject<IntentModel> subject = mSubjects.get(requestCode);
      mSubjects.remove(requestCode);
      // Only this path attaches filePath, taken from the most recent camera launch.
      subject.onNext(new IntentModel(requestCode, resultCode, data, filePath));
      subject.onComplete();
    }
  }
}
