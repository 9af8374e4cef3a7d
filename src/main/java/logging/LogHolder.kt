/*
 * The single LogHolder.instance keeps a mutable switch and a replaceable sink, which callers read
 * through isEnabled() and sink().
 */
package logging

import android.util.Log

/** Holds the logging switch and the sink that Logger writes to (android.util.Log by default). */
class LogHolder private constructor() {

    interface Sink {
        fun verbose(tag: String, msg: String)
        fun debug(tag: String, msg: String)
        fun warning(tag: String, msg: String)
        fun log(tag: String, msg: String?, error: Throwable?)
    }

    var enabled = true
    /**
     * The sink is nullable, so readers must cope with a null sink.
     */
    var sink: Sink? = object : Sink {
        override fun verbose(tag: String, msg: String) { Log.v(tag, msg) }
        override fun debug(tag: String, msg: String) { Log.d(tag, msg) }
        override fun warning(tag: String, msg: String) { Log.w(tag, msg) }
        override fun log(tag: String, msg: String?, error: Throwable?) {
            // Without an error this logs at info level, with an empty string for a null msg. With
            // an error it logs at error level and includes the throwable.
            if (error == null) Log.i(tag, msg ?: "") else Log.e(tag, msg, error)
        }
    }

    fun isEnabled() = enabled

    fun sink() = sink

    companion object {
        /**
         * The private constructor makes this eagerly built instance the only one.
         */
        val instance = LogHolder()
    }
}
