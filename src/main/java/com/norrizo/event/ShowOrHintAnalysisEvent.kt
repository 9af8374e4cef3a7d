/*
 * Holds one read-only integer, index, which has no default.
 */
package com.norrizo.event

class ShowOrHintAnalysisEvent(val index: Int) {
}
