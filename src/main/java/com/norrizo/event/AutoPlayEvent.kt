/*
 * Carries one integer index, which is fixed at construction and has no default.
 */
package com.norrizo.event

class AutoPlayEvent(val index: Int) {
}
