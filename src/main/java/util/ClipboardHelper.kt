/*
 * Wraps the system ClipboardManager in one lazily created instance per process that holds only the
 * application context. getInstance builds it once, using double-checked locking on the class
 * object. hasClip, clearClip and getClipText then read or replace the primary clip through that
 * single manager.
 */
package util

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context

class ClipboardHelper private constructor(private val appContext: Context) {
    private val clipboardManager: ClipboardManager =
        appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    fun hasClip(): Boolean {
        return clipboardManager!!.hasPrimaryClip()
    }

    fun clearClip() {
        // Clearing installs an empty plain-text clip rather than removing the clip, so hasClip can
        // still report true and getClipText then yields an empty string.
        clipboardManager!!.setPrimaryClip(ClipData.newPlainText(null, ""))
    }

    /**
     * Returns the first item's text only when a clip exists, its description is non-null and it
     * declares plain text; every other case returns null.
     */
    fun getClipText(): String? {
        if (!hasClip()) return null
        var result: String? = null

        // 粘贴内容
        val clip: ClipData? = clipboardManager!!.getPrimaryClip()
        if (clip != null) {
            // 检查剪贴板内容是否为空
            val description: ClipDescription? = clipboardManager!!.getPrimaryClipDescription()
            // 如果剪贴板内容不为空
            if (description != null) {
                if (description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                    // 获取剪贴板第一条子项内容
                    result = clip.getItemAt(0).text.toString()
                }
            }
        }

        return result
    }

    companion object Factory {
        /**
         * Volatile so that a thread which sees a non-null INSTANCE outside the lock also sees a
         * fully constructed object.
         */
        @Volatile
        private var INSTANCE: ClipboardHelper? = null

        private val TAG: String = ClipboardHelper::class.java.getSimpleName()

        fun getInstance(context: Context): ClipboardHelper? {
            if (INSTANCE == null) {
                synchronized(ClipboardHelper::class.java) {
                    if (INSTANCE == null) {
                        // Only the application context is kept, so the long-lived instance does
                        // not hold on to an Activity passed by the caller.
                        val appContext = context.applicationContext
                        INSTANCE = ClipboardHelper(appContext)
                    }
                }
            }
            return INSTANCE
        }
    }
}
