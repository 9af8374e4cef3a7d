/*
 * Holds one quiz answer option: its text, the expected and user answers, selection state,
 * translation and linked word. Value equality is written out by hand over all eight constructor
 * properties.
 */
package app.quiz

import com.norrizo.bean.VocabularyGrammar

class Combination(val id:Int? = null,
                  var text:String? = null,
                  val answerText:String? = null,
                  var answerUser:String? = null,
                  var selected:Boolean = false,private val result:Int = -1,
                  val translation:String? = null,
                  val word:VocabularyGrammar? = null) {
    /**
     * Second name for selected; from Java the setter is markSelected(boolean), and it writes the
     * same field.
     */
    var isSelected: Boolean get() = selected; @JvmName("markSelected") set(value) { selected = value }
    /**
     * The mutable text, answerUser and selected take part, so two equal instances stop being equal
     * once one is edited. word is compared through VocabularyGrammar's equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Combination) return false

        if (id != other.id) return false
        if (text != other.text) return false
        if (answerText != other.answerText) return false
        if (answerUser != other.answerUser) return false
        if (selected != other.selected) return false
        if (result != other.result) return false
        if (translation != other.translation) return false
        if (word != other.word) return false

        return true
    }

    override fun hashCode(): Int {
        // Named result1 so it does not shadow the result property. A null field adds 0, and
        // hashing the same fields as equals keeps equal objects hashing alike.
        var result1 = id?.hashCode() ?: 0
        result1 = 31 * result1 + (text?.hashCode() ?: 0)
        result1 = 31 * result1 + (answerText?.hashCode() ?: 0)
        result1 = 31 * result1 + (answerUser?.hashCode() ?: 0)
        result1 = 31 * result1 + selected.hashCode()
        result1 = 31 * result1 + result.hashCode()
        result1 = 31 * result1 + (translation?.hashCode() ?: 0)
        result1 = 31 * result1 + (word?.hashCode() ?: 0)
        return result1
    }

    override fun toString(): String {
        return "Combination(id=$id, text=$text, answerText=$answerText, answerUser=$answerUser, selected=$selected, result=$result, translation=$translation, word=$word)"
    }
}
