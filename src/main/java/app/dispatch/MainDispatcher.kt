package app.dispatch

import qg.r0_2
import qg.x_2

/**
 * MainDispatchers.mainDispatcher is declared as this type.
 */
abstract class MainDispatcher : r0_2(), x_2
