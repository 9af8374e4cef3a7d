package app.pool

import androidx.core.util.Pools.Pool

open class SimplePool<T : Any>(maxPoolSize: Int) : Pool<T> {

    // The pool itself
    private val pool: Array<Any?>

    // Number of instances currently held in the pool
    private var size = 0
        set(value) {
            field = value
        }

    /**
     * Creates a new instance.
     *
     * @param maxPoolSize The max pool size.
     */
    init {
        // Zero or negative sizes are rejected; the backing array has exactly this many slots.
        if (maxPoolSize <= 0) throw IllegalArgumentException("The max pool size must be > 0")
        pool = arrayOfNulls(maxPoolSize)
    }


    /**
     * Returns if an element is in the pool.
     *
     * @param element The element to check.
     * @return True if the element is in the pool.
     */
    private fun isInPool(element: T): Boolean {
        // Identity comparison, not equals; a linear scan over the occupied slots only.
        for (i in 0 until size) {
            if (pool[i] === element) {
                return true
            }
        }
        return false
    }

    @Suppress("UNCHECKED_CAST")
    override fun acquire(): T? {
        // LIFO: the most recently released instance comes back first; null when empty.
        if (size > 0) {
            val lastPooledIndex = size - 1
            val instance = pool[lastPooledIndex] as T
            // The slot is cleared so the pool holds no reference to a handed-out instance.
            pool[lastPooledIndex] = null
            size--
            return instance
        }
        return null
    }

    override fun release(instance: T): Boolean {
        // Releasing an instance already pooled throws; when full, returns false and the instance
        // is not kept.
        if (isInPool(instance)) throw IllegalStateException("Already in the pool!")
        return if (size < pool.size) {
            pool[size] = instance
            size++
            true
        } else {
            false
        }
    }

}
