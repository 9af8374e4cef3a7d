/*
 * Starts repeating RxJava timers that deliver tick counts on the Android main thread to a
 * caller-supplied subscriber, and returns that same subscriber so the caller can unsubscribe to
 * stop the timer. TimerSubscriber leaves only onNext to implement.
 */
package dialog;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class TimerUtil {

    /**
     * Observable.interval takes the initial delay first and the period second, so period sets the
     * first delay and startDelay the spacing between ticks, both in seconds.
     */
    public static TimerSubscriber<Long> startTimer(long period, long startDelay, TimerSubscriber<Long> subscriber) {
        Observable.interval(period, startDelay, TimeUnit.SECONDS)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(subscriber);
        return subscriber;
    }

    /**
     * The first tick comes after one interval, then every interval; 5 gives ticks at 5, 10, 15
     * seconds.
     */
    public static TimerSubscriber<Long> startTimerSeconds(long seconds, TimerSubscriber<Long> subscriber){
        Observable.interval(seconds,seconds,TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber);
        return subscriber;
    }

    public static TimerSubscriber<Long> startTimerMillis(long millis,TimerSubscriber<Long> subscriber){
        Observable.interval(millis,millis,TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber);
        return subscriber;
    }

    /**
     * An interval stream never completes, and errors reach the empty onError and are dropped.
     */
    public static abstract class TimerSubscriber<T> extends Subscriber<T> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

        }
    }
}
