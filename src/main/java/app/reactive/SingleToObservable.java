/*
 * Turns a single-value source into an Observable that either emits the value once and then
 * completes, or signals only an error. The inner observer stores the upstream Disposable and hands
 * itself down as the Disposable, delegating dispose and isDisposed to it.
 */
package app.reactive;

import io.reactivex.internal.disposables.DisposableHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

import io.reactivex.disposables.Disposable;

/**
 * 文件名：SingleToObservable
 *
 */

public final class SingleToObservable extends Observable {
    final SingleSource source;

    public SingleToObservable(SingleSource source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer s) {
        source.subscribe(new SingleToObservableObserver(s));
    }

    static final class SingleToObservableObserver implements SingleObserver, Disposable {

        final Observer downstream;

        Disposable upstream;

        SingleToObservableObserver(Observer downstream) {
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            // Valid only after onSubscribe has set upstream; before that, upstream is null.
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate accepts only the first non-null Disposable, so a repeated onSubscribe is
            // neither stored nor passed down.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(Object value) {
            // onNext must come before onComplete, because an Observer takes no items after
            // completion.
            downstream.onNext(value);
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }
    }

}
