/*
 * Builds VocabularyTest exercises, each holding a numeric type, an optional target word and an
 * option list, from vocabulary lists and study sections. buildTests works on a whole word list:
 * each word gets its own test, and words are also collected into groups that become linking tests
 * at positions chosen by isLevelStep. fillExercises instead fills existing SectionItems in place,
 * picking a type for each "wordexercise" and rotating types 7 to 9 across "wordLinkExercise"
 * items. Both paths use sharesChar, sharesTranslation and pinyin equality so that words shown
 * together differ in characters, meanings and sound. hskLevel is object state read only by
 * buildTests, so setHskLevel must run before buildTests for it to count.
 */
package quiz

import com.norrizo.bean.SectionItem
import com.norrizo.bean.SectionStart
import com.norrizo.bean.Sentence
import com.norrizo.bean.VocabularyGrammar
import com.norrizo.bean.VocabularyList
import com.norrizo.bean.VocabularyTest
import util.UserPrefs
import java.util.Random

object QuizBuilder {
    /**
     * One generator shared by every builder call, so all type choices and shuffles come from the
     * same sequence.
     */
    private val random = Random()

    /**
     * Collects words whose space-free text is two characters, shuffles them, and keeps each one in
     * turn if it shares no character, translation or pinyin with any word already kept. It stops
     * at a random target of 3 to 5 and appends a type 9 test only when at least 3 words survive.
     */
    private fun addTwoCharTest(cBeanGrammars: VocabularyList, arrayList: ArrayList<VocabularyTest>) {
        val vocabularyGrammars: ArrayList<VocabularyGrammar> = arrayListOf()
        val list: List<VocabularyGrammar> = cBeanGrammars.words
        val twoCharWords: ArrayList<VocabularyGrammar> = arrayListOf()
        for (cBeanGrammar: VocabularyGrammar in list) {
            val text = cBeanGrammar.text
            if ((text?.replace(" ", "") ?: "").length == 2) {
                twoCharWords.add(cBeanGrammar)
            }
        }
        twoCharWords.shuffle()
        val nextInt = (random.nextInt(3) + 3)
        for (candidate: VocabularyGrammar in twoCharWords) {
            if (vocabularyGrammars.size < nextInt) {
                var conflicts = false
                for (chosen: VocabularyGrammar in vocabularyGrammars) {
                    val replace = chosen.text?.replace(" ", "") ?: ""
                    val replace2 = candidate.text?.replace(" ", "") ?: ""
                    if (sharesChar(
                            replace,
                            replace2
                        ) || sharesTranslation(chosen.trans?.text, candidate.trans?.text) || chosen.pinyin == candidate.pinyin) {
                        conflicts = true
                        break
                    }
                }
                if (!conflicts) {
                    vocabularyGrammars.add(candidate)
                }
            }
        }
        // If fewer than three compatible words exist, nothing is appended and arrayList is left as
        // it was.
        if (vocabularyGrammars.size >= 3) {
            arrayList.add(VocabularyTest(null, 9, 0, 0L, -1, null, vocabularyGrammars))
        }
    }

    /**
     * Counts every character against the whole string, so any repeat returns true; for example
     * "abca" is true and "abc" is false. An empty string returns false.
     */
    private fun hasRepeatedChar(text: String): Boolean {
        for (c: Char in text.toCharArray()) {
            var count = 0
            for (c2: Char in text.toCharArray()) {
                if (c2 == c) {
                    count++
                }
            }
            if (count > 1) {
                return true
            }
        }
        return false
    }

    /**
     * True when any character of s1 also appears in s2, in either order of arguments; an empty
     * string on either side gives false. Callers strip spaces first so that a space does not count
     * as shared.
     */
    private fun sharesChar(s1: String, s2: String): Boolean {
        val chars1 = s2.toCharArray()
        for (c1 in s1.toCharArray()) {
            if (chars1.contains(c1)) return true
        }
        return false
    }

