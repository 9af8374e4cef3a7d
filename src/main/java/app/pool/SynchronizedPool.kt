/*
 * Makes SimplePool's acquire and release mutually exclusive by running each one under a single
 * private lock object.
 */
package app.pool

open class SynchronizedPool<T : Any>(maxPoolSize: Int) : SimplePool<T>(maxPoolSize) {

    // Lock to be used to synchronize operations
    private val lock = Any()

    override fun acquire(): T? {
        synchronized(lock) { return super.acquire() }
    }

    override fun release(instance: T): Boolean {
        synchronized(lock) { return super.release(instance) }
    }

}
