/*
 * Lets the user pick a country or area from a list fetched by HttpUtil.getCountryList, with the
 * "isArea" extra passed by the caller. Each returned Country becomes a ContactEntry holding a
 * pinyin form of its name and an index letter. The entries are sorted with SortKeyComparator and
 * shown by CountryListAdapter. Touching a sidebar letter scrolls to the first entry of that
 * section, and tapping a row posts a CountryEvent carrying the caller's "tag" extra and closes the
 * screen.
 */
package com.norrizo.me

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import adapter.CountryListAdapter
import app.binding.CountryActivityBinding
import app.contact.ContactEntry
import app.contact.ContactIndexHelper
import contact.PinyinConverter
import app.contact.SortKeyComparator
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.bean.Country
import com.norrizo.comm.logScreenView
import com.norrizo.comm.postEvent
import com.norrizo.comm.stringExtra
import com.norrizo.event.CountryEvent
import com.norrizo.http.HttpUtil
import http.HttpCallback
import java.util.Collections

class CountryActivity : BaseActivity() {
    private val binding by lazy(CountryBindingFactory(this))
    private val comparator = SortKeyComparator()
    private val pinyinIndexer = ContactIndexHelper()
    private val pinyinConverter = PinyinConverter()
    /**
     * Holds the sorted entries; the adapter and the click handler both read this same list, so
     * list positions match rows.
     */
    private val countries = ArrayList<ContactEntry>()
    override fun initPage(savedInstanceState: Bundle?) {
        val analyticsKey = intent.stringExtra("screenName")
        if (analyticsKey.isNotEmpty()) logScreenView(analyticsKey)
        initToolbarTitleRes(
            R.string.me_country_area,
            binding.tooBarLayout.iconBack,
            binding.tooBarLayout.iconRight,
            binding.tooBarLayout.toolBarTitle
        )
        HttpUtil.getCountryList(intent.getBooleanExtra("isArea", false), object : HttpCallback<Any>(this) {
            override fun onSuccess2(result: Any) {
                handleCountries(result as ArrayList<*>)
            }

            fun handleCountries(list: ArrayList<*>) {
                bindCountries(list)
            }

        })
    }

    private fun bindCountries(list: ArrayList<*>) {
        val countries = countries
        // Cleared first so a repeated result replaces the entries instead of adding to them.
        countries.clear()
        for (item in list) {
            val country = item as Country
            val id = country.id.toString()
            val phone = country.abbr
            val name = country.name
            val chinese = country.intl
            val pinyin = pinyinConverter.convert(name)
            val entry = ContactEntry(id, name, chinese, pinyin, null, phone)
            // The index letter comes from the pinyin, falling back to the raw name when no letter
            // is found there.
            entry.sortKey = pinyinIndexer.firstLetter(pinyin) ?: pinyinIndexer.firstLetter(name)
            this.countries.add(entry)
        }
        Collections.sort(this.countries, comparator)
        val countryAdapter = CountryListAdapter(this, this.countries)
        binding.countryListView.adapter = countryAdapter
        binding.countryListView.setOnItemClickListener { parent, _, position, _ ->
            val code = countries[position].contactId
            val country = countries[position].displayName
            val phone = countries[position].phone
            // The caller's tag is passed back in the event so the receiver can tell which request
            // this answer belongs to.
            val tag = intent.getIntExtra("tag", 0)
            val sort = countries[position].remark
            postEvent(CountryEvent(code, country, phone, tag, sort))
            finish()
        }
        binding.countrySidebar.setOnTouchingLetterChangedListener { section: String ->
            val pos = countryAdapter.getPositionForSection(section[0].code)
            if (pos != -1) {
                binding.countryListView.setSelection(pos)
            }
        }
    }

    override fun needsEventBus(): Boolean {
        return false
    }

    /**
     * Inflates the layout through the binding's static inflate method by reflection and sets it as
     * the content view when binding is first used.
     */
    class CountryBindingFactory(private val activity: Activity) : Function0<CountryActivityBinding> {
        override fun invoke(): CountryActivityBinding {
            @Suppress("UNCHECKED_CAST")
            val inflate = CountryActivityBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.layoutInflater) as CountryActivityBinding
            activity.setContentView(inflate.root)
            return inflate
        }
    }
}
