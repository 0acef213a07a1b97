package zennobex.com.lmsc.fuc.main.mine.helper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An Observer whose users only write onNext; errors are logged instead of crashing.
 */
public abstract class SafeSubscriber<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        // This only prints the trace. The stream has still ended, and onNext gets nothing more.
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
