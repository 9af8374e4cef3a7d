package app.viewmodel

open class ViewModelStore {

    private val map = LinkedHashMap<String, ViewModel>()

    fun put(key: String, viewModel: ViewModel) {
        // Replacing a key clears the ViewModel it displaces.
        val oldViewModel: ViewModel? = map.put(key, viewModel)
        oldViewModel?.onCleared()
    }

    operator fun get(key: String): ViewModel? {
        return map[key]
    }

    fun keys(): Set<String> {
        // Returns a copy, so callers cannot change the store's keys.
        return HashSet(map.keys)
    }

    /**
     * Clears internal storage and notifies ViewModels that they are no longer used.
     */
    fun clear() {
        for (vm in map.values) {
            vm.onCleared()
        }
        map.clear()
    }
}