    /**
     * Same greedy selection as addTwoCharTest, but it takes its words from the section's study
     * items of type "word". It returns null instead of appending when fewer than three words
     * survive.
     */
    private fun buildWordTest(sectionItem: SectionStart): VocabularyTest? {
        val vocabularyGrammars: ArrayList<VocabularyGrammar> = arrayListOf()

        val twoCharItems: MutableList<SectionItem> = mutableListOf()
        for (item in sectionItem.study) {
            if (item.entityType == "word" && (item.wordEntity?.text?.replace(" ", "") ?: "").length == 2) {
                twoCharItems.add(item)
            }
        }
        twoCharItems.shuffle()
        val targetCount = random.nextInt(3) + 3
        for (item in twoCharItems) {
            if (vocabularyGrammars.size < targetCount) {
                var shouldSkip = false
                for (existing in vocabularyGrammars) {
                    val text1 = existing.text?.replace(" ", "") ?: ""
                    // The length filter above only admits items whose wordEntity text is non-null,
                    // so this text is present here.
                    val text2 = item.wordEntity?.text?.replace(" ", "")
                    if (sharesChar(text1, text2.toString()) ||
                        sharesTranslation(existing.trans?.text, item.wordEntity?.trans?.text) ||
                        existing.pinyin == item.wordEntity?.pinyin) {
                        shouldSkip = true
                        break
                    }
                }
                if (!shouldSkip) {
                    item.wordEntity?.let { vocabularyGrammars.add(it) }
                }
            }
        }
        if (vocabularyGrammars.size < 3) {
            return null
        }
        return VocabularyTest(null, 9, 0, 0L, -1, null, vocabularyGrammars)
    }

    /**
     * Decides whether a pending linking group is closed after word i. The last index always closes
     * it. Sizes 6 to 14 use fixed extra break points, larger lists close after every fifth word,
     * and lists of 2 to 5 words only close at the end. Example: 12 words close at i = 3, 7 and 11,
     * and 20 words close at i = 4, 9, 14 and 19.
     */
    private fun isLevelStep(wordsSize: Int, i: Int): Boolean {
        when (wordsSize) {
            0, 1 -> return false
        }
        if (i == wordsSize - 1) return true
        return when (wordsSize) {
            6 -> i == 2
            7, 8 -> i == 3
            9, 10 -> i == 4
            11, 12 -> i == 7 || i == 3
            13, 14 -> i == 4 || i == 9
            else -> {
                if (wordsSize <= 5) i == wordsSize - 1 else (i + 1) % 5 == 0
            }
        }
    }

    /**
     * Splits both translations on commas and trims each meaning, then reports a match if any
     * meaning of text1 equals any meaning of text2. Example: "big, large" and "large" match. A
     * null on either side gives false.
     */
    fun sharesTranslation(
        text1: String?,
        text2: String?
    ): Boolean {
        val list1 = text1?.split(",")
        val list2 = text2?.split(",")?.map { it.trim() }
        list1?.forEach {
            if (list2?.contains(it.trim()) ?: false) {
                return true
            }
        }
        return false // 没有共享的释义
    }

    /**
     * Only the value "hsk3" has an effect: buildTests then enables the advanced types even when
     * the stored test level is below 3.
     */
    private var hskLevel = ""

