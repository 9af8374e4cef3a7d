package app.rx;

import io.reactivex.internal.operators.observable.ObservableRefCount;

import reactive.BaseObservable;

import functions.ChoiceAdapter;

import plugins.RxHooks;

/**
 * Abstract observable that can be shared through a reference-counted wrapper.
 */
public abstract class SharedObservable extends BaseObservable {

  /**
   * Implemented by subclasses.
   *
   * @param observer callback handed to the implementation
   */
  public abstract void subscribeActual(ChoiceAdapter observer);

  /**
   * Wraps this observable in an ObservableRefCount and passes it through the hooks.
   *
   * @return the wrapped observable
   */
  public BaseObservable share() {
    // Each call builds a new ObservableRefCount over this instance, and the hooks may replace the
    // returned wrapper.
    return RxHooks.onAssembly(new ObservableRefCount(this));
  }

}
