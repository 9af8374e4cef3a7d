/*
 * Shows a dialog in which the user steps through a list of characters, watches and practises their
 * strokes in a WebView, and marks characters as collected. Setup loads a local HTML page. Once
 * that page finishes loading, the characters come from the "datas" argument or, if it is absent,
 * from a request for the "text" argument. The dialog drives the page with javascript: URLs, and
 * the page calls back through the bridge registered as "hanzi". The fields position,
 * outlineVisible and hintEnabled are shared by the click handlers, the bridge and postHintUpdate.
 */
package hanzi.write

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrizo.App
import com.norrizo.R
import com.norrizo.bean.Msg
import com.norrizo.bean.WordCharacter
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.logAnalyticsEventFragment
import com.norrizo.comm.postEvent
import com.norrizo.comm.loadWebUrl
import com.norrizo.comm.setGone
import com.norrizo.comm.show2
import com.norrizo.comm.showFragmentToast
import com.norrizo.event.WordWriteCollectEvent
import com.norrizo.http.HttpUtil
import com.norrizo.vocabulary.adapter.HanziWriteAdapter
import app.binding.DialogFragmentWriteBinding
import http.HttpCallback
import org.jetbrains.anko.runOnUiThread
import util.AnalyticsUtils
import com.norrizo.comm.dip2px

@SuppressLint("SetTextI18n")
class HanziWriteDialog : DialogFragment() {
    /**
     * Inflated on first use from the context rather than with onCreateView's inflater. Every
     * handler and the bridge reach the views through this one instance.
     */
    private val binding by lazy { createBinding() }
    /**
     * Passed to the adapter and to updateModels, and searched by the bridge's data().
     * applyCharacters refills it in place with clear and addAll rather than replacing it.
     */
    private val characters = ArrayList<WordCharacter>()
    /**
     * Index of the character currently shown. The collect button reads it, and applyCharacters
     * resets it to 0.
     */
    private var position = 0
    private var adapter: HanziWriteAdapter? = null
    /**
     * Outline toggle state. It is sent to the page by the hint button and reset to false by
     * showCharacter.
     */
    private var outlineVisible = false
    /**
     * When false, the hint button ignores taps and its icon is gray. It is set false when a
     * finished character is reported, true on play, rewrite or change of character, and to
     * whatever value the page passes to finish().
     */
    private var hintEnabled = true

    private fun createBinding(): DialogFragmentWriteBinding {
        return DialogFragmentWriteBinding.inflate(LayoutInflater.from(context))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Removes the dialog's title area before the content view is returned.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setupViews(binding)
        AnalyticsUtils.logAnalyticsEvent(context, "um_write_view")
        return binding.root
    }

    // enter & exit anim
    override fun onStart() {
        super.onStart()
        if (activity != null) {
            dialog?.window?.setBackgroundDrawable(
                ContextCompat.getDrawable(requireActivity(), R.drawable.clear)
            )
        }
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.setWindowAnimations(R.style.anim_center)
        val params = dialog?.window?.attributes
        if (params != null) {
            // Width is nine tenths of the screen width, and height is 1.5 times that width in
            // integer math. For example, 1080 px gives 972 by 1458.
            params.width = App.screenWidth * 9 / 10
            params.height = params.width * 3 / 2
            dialog?.window?.attributes = params
        }
    }

