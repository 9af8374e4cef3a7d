/*
 * Maps the success value of a single-value source through a function. Each subscription subscribes
 * to the source anew, passes its Disposable straight down, applies the mapper on success and
 * forwards errors unchanged. A mapper failure takes the same onError path as a source error.
 */
package app.reactive;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;

/**
 * 文件名：SingleMapOperator
 *
 */

public final class SingleMapOperator extends Single {
    final SingleSource source;

    final Function mapper;

    public SingleMapOperator(SingleSource source, Function mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(final SingleObserver t) {

        source.subscribe(new SingleObserver() {

            @Override
            public void onSubscribe(Disposable d) {
                // The upstream Disposable is passed down unwrapped, so disposing downstream
                // cancels the source directly.
                t.onSubscribe(d);
            }

            @Override
            public void onSuccess(Object value) {
                Object v;
                // A mapper exception goes to Exceptions.throwIfFatal and then becomes onError. The downstream gets
                // that error instead of a success, never both.
                try {
                    v = mapper.apply(value);
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    onError(e);
                    return;
                }

                t.onSuccess(v);
            }

            @Override
            public void onError(Throwable e) {
                t.onError(e);
            }

        });
    }
}
