/*
 * Declares a single accessor that returns a value as a plain Object.
 */
package app.ui.bridge;

public interface ValueProvider {
    Object getValue();
}
