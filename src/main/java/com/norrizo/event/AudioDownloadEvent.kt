/*
 * Wraps one ArrayList of strings by reference, so later changes to that list show through.
 */
package com.norrizo.event

class AudioDownloadEvent(val datas: ArrayList<String>) {
}
