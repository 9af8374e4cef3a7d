package dialog

import android.content.Context
import com.norrizo.WebActivity
import com.norrizo.comm.startActivityWithExtra
import com.norrizo.view.ClickTextView
import util.UserPrefs

/** Opens the page behind a tagged link of the privacy dialog: p1 the user agreement, p2 the privacy policy. */
class PrivacyLinkClickListener(private val context: Context) : ClickTextView.OnTagClickListener {
    override fun onTagClick(tag: String) {
        val page = if (tag == "p1") "protocol" else "privacy"
        val language = UserPrefs.getString2("LAUNAGE")
        context.startActivityWithExtra(WebActivity::class.java, "url", "https://cdn.example/h5/privacy/app/$page.html#lang=$language")
    }
}
