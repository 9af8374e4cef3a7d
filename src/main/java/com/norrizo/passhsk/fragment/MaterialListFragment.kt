/*
 * Builds a tabbed pager of material units from the fragment arguments: the "model" filter, "type"
 * and "access" flag go to MaterialUnitPagerAdapter, and a styled sliding tab strip is bound to the
 * same pager. Each page change logs a screen-view name chosen by type, and the event bus is turned
 * off for this fragment.
 */
package com.norrizo.passhsk.fragment

import android.view.View
import app.section.MaterialUnitPagerAdapter
import app.base.BaseBindingFragment
import com.norrizo.R
import com.norrizo.bean.MaterialFilter
import com.norrizo.comm.getFragmentColor
import com.norrizo.comm.logScreenViewFragment
import app.binding.FMaterialListBinding
import dialog.SimpleOnPageChangeListener

class MaterialListFragment : BaseBindingFragment<FMaterialListBinding>(FMaterialListBinding::inflate) {

    override fun isEventBusEnabled(): Boolean {
        return false
    }

    override fun initView(v: View) {
        // Setup stops when the fragment is not attached.
        context ?: return
        val model = arguments?.getSerializable("model") as? MaterialFilter
        val type = arguments?.getString("type")
        // Defaults to true when the key is missing, but is null when there is no arguments bundle
        // at all.
        val access = arguments?.getBoolean("access", true)
        val adapter =
            MaterialUnitPagerAdapter(model, type, access, childFragmentManager)
        binding.viewPager.adapter = adapter
        binding.slidingTabLayout.setCustomTabView(
            R.layout.tab_hsk_unit_indicator,
            R.id.tab_indicator_value
        )
        binding.slidingTabLayout.setSelectedIndicatorColors(
            this@MaterialListFragment.getFragmentColor(R.color.theme_hsk
            )
        )
        binding.slidingTabLayout.setTabTextColors(
            R.color.theme_hsk,
            R.color.text_tr
        )
        binding.slidingTabLayout.setTabBackgrounds(R.drawable.tab_unit_select, R.drawable.tab_unit_default)
        // With a zero-height indicator the selected tab is marked only by its background and text
        // colour.
        binding.slidingTabLayout.setSelectedIndicatorHeight(0)
        binding.slidingTabLayout.setDistributeEvenly(true)
        binding.slidingTabLayout.setViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Type is read from the arguments again on each change and unit numbers are
                // one-based, so position 0 logs ..._ChangeUnit_1; any other type logs nothing.
                when (arguments?.getString("type")) {
                    "word" -> this@MaterialListFragment.logScreenViewFragment("Courses_ContentBank_Vocab_ChangeUnit_${position + 1}"
                    )
                    "grammar" -> this@MaterialListFragment.logScreenViewFragment("Courses_ContentBank_Grammar_ChangeUnit_${position + 1}"
                    )
                    "discern" -> this@MaterialListFragment.logScreenViewFragment("Courses_ContentBank_Grammar_ChangeUnit_${position + 1}"
                    )
                }
            }
        })
    }
}
