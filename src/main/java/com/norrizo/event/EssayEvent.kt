/*
 * Holds three required, non-null strings: exr_id, keywords and content.
 */
package com.norrizo.event

class EssayEvent(val exr_id: String, val keywords: String, val content: String) {
}
