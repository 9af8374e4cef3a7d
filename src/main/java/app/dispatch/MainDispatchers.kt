/*
 * Builds the main-thread coroutine dispatcher once, on first access, by wrapping a Handler on the
 * main looper. createHandler prefers an asynchronous Handler, whose messages are not held back by
 * the looper's synchronization barriers, and picks how to build it by API level.
 */
package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerContext

object MainDispatchers {
    @JvmField
    val mainDispatcher: MainDispatcher? = kotlin.runCatching {
        HandlerContext(createHandler(Looper.getMainLooper(), true)) as MainDispatcher
    }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler = if (async) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        } else {
            try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
                    .newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                // Hidden constructor absent. Fall back to non-async constructor.
                Handler(looper)
            }
        }
    } else {
        Handler(looper)
    }
}