    /**
     * Mutates the given items in place by setting wordExerciseAuto. `index` carries the current
     * linking type from one "wordLinkExercise" item to the next, in list order.
     */
    fun fillExercises(sectionItem: SectionStart, arrayList: ArrayList<SectionItem>) {
        val arrayInt6 = intArrayOf(1, 2, 3, 4, 5, 6)
        val arrayInt5 = intArrayOf(1, 2, 3, 4, 5)
        val arrayInt4 = intArrayOf(1, 2, 3, 5)
        // Level 3 and above unlock the types outside 1, 2, 3 and 5 and the extra two-character
        // test at the end.
        val currentLevel = UserPrefs.getInt2("local_current_level", 1)
        var index = 7
        arrayList.forEach {
            if (it.entityType == "wordexercise") {
                var wordEntity: VocabularyGrammar? = null
                // Walks word_seeds from the end, so the last seed with a matching id wins, the
                // same as lastOrNull further down. return@apply ends the scan at the first hit.
                sectionItem.word_seeds.listIterator(sectionItem.word_seeds.size).apply {
                    while (hasPrevious()) {// 反向遍历
                        previous().let { data ->
                            if (data.id == it.knowlId) {
                                wordEntity = data
                                return@apply
                            }
                        }
                    }
                }
                // The type pool narrows with each restriction. Study mode, level below 3,
                // single-character words and words with a repeated character draw from {1,2,3,5}.
                // Words without a fragment sentence draw from 1 to 5, and the rest draw from 1 to
                // 6.
                val rule = if (it.modelType == "study" || currentLevel < 3) {
                    arrayInt4[random.nextInt(4)]
                    // 学习模式或等级低于3
                } else if ((wordEntity?.text?.length ?: 0) == 1) {
                    arrayInt4[random.nextInt(4)] // 单字
                } else if (hasRepeatedChar(wordEntity?.text.toString())) {
                    arrayInt4[random.nextInt(4)] // 有重复汉字
                } else if (wordEntity?.sentences?.find { !it.fragment.isNullOrEmpty() } == null) {
                    arrayInt5[random.nextInt(5)] // 没有带fragment的句子
                } else {
                    arrayInt6[random.nextInt(6)]
                }
                val options: ArrayList<VocabularyGrammar> = arrayListOf()
                val candidates: ArrayList<VocabularyGrammar> = arrayListOf()
                // A distractor must share the target's seed and have a non-empty translation. It
                // must also have a different id, no common meaning, a different pinyin and no
                // common character with the target.
                val distractors = sectionItem.word_seeds.mapNotNull { if (it.id != wordEntity?.id && it.seed == wordEntity?.seed && it.trans?.text?.isNotEmpty() == true && !sharesTranslation(it.trans?.text, wordEntity?.trans?.text) && it.pinyin != wordEntity?.pinyin && !sharesChar(it.text?.replace(" ", "") ?: "", wordEntity?.text?.replace(" ", "").toString())) (it) else null }
                candidates.addAll(distractors)
                candidates.shuffle()
                // At most three distractors are taken, each sharing no character with those
                // already chosen. For type 5 a distractor also needs the same space-free length as
                // the target.
                for (candidate: VocabularyGrammar in candidates) {
                    if (options.size < 3) {
                        var sharesCharacter = false
                        for (chosen: VocabularyGrammar in options) {
                            val text = chosen.text?.replace(" ", "") ?: ""
                            val text2 = candidate.text?.replace(" ", "") ?: ""
							if (sharesChar(text, text2)) {
								sharesCharacter = true
							}
                        }
						if (!sharesCharacter) {
							if (rule == 5) {
								if (!candidate.text.isNullOrEmpty() && (candidate.text?.replace(" ", "")?.length == wordEntity?.text?.replace(" ", "")?.length)) {
                                    options.add(candidate)
								}
							} else {
                                options.add(candidate)
							}
						}
					}
				}
                // The target is added last and then shuffled in, so an option list holds up to
                // four words.
                wordEntity?.let { it1 -> options.add(it1) }
                options.shuffle()
				// Type 5 needs a sentence that contains the target text. Without one, the item
				// drops to type 6 when a fragment sentence exists, or otherwise to a choice-only
				// type.
				if (rule == 5) {
					var matchingSentences: MutableList<Sentence>? = null
                    val sentences = wordEntity?.sentences
                    if (wordEntity != null && sentences != null) {
                        matchingSentences = mutableListOf()
                        for (sentence in sentences) {
                            if (sentence.text.contains(wordEntity?.text ?: "")) {
								matchingSentences.add(sentence)
							}
						}
					}
					// This is null or empty when no sentence contains the target. A non-empty match
					// list keeps type 5.
					if (matchingSentences.isNullOrEmpty()) {
                        val firstOrNull = wordEntity?.sentences?.firstOrNull { !it.fragment.isNullOrEmpty() }
                        if (firstOrNull == null) {
                            // nextInt(3) only reaches the first three entries of arrayInt4, so
                            // this fallback yields 1, 2 or 3 and never 5.
                            it.wordExerciseAuto = VocabularyTest(null, arrayInt4[random.nextInt(3)], 0, 0L, -1, wordEntity, options)
							return@forEach
						}
                        it.wordExerciseAuto = VocabularyTest(null, 6, 0, 0L, -1, wordEntity, options)
						return@forEach
					}
				}
                it.wordExerciseAuto = VocabularyTest(null, rule, 0, 0L, -1, wordEntity, options)
            } else if (it.entityType == "wordLinkExercise") {
                // `index` cycles the linking types. In study mode or below level 3 it reaches 9
                // and resets, giving 7, 8, 7, 8. Otherwise it resets only past 9, giving 7, 8, 9,
                // 7. readType holds the next value before any downgrade below.
                val readType9 = if (it.modelType != "study" && currentLevel >= 3) index > 9 else index >= 9
                if (readType9) index = 7
                val readType = index + 1
                val linkWords: ArrayList<VocabularyGrammar> = arrayListOf()
                val foundWords: ArrayList<VocabularyGrammar> = arrayListOf()
                it.knowlIds?.forEach { knowlId ->
                    val toInt = knowlId.toInt()
                    val rawData = sectionItem.word_seeds.lastOrNull { it.id == toInt }
                    rawData?.let { data ->
                        foundWords.add(data)
                        // Any word that shares a meaning with one already linked is rejected. Type
                        // 9 also rejects words that share a character or are not two characters
                        // long after trimming.
                        if (index == 7 || index == 8 || index == 9) {
                            var rejected = false
                            linkWords.forEach { grammar ->
                                if (index == 9 && sharesChar(grammar.text?.replace(" ", "") ?: "", data.text?.replace(" ", "").toString())) {
                                    rejected = true
                                }
                                if (!(grammar.trans?.text?.trim()).isNullOrEmpty()) {
                                    if (sharesTranslation(grammar.trans?.text?.trim(), data.trans?.text?.trim())) {
                                        rejected = true
                                    }
                                }
                            }
                            if (index == 9 && (data.text ?: "").trim().length != 2) {
                                rejected = true // 类型9只能是两个字的词
                            }
                            if (!rejected) linkWords.add(data)
                            return@let
                        }
                        linkWords.add(data)
                    }
                }
                if (linkWords.size < 2 && index == 9) {
                    linkWords.clear()
                    linkWords.addAll(foundWords)
                    index = 7
                }
                // A linking item that ends with fewer than two words gets no exercise and is
                // flagged with isErrorData instead.
                if (linkWords.size > 1) {
                    it.wordExerciseAuto = VocabularyTest(null, index, 0, 0L, -1, null, linkWords)
                } else {
                    it.isErrorData = true
                }
                index = readType
            }
        }

        // 添加连线题末尾增加2个字的题型
        if (currentLevel >= 3) {
            // Clones the first linking item and appends it with the two-character test. The append
            // happens after forEach finishes, so the loop never sees it.
            buildWordTest(sectionItem)?.let { cBeanGrammar ->
                arrayList.find { it.entityType == "wordLinkExercise" }?.copy()?.let {
                    it.wordExerciseAuto = cBeanGrammar
                    arrayList.add(it)
                }
            }
        }
    }

