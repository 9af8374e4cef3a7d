package contact

import android.icu.text.Transliterator

/** Spells Chinese text in toneless pinyin, e.g. "中国" as "zhong guo"; other text stays as it is. */
class PinyinConverter {
    private val transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII")

    fun convert(text: String?): String = transliterator.transliterate(text ?: "")
}
