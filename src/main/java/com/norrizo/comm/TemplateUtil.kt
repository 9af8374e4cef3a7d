package com.norrizo.comm

import com.norrizo.core.fragment.BaseTopicFragment
import com.norrizo.core.fragment.DCTFragment
import com.norrizo.core.fragment.DXZFragment
import com.norrizo.core.fragment.DYTFragment
import com.norrizo.core.fragment.PXTFragment
import com.norrizo.core.fragment.SXTFragment
import com.norrizo.core.fragment.TKTFragment
import exercise.ui.SubjectXbjFragment
import com.norrizo.core.fragment.XCTKFragment
import com.norrizo.core.fragment.XKTCFragment
import com.norrizo.core.fragment.XWZFragment
import com.norrizo.core.fragment.XZTFragment
import com.norrizo.core.fragment.ZJTFragment
import com.norrizo.home.fragment.SectionEmptyFragment

/**
 * Maps a question type code to a new fragment on each call; a null or unknown code gets
 * SectionEmptyFragment instead of failing.
 */
fun getTemplate(type:String?): BaseTopicFragment {
    return when (type) {
        "dct" -> DCTFragment()
        "dxz" -> DXZFragment()
        "dyt" -> DYTFragment()
        "pxt" -> PXTFragment()
        "sxt" -> SXTFragment()
        "zjt" -> ZJTFragment()
        "xwz" -> XWZFragment()
        "xzt" -> XZTFragment()
        "xbj" -> SubjectXbjFragment()
        "tkt" -> TKTFragment()
        "xctk" -> XCTKFragment()
        "xktc" -> XKTCFragment()
        else -> SectionEmptyFragment()
    }
}
