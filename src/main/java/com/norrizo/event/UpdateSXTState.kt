/*
 * Is an empty class with no constructor parameters or members.
 */
package com.norrizo.event

class UpdateSXTState {
}
