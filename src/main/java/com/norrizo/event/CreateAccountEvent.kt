/*
 * Has no fields or members, so instances can be told apart only by their class.
 */
package com.norrizo.event

class CreateAccountEvent {
}
