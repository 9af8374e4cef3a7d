/*
 * Carries an index and a list of AudioItem or its subtypes, and progress defaults to zero when
 * omitted.
 */
package com.norrizo.event

import audio.AudioItem

class AudioUpdateEvent(val index: Int, val audios: ArrayList<out AudioItem>, val progress: Int = 0) {
}
