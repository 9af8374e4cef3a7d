/*
 * Base type for a main-thread coroutine dispatcher that also supports Delay.
 */
package app.dispatch

import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.Delay

abstract class MainDispatcher : MainCoroutineDispatcher(), Delay
