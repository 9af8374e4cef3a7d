/*
 * A placeholder fragment that inflates an empty layout, sets up nothing and opts out of event
 * registration.
 */
package com.norrizo.home.fragment

import android.view.View

import com.norrizo.BaseFragment
import com.norrizo.R

class EmptyFragment : BaseFragment() {
    override fun initView(v: View) {

    }

    override fun registerEvent(): Boolean {
        return false
    }

    override fun layoutId(): Int {
        return R.layout.layout_ampty
    }

}
