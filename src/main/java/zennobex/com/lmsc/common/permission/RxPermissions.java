/*
 * Wraps Android runtime permission requests as an Observable. request checks the current grants
 * when it is subscribed. If anything is missing on API 23 or later, it hands the request to a
 * headless fragment added to the activity. That fragment makes the system call and emits one true
 * or false when the result arrives, then completes.
 */
package zennobex.com.lmsc.common.permission;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.Callable;

/**
 * Asks the user for runtime permissions: request(...) emits true once every permission is
 * granted, false if any is refused. Permissions already granted are not asked again.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(final String... permissions) {
        // The check is deferred so it reflects the grants at subscribe time, not at call time.
        return Observable.defer(new Callable<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                boolean granted = true;
                for (String permission : permissions) {
                    // The result stays true only while every permission is granted.
                    granted &= isGranted(permission);
                }
                // Below API 23 nothing is asked at runtime, and the current grant state is emitted
                // as it is.
                if (granted || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    return Observable.just(granted);
                }
                return fragment().request(permissions);
            }
        });
    }

    private PermissionsFragment fragment() {
        FragmentManager manager = mActivity.getFragmentManager();
        // The fragment is found by tag, so repeated requests reuse the one already attached.
        PermissionsFragment fragment = (PermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            // The pending add runs now, so the fragment is attached before it calls
            // requestPermissions.
            manager.executePendingTransactions();
        }
        return fragment;
    }

    /** Headless fragment that makes the system request and hears its answer. */
    public static class PermissionsFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        /**
         * Non-null while a request is waiting for its answer.
         */
        private PublishSubject<Boolean> mSubject;

        Observable<Boolean> request(String[] permissions) {
            // A call made while a request is waiting asks nothing new; it receives that request's
            // answer.
            if (mSubject == null) {
                mSubject = PublishSubject.create();
                requestPermissions(permissions, REQUEST_CODE);
            }
            return mSubject;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || mSubject == null) {
                return;
            }
            // An empty result array, as when the request is interrupted, counts as refused.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            // The subject is cleared before emitting, so a subscriber reacting to the answer can
            // start a new request.
            PublishSubject<Boolean> subject = mSubject;
            mSubject = null;
            subject.onNext(granted);
            subject.onComplete();
        }
    }
}
