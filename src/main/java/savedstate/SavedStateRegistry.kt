package savedstate

import android.os.Bundle
import savedstate.internal.SavedStateRegistryImpl

/**
 * Gives access to saved state through [SavedStateRegistryImpl]: restored bundles,
 * registered [SavedStateProvider]s and classes to recreate on the next recreation.
 *
 * @see SavedStateRegistryController
 */
class SavedStateRegistry(private val registryImpl: SavedStateRegistryImpl) {
    private var recreator: Recreator.Provider? = null

    /**
     * Consumes previously saved state for a given `key`.
     *
     * @param key key used by [SavedStateProvider.saveState].
     * @return previously stored state or `null`
     */
    fun consumeRestoredStateForKey(key: String): Bundle? {
        return registryImpl.consumeRestoredStateForKey(key)
    }

    /**
     * Get a [SavedStateProvider] registered with the given key.
     *
     * @param key key which was used to register the [SavedStateProvider].
     * @return previously registered provider, or `null`
     */
    fun getSavedStateProvider(key: String): SavedStateProvider? {
        return registryImpl.getSavedStateProvider(key)
    }

    /**
     * Register a [SavedStateProvider] to provide content to save
     * with the given key.
     *
     * @param key key which can be used later to retrieve the Bundle returned
     * by the provider
     */
    fun registerSavedStateProvider(key: String, provider: SavedStateProvider) {
        registryImpl.registerSavedStateProvider(key, provider)
    }

    /**
     * Registers `clazz` to be created on the next recreation. `clazz`
     * must have a default constructor.
     *
     * @param clazz a class with a default constructor
     */
    fun runOnNextRecreation(clazz: Class<*>) {
        // Throws IllegalStateException once the registry no longer allows saving state, so this
        // must be called before the owner saves its instance state.
        check(registryImpl.isAllowingSavingState()) { "Can not perform this action after onSaveInstanceState" }
        // Created on the first call and reused afterwards, so every registered class goes into the
        // same provider.
        recreator = recreator ?: Recreator.Provider(this)
        try {
            // Only checks that a no-argument constructor exists; nothing is instantiated here. A
            // missing one becomes IllegalArgumentException and nothing is recorded.
            clazz.getDeclaredConstructor()
        } catch (e: NoSuchMethodException) {
            throw IllegalArgumentException(
                "Class " + clazz.simpleName +
                        " must have default constructor in order to be automatically recreated", e
            )
        }

        // Only the class name is passed on, not the Class object.
        recreator?.add(clazz.name)
    }


    /**
     * An interface for providing content to save with [SavedStateRegistry].
     *
     * @see SavedStateRegistry.registerSavedStateProvider
     */
    fun interface SavedStateProvider {
        /**
         * Returns a Bundle containing the saved state associated with the provider
         */
        fun saveState(): Bundle
    }

    /**
     * An interface for providing a callback to run when the owner is recreated.
     *
     * @see Recreator
     */
    interface OnRecreateListener {
        /**
         * Called after the owning component has been recreated.
         *
         * @param owner SavedStateRegistryOwner being restored.
         */
        fun onOwnerRecreated(owner: SavedStateRegistryOwner)
    }
}
