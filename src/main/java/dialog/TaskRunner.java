/*
 * When run, calls ImageLoader.Dispatcher.dispatch with null; the constructor keeps no reference to
 * its listener.
 */
package dialog;

public final class TaskRunner implements Runnable {

    public TaskRunner(ImageLoader.Listener listener) {
    }

    @Override
    public final void run() {
        ImageLoader.Dispatcher.dispatch(null);
    }
}
