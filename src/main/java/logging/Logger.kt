/*
 * Routes log calls to the sink held by LogHolder.instance. Every method returns early when the
 * holder is disabled and does nothing when sink() is null.
 */
package logging

object Logger {

    fun verbose(tag: String, msg: String) {
        val holder = LogHolder.instance
        if (!holder.isEnabled()) {
            return
        }
        holder.sink()?.verbose(tag, msg)
    }

    fun info(tag: String, msg: String) {
        val holder = LogHolder.instance
        if (!holder.isEnabled()) {
            return
        }
        // info and error share the sink's log method and differ only in whether a throwable is
        // passed.
        holder.sink()?.log(tag, msg, null)
    }

    fun error(tag: String, msg: String, error: Throwable) {
        val holder = LogHolder.instance
        if (!holder.isEnabled()) {
            return
        }
        holder.sink()?.log(tag, msg, error)
    }

    fun logThrowable(tag: String, error: Throwable) {
        val holder = LogHolder.instance
        if (!holder.isEnabled()) {
            return
        }
        // The throwable's own message becomes the log text, and that message may be null.
        holder.sink()?.log(tag, error.message, error)
    }

    fun debug(tag: String, msg: String) {
        val holder = LogHolder.instance
        if (!holder.isEnabled()) {
            return
        }
        holder.sink()?.debug(tag, msg)
    }

    fun warning(tag: String, msg: String) {
        val holder = LogHolder.instance
        if (!holder.isEnabled()) {
            return
        }
        holder.sink()?.warning(tag, msg)
    }
}
