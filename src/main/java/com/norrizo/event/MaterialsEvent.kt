/*
 * Holds two required, non-null strings: a file URL and a file name.
 */
package com.norrizo.event

class MaterialsEvent(val fileUrl: String, val fileName: String) {
}
