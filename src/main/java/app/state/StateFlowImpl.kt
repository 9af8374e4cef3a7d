package app.state

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import tg.AbstractSlotArray
import tg.Slot
import tg.StateSentinels

internal class StateFlowImpl<T : Any?>(
    initialState: Any?
) : AbstractSlotArray(), MutableState<T> {
    @Volatile
    private var `_state$volatile`: Any? = initialState
    /**
     * version is even while idle and odd while one caller visits the slots outside the lock.
     */
    private var version = 0

    /**
     * The state field holds NULL_VALUE in place of null, and the getter maps it back to null.
     */
    override var value: T
        get() {
            @Suppress("UNCHECKED_CAST")
            return updater().get(this).let {
                if (it === StateSentinels.NULL_VALUE) null else it
            } as T
        }
        set(value) {
            // A null expect makes this write unconditional.
            compareAndSet(null, value ?: StateSentinels.NULL_VALUE)
        }

    companion object {
        private val STATE_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(
                StateFlowImpl::class.java,
                Any::class.java,
                "_state\$volatile"
            )
    }

    private fun compareAndSet(expect: Any?, update: Any):Boolean {
        var curSequence: Int
        var curSlots: Array<out Slot?>?
        var newState: Any
        val oldState: Any?
        synchronized(this@StateFlowImpl) {
            oldState = updater().get(this)
            if (expect != null && oldState != expect) {
                return false
            }
            newState = update
            // An equal value returns without touching version, so the slots are not visited again.
            if (oldState == newState) {
                return true
            }
            updater().set(this,newState)
            curSequence = version
            // Adding 2 keeps the version odd, so the visiting caller's recheck fails and it
            // repeats the visit with the new state.
            if ((curSequence and 1) != 0) {
                // update is in progress, can piggy-back on its decision
                version = curSequence + 2
                return true
            }
            curSequence++ // make it odd
            version = curSequence
            curSlots = slots() // read current slots under lock
        }
        /*
         * Visit the slots outside of the lock; the odd version marks this update as in progress.
         */
        do {
            (curSlots as Array<out Waiter?>?)?.let { slots ->
                // slots take no action on an update
                for (waiter in slots) {
                }
            }
            // check if the value was updated again while we were updating the old one
            synchronized(this@StateFlowImpl) {
                // An unchanged version means no write arrived during the visit, and adding 1 makes
                // it even again.
                if (version == curSequence) { // nothing changed, we are done
                    version = curSequence + 1 // make it even (unlocked)
                    return true // done
                }
                // reread everything for the next iteration
                curSequence = version
                curSlots = slots()
            }
        } while (true)
    }

    @Suppress("UNCHECKED_CAST")
    private fun updater() : AtomicReferenceFieldUpdater<StateFlowImpl<T>,Any>{
        return  STATE_UPDATER as AtomicReferenceFieldUpdater<StateFlowImpl<T>, Any>
    }
}
