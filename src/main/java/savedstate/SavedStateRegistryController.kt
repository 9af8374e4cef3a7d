package savedstate

import android.os.Bundle
import savedstate.internal.SavedStateRegistryImpl

/**
 * Holds the [SavedStateRegistry] of an owner and passes restore and save calls
 * to its [SavedStateRegistryImpl].
 */
class SavedStateRegistryController private constructor(private val registryImpl: SavedStateRegistryImpl) {
    /**
     * Wraps the same impl the controller drives, so performRestore and performSave change what
     * this registry returns.
     */
    private val savedStateRegistry: SavedStateRegistry

    init {
        savedStateRegistry = SavedStateRegistry(registryImpl)
    }

    /**
     * @return [SavedStateRegistry] hold by this controller
     */
    fun getSavedStateRegistry(): SavedStateRegistry {
        return savedStateRegistry
    }

    /**
     * Restores the registry from the given state.
     * @param savedState previously saved state
     */
    fun performRestore(savedState: Bundle?) {
        registryImpl.performRestore(savedState)
    }

    /**
     * Call this method to save saved state.
     * @param outBundle non null bundle
     */
    fun performSave(outBundle: Bundle) {
        registryImpl.performSave(outBundle)
    }

    /**
     * The constructor is private, so create is the only way to get a controller.
     */
    companion object {
        /**
         * Creates an instance of [SavedStateRegistryController] for a given `owner`.
         */
        @JvmStatic
        fun create(owner: SavedStateRegistryOwner): SavedStateRegistryController {
            // Attaching is handed over as a callback. It runs only when SavedStateRegistryImpl
            // invokes it, not during create.
            val impl = SavedStateRegistryImpl(owner) {
                attachToLifecycle(owner)
            }
            return SavedStateRegistryController(impl)
        }

        private fun attachToLifecycle(owner: SavedStateRegistryOwner) {
            // Each call adds another Recreator observer to the owner's lifecycle.
            owner.lifecycle.addObserver(Recreator(owner))
        }
    }
}
