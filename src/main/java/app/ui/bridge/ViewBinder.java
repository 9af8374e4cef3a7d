/*
 * Declares creating a View from a Context and binding an item with an int type.
 */
package app.ui.bridge;

import android.content.Context;
import android.view.View;

/**
 * 支持多类型的 View 的管理器
 */
public interface ViewBinder<T> {
    void bind(Context context, int type, T item);
    View createView(Context context);
}
