/*
 * Declares UpdateWord, a class with no fields or methods, so an instance carries nothing beyond
 * its type.
 */
package com.norrizo.event

class UpdateWord
