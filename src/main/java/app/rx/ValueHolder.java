package app.rx;

import reactive.BaseObservable;

/**
 * Observable base that keeps the {@link #value} it was constructed with.
 */
public abstract class ValueHolder extends BaseObservable {
    /**
     * Assigned once in the constructor and readable from within app.rx.
     */
    final Object value;

    protected ValueHolder(Object value) {
        this.value = value;
    }
}
