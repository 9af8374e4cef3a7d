/*
 * Event carrying an index together with a list of AudioImage items.
 */
package com.norrizo.event

class AudioImageUpdateEvent(val index: Int, val audios: ArrayList<AudioImage>) {
}
