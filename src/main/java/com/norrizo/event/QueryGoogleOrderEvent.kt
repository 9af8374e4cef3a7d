package com.norrizo.event

/**
 * An empty event type with no fields; only its class carries meaning.
 */
class QueryGoogleOrderEvent() {
}
