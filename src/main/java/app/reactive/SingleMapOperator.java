package app.reactive;

import uf.q_2;
import uf.r_2;
import uf.s_2;

import vf.b_2;
import wf.a_2;
import xf.n_2;

/**
 * 文件名：SingleMapOperator
 *
 */

public final class SingleMapOperator extends q_2 {
    final s_2 source;

    final n_2 mapper;

    public SingleMapOperator(s_2 source, n_2 mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void e(final r_2 t) {

        source.a(new r_2() {

            @Override
            public void onSubscribe(b_2 d) {
                // The upstream handle is forwarded unchanged, and this operator keeps no state of
                // its own.
                t.onSubscribe(d);
            }

            @Override
            public void onSuccess(Object value) {
                Object v;
                // A mapper exception goes to a_2.a and then becomes onError. The downstream gets
                // that error instead of a success, never both.
                try {
                    v = mapper.apply(value);
                } catch (Throwable e) {
                    a_2.a(e);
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
