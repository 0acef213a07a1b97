package zennobex.com.lmsc.common.interceptor;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * For retryWhen: a request that failed on the network (an IOException) is tried again after a
 * delay, up to a few times; any other failure, or the last one, goes on to the subscriber.
 */
public class RetryWhenNetworkException implements Function<Observable<Throwable>, ObservableSource<?>> {
    private final int mCount;
    private final long mDelayMillis;

    public RetryWhenNetworkException() {
        // Three retries, 3000 ms apart: at most four attempts in all.
        this(3, 3000);
    }

    public RetryWhenNetworkException(int count, long delayMillis) {
        mCount = count;
        mDelayMillis = delayMillis;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        // A one-element array so the inner class can count. The count is never reset, so retries
        // are spent across the whole subscription, not per error run.
        final int[] attempts = {0};
        return errors.flatMap(new Function<Throwable, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Throwable throwable) {
                // A non-IO error, or a fourth IOException by default, is passed on and ends the
                // retries.
                if (throwable instanceof IOException && ++attempts[0] <= mCount) {
                    return Observable.timer(mDelayMillis, TimeUnit.MILLISECONDS);
                }
                return Observable.error(throwable);
            }
        });
    }
}
