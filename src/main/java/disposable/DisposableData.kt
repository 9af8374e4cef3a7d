package disposable

import io.reactivex.disposables.Disposable

/**
 * A running AI reply stream of one session, which the chat view stops through dispose().
 */
class DisposableData(val sessionId: String, private val disposable: Disposable) {

    fun dispose() = disposable.dispose()
}