    /**
     * Reads a separate preference key from fillExercises. It shuffles model.words in place, so the
     * caller's list order changes.
     */
    fun buildTests(model: VocabularyList): ArrayList<VocabularyTest> {
        val currentLevel = UserPrefs.getInt2("local_current_test_level", 1)
        val arrayList = ArrayList<VocabularyTest>()
        val vocabularyGrammars: ArrayList<VocabularyGrammar> = arrayListOf()
        // Within a group, the first eligible word is forced to type 4 or 6. After one has been
        // produced, later words pick randomly. Both flags reset when a group closes.
        var random6 = false
        var random8 = false
        val flag = currentLevel >= 3 || hskLevel == "hsk3"
        model.words.shuffle()
        var index = -1
        model.words.forEachIndexed { i, cBeanGrammar ->
            val rule = if (i % 2 == 0) {
                val text = cBeanGrammar.text
                if ((text?.length ?: 0) > 1 && flag) {
                    if (hasRepeatedChar(cBeanGrammar.text ?: "")) {
                        random.nextInt(3) + 1
                    } else {
                        if (random8) random.nextInt(4) + 1  else 4
                    }
                } else {
                    random.nextInt(3) + 1
                }
            } else {
                val firstOrNull = cBeanGrammar.sentences?.firstOrNull { !it.fragment.isNullOrEmpty() }
                if (firstOrNull != null && flag) {
                    if (random6) random.nextInt(2) + 5 else 6
                } else {
                    5
                }
            }
            var rule5 = rule
            // Type 5 needs a sentence containing the word. Otherwise the word becomes type 6 if a
            // fragment sentence exists and the flag is set, or falls back to the even-position
            // rule.
            if (rule5 == 5) {
                val firstOrNull2 = cBeanGrammar.sentences?.firstOrNull { it.text.contains(cBeanGrammar.text ?: "") }

                if (firstOrNull2 == null) {
                    val firstOrNull = cBeanGrammar.sentences?.firstOrNull { !it.fragment.isNullOrEmpty() }

                    rule5 = if (firstOrNull == null || !flag) {
                        val text2 = cBeanGrammar.text
                        if ((text2?.length ?: 0) > 1 && flag) {
                            if (random8) random.nextInt(4) + 1 else 4
                        } else {
                            random.nextInt(3) + 1
                        }
                    } else {
                        6
                    }
                }
            }

            if (rule5 == 4) random8 = true
            if (rule5 == 6) random6 = true
            val options: ArrayList<VocabularyGrammar> = arrayListOf()
            // Type 6 gets no options at all. Types up to 5 start with the target itself.
            if (rule5 <= 5) {
                options.add(cBeanGrammar)
                val candidates: ArrayList<VocabularyGrammar> = arrayListOf()
                val distractors: ArrayList<VocabularyGrammar> = arrayListOf()
                for (other: VocabularyGrammar in model.words) {
                    // Distractors differ from the target in id, text, meaning and pinyin, and must
                    // have a translation.
                    if (other.id != cBeanGrammar.id && other.text != cBeanGrammar.text && other.trans?.text?.isNotEmpty() == true && !sharesTranslation(other.trans?.text, cBeanGrammar.trans?.text) && other.pinyin != cBeanGrammar.pinyin) {
                        distractors.add(other)
                    }
                }
                // Type 5 takes distractors of equal space-free length, plus the model's seed_words
                // whose id appears in the target's comma-separated seed_ids. Those seed words skip
                // the distractor filter.
                if (rule5 == 5) {
                    val sameLength: ArrayList<VocabularyGrammar> = arrayListOf()
                    distractors.forEach { grammar2 ->
                        if (grammar2.text?.replace(" ", "")?.length == cBeanGrammar.text?.replace(" ", "")?.length) {
                            sameLength.add(grammar2)
                        }
                    }
                    candidates.addAll(sameLength)
					val split = cBeanGrammar.seed_ids?.split(",")
					model.seed_words?.mapNotNull {
						if (split?.contains(it.id.toString()) == true) it else null
					}?.let { candidates.addAll(it) }
				} else {
                    candidates.addAll(distractors)
				}
				candidates.shuffle()
				var count = 0
				// Adds up to three candidates. Each one is checked for shared characters against
				// every option so far, including the target.
				for (candidate: VocabularyGrammar in candidates) {
					if (count < 3) {
						var sharesCharacter = false
						for (chosen: VocabularyGrammar in options) {
                            if (sharesChar(chosen.text?.replace(" ", "") ?: "", candidate.text?.replace(" ", "").toString())) {
								sharesCharacter = true
							}
						}
						if (!sharesCharacter) {
                            options.add(candidate)
                            count++
						}
					}
				}
			}
            options.shuffle()
            arrayList.add(VocabularyTest(null, rule5, 0, 0L, -1, cBeanGrammar, options))
			// A new group picks its linking type, 7 or 8, when its first word is processed.
			if (index == -1) {
				index = random.nextInt(2) + 7
            }
            var fitsGroup = true
            // A word joins the pending group only if it conflicts with no member by id, meaning,
            // pinyin or shared character.
            vocabularyGrammars.map {
                if (it.id == cBeanGrammar.id || sharesTranslation(it.trans?.text, cBeanGrammar.trans?.text) || it.pinyin == cBeanGrammar.pinyin || sharesChar(it.text?.replace(" ", "").toString(), cBeanGrammar.text?.replace(" ", "") ?: "")) {
					fitsGroup = false
				}
			}
            if (fitsGroup) { // 与已选的词不冲突
                if (index == 9) {
                    if ((cBeanGrammar.text?.replace(" ", "")?.length == 2)) {
                        vocabularyGrammars.add(cBeanGrammar)
                    }
                } else {
                    vocabularyGrammars.add(cBeanGrammar)
                }
            }
			// A group of one is not flushed. It carries over, together with its type and flags, to
			// the next break point.
			if (isLevelStep(model.words.size, i) && vocabularyGrammars.size > 1) {
                val linkWords: ArrayList<VocabularyGrammar> = arrayListOf()
                vocabularyGrammars.shuffle()
                linkWords.addAll(vocabularyGrammars)
                arrayList.add(VocabularyTest(null, index, 0, 0L, -1, null, linkWords))
                vocabularyGrammars.clear()
				index = -1
                random6 = false
                random8 = false
			}

            // 最后一个词之后追加两个字的题
			if ((model.words.size - 1) == i) {
                if (currentLevel >= 3) {
                    addTwoCharTest(model, arrayList)
				}
            }
		}
        return arrayList
    }

    /**
     * Stored on the shared object, so the value stays in effect for all later buildTests calls
     * until it is set again.
     */
    fun setHskLevel(level: String) {
        hskLevel = level
    }

    /**
     * 连线题总是使用结果，单词练习按参数设置
     * */
    fun applyUseResult(list: List<SectionItem>, useResult: Boolean) {
        // Items of any other entity type keep their existing useResult.
        list.forEach {
            when (it.entityType) {
                "wordLinkExercise" -> it.useResult = true
                "wordexercise" -> it.useResult = useResult
            }
        }
    }
}
