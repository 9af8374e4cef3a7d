package com.norrizo.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.TranslationLayoutBinding
import com.norrizo.R

/**
 * Machine translation of a sentence under it. The translation service can't be had here (the
 * replacement server does not serve it), so translate() shows the translation error message; value
 * is the sentence to translate.
 */
class TranslationLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val binding = TranslationLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    @set:JvmName("assignValue")
    var value: String = ""

    fun setValue(value: String) {
        this.value = value
    }

    fun translate() {
        visibility = View.VISIBLE
        binding.translationLoading.visibility = View.GONE
        binding.translationContent.visibility = View.VISIBLE
        binding.translationMessage.setText(R.string.translation_error)
    }

    fun reset() {
        binding.translationContent.visibility = View.GONE
        binding.translationMessage.text = ""
    }
}
