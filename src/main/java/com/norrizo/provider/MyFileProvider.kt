/*
 * Declares the app's FileProvider subclass, adding nothing to the base class.
 */
package com.norrizo.provider

import androidx.core.content.FileProvider

class MyFileProvider : FileProvider() {

}
