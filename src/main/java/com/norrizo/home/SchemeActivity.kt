/*
 * Takes the URI the activity was started with, passes it to goToController both as text and as a
 * Uri, then finishes at once, so the activity never stays on the back stack.
 */
package com.norrizo.home

import android.net.Uri
import android.os.Bundle
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.comm.goToController

class SchemeActivity : BaseActivity() {

    override fun initPage(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_scheme)
        // If intent.data is null, Kotlin's nullable toString yields the text "null" rather than
        // throwing.
        val schemeUrl = intent.data.toString();
        goToController(schemeUrl, intent.data?:Uri.parse(""), this)
        finish()
    }
}
