/*
 * Supplies a new ImageTip on each getValue call, never a cached one.
 */
package dialog;

import app.ui.bridge.ValueProvider;

public final class ResultProvider implements ValueProvider {
    @Override
    public ImageTip getValue() {
        return new ImageTip();
    }
}
