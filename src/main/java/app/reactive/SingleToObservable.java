package app.reactive;

import io.reactivex.internal.disposables.DisposableHelper;

import uf.j_2;
import uf.o_2;
import uf.r_2;
import uf.s_2;

import vf.b_2;

/**
 * 文件名：SingleToObservable
 *
 */

public final class SingleToObservable extends j_2 {
    final s_2 source;

    public SingleToObservable(s_2 source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(o_2 s) {
        source.a(new SingleToObservableObserver(s));
    }

    static final class SingleToObservableObserver implements r_2, b_2 {

        final o_2 downstream;

        b_2 upstream;

        SingleToObservableObserver(o_2 downstream) {
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public void onSubscribe(b_2 d) {
            // DisposableHelper.validate rejects a second subscription and keeps the first
            // upstream.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;

                // Downstream receives this wrapper, so its dispose() reaches the upstream.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(Object value) {
            // A success becomes exactly one onNext followed by onComplete. An error arrives
            // without any onNext.
            downstream.onNext(value);
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }
    }

}