    private fun setupViews(binding: DialogFragmentWriteBinding) {
        try {
            if (context == null) {
                return
            }
            if (!isAdded) {
                return
            }
            if (arguments == null) {
                return
            }
            // Defaults to -1 when absent. It is only passed on to WordWriteCollectEvent.
            val index = arguments!!.getInt("index", -1)
            // Characters are applied only after the page has loaded, so the javascript: calls made
            // by showCharacter run against a loaded page.
            binding.webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    val serializable = arguments?.getSerializable("datas")
                    if (serializable != null) {
                        applyCharacters(serializable as ArrayList<WordCharacter>)

                    } else {
                        // When "text" is missing, toString() on null gives the string "null", and
                        // that string is what gets requested.
                        requestCharacters(arguments?.getString("text").toString())
                    }
                }
            }
            binding.webView.settings.javaScriptEnabled = true
            binding.webView.addJavascriptInterface(HanziJsBridge(), "hanzi")
            binding.webView.loadUrl("file:///android_asset/hz.html")
            val manager = LinearLayoutManager(context)
            manager.setOrientation(RecyclerView.HORIZONTAL)
            binding.recyclerView.layoutManager = manager
            // The adapter starts at the current position, which is 0 during setup.
            adapter = HanziWriteAdapter(position, binding.root.context, characters)
            binding.recyclerView.adapter = adapter
            adapter?.setListener(object : HanziWriteAdapter.OnItemClickListener {
                override fun onClick(itemView: View, p: Int) {
                    // Position is updated before showCharacter runs, so the collect button then
                    // acts on the newly chosen character.
                    position = p
                    showCharacter(p)
                    this@HanziWriteDialog.logAnalyticsEventFragment("Courses_Learn_ChangeCharacter")
                }
            })
            binding.closeBtn.setOnClickListener { v: View? -> dismissAllowingStateLoss() }
            binding.play.setOnClickListener {
                this@HanziWriteDialog.logAnalyticsEventFragment("Courses_Learn_PlayStroke")
                hintEnabled = true
                postHintUpdate()
                // Re-enables the hint and redraws its icon, then asks the page to animate the
                // current character.
                binding.webView.loadWebUrl("javascript:animateCharacter()")
            }
            binding.update.setOnClickListener {
                this@HanziWriteDialog.logAnalyticsEventFragment("Courses_Learn_WriteCharacter")
                hintEnabled = true
                postHintUpdate()
                // Same as play, but asks the page to reset the character so it can be written
                // again.
                binding.webView.loadWebUrl("javascript:resetCharacter()")
            }
            binding.hint.setOnClickListener(View.OnClickListener { v: View? ->
                if (hintEnabled) {
                    // Toggles the outline only while hints are enabled, and passes the new state
                    // to the page as true or false.
                    outlineVisible = !outlineVisible
                    binding.webView.loadWebUrl(
                        "javascript:hideShowOutLine($outlineVisible)"
                    )
                    postHintUpdate()
                }
            })
            binding.collect.setOnClickListener {
                // With an empty list there is nothing to collect. Otherwise the shown character is
                // collected or uncollected depending on its current state.
                if (characters.size > 0) {
                    val character = characters[position]
                    collectCharacter(character, index)
                }
            }
        } catch (e: Exception) {
            // An exception anywhere in setup is only printed, which leaves the dialog partly
            // wired.
            e.printStackTrace()
        }
    }

    /**
     * Methods the page script calls by name. They run off the main thread, so any view change goes
     * through postHintUpdate.
     */
    inner class HanziJsBridge {
        @JavascriptInterface
        fun hanziBack(s: Int) {
            // Every call logs a stroke event, and only the finishing codes disable the hint.
            this@HanziWriteDialog.logAnalyticsEventFragment("Courses_Learn_WriteStroke")
            // codes 3 and 4 report a finished character
            if (s == 3 || s == 4) {
                this@HanziWriteDialog.logAnalyticsEventFragment("Courses_Learn_CompleteWriteCharacter")
                AnalyticsUtils.logAnalyticsEvent(context, "um_write_finish")
                hintEnabled = false
                postHintUpdate()
            }
        }

        @JavascriptInterface
        fun finish(finish: Boolean) {
            // The page's flag is copied straight into hintEnabled: true makes the hint button
            // active, false grays it.
            hintEnabled = finish
            postHintUpdate()
        }

        @JavascriptInterface
        fun size(): Int {
            // Returns the dimension in pixels, minus 10. Falls back to 300 if the fragment is
            // detached and resources throws.
            return try {
                (resources.getDimensionPixelSize(R.dimen.hanzi_wh) - 10)
            } catch (e: Exception) {
                300
            }
        }

        @JavascriptInterface
        fun data(t: String): String {
            // Linear search by text. It returns the first match's svgData, or "" when no character
            // matches.
            for (character in characters) {
                if (character.text == t) {
                    return character.svgData
                }
            }
            return ""
        }
    }

    /**
     * Runs on the UI thread so the bridge can call it. It logs one of two events chosen by
     * outlineVisible, then picks one of four icons: colored or gray by hintEnabled, and hint or
     * show variant by outlineVisible. For example, hint disabled with outline on gives
     * icon_hanzi_hint_gray.
     */
    private fun postHintUpdate() {
        context?.runOnUiThread {
            if (outlineVisible) {
                this@HanziWriteDialog.logAnalyticsEventFragment("Courses_Learn_HideMiaoHong"
                )
            } else {
                this@HanziWriteDialog.logAnalyticsEventFragment("Courses_Learn_ShowMiaoHong"
                )
            }
            if (hintEnabled) {
                if (outlineVisible) {
                    binding.hint.setImageResource(R.mipmap.icon_hanzi_hint)
                } else {
                    binding.hint.setImageResource(R.mipmap.icon_hanzi_show)
                }
            } else {
                if (outlineVisible) {
                    binding.hint.setImageResource(R.mipmap.icon_hanzi_hint_gray)
                } else {
                    binding.hint.setImageResource(R.mipmap.icon_hanzi_show_gray)
                }
            }
        }
    }

    /**
     * Highlights the entry in the adapter and sends the character's text to the page's
     * updateCharacter. It then shows the pinyin and the collect icon, where a collected value
     * above 0 counts as collected. Any exception, such as an index outside the list, is printed
     * and skipped.
     */
    private fun showCharacter(position: Int) {
        try {
            adapter?.updateModels(position, characters)
            binding.webView.loadWebUrl(
                "javascript:updateCharacter('" + characters[position].text + "')"
            )
            binding.pinyin.text = characters[position].pinyin
            if (characters[position].collected > 0) {
                binding.collect.setImageResource(R.mipmap.icon_hanzi_collect_y)
            } else {
                binding.collect.setImageResource(R.mipmap.icon_hanzi_collect_n)
            }
            // Each new character starts with the outline off and the hint on. The icon is set
            // directly rather than through postHintUpdate, so no analytics event is logged here.
            outlineVisible = false
            hintEnabled = true
            binding.hint.setImageResource(R.mipmap.icon_hanzi_show)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Replaces the list and goes back to the first character. With an empty list nothing is shown,
     * but the progress indicator is still hidden.
     */
    private fun applyCharacters(datas: ArrayList<WordCharacter>) {
        position = 0
        characters.clear()
        characters.addAll(datas)
        if (datas.size > 0) {
            adapter?.updateModels(0, characters)
            showCharacter(0)
        }
        binding.progress.setGone()
    }

    private fun requestCharacters(text: String) {
        // The result goes through applyCharacters. The progress indicator is also hidden in
        // onFinish, not only by applyCharacters.
        HttpUtil.getWordCharacters(text, object : HttpCallback<ArrayList<WordCharacter>>(context) {
            override fun onPage(t: ArrayList<WordCharacter>, b: Boolean) {
                applyCharacters(t)
            }

            override fun onFinish() {
                binding.progress.setGone()
            }
        })
    }

    /**
     * Sends true (collect) when collected is 0 or less and false otherwise. On success the flag
     * flips between 1 and 0 and the icon follows. For example, collected 0 sends true and becomes
     * 1.
     */
    private fun collectCharacter(character: WordCharacter, index: Int) {
        // Shown for the length of the request and hidden again in onFinish.
        binding.progress.show2()
        HttpUtil.hanziCollect(
            character.id,
            character.collected <= 0,
            object : HttpCallback<Msg>(context) {
                override fun onSuccess2(t: Msg) {
                    val s = t.msg
                    this@HanziWriteDialog.showFragmentToast(s)
                    if (character.collected <= 0) {
                        character.collected = 1
                        this@HanziWriteDialog.logAnalyticsEventFragment("Self_Learn_CollectCharacter"
                        )
                        binding.collect.setImageResource(R.mipmap.icon_hanzi_collect_y)
                    } else {
                        character.collected = 0
                        binding.collect.setImageResource(R.mipmap.icon_hanzi_collect_n)
                    }
                    // Posted after the flip, so the event carries the new state along with the
                    // character and the index argument.
                    postEvent(WordWriteCollectEvent(character, index, character.collected > 0))
                }

                override fun onFinish() {
                    binding.progress.setGone()
                }
            }
        )
    }
}
