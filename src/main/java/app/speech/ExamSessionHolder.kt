package app.speech

import com.norrizo.bean.Exam
import com.norrizo.bean.Exercise
import com.norrizo.bean.VCConfig
/**
 * The HSKK exam in progress or under review, shared by its screens: the exam, the exercises in the
 * order they are shown and the voice-scoring settings.
 */
object ExamSessionHolder {
    var exam: Exam? = null
    val exercises = ArrayList<Exercise>()
    var vcConfig: VCConfig? = null
    fun currentExam(): Exam? = exam
    fun setConfig(config: VCConfig?) {
        vcConfig = config
    }
}
 * Holds the exam being taken (ready -> device test -> exam) and the exercises and config that a
 * report hands to the answer-by-answer analysis.
    val exercises = arrayListOf<Exercise>()
    fun exam() = exam
    fun currentExam() = exam
    fun vcConfig() = vcConfig
    fun applyVcConfig(config: VCConfig?) = setConfig(config)
    fun exercises() = exercises
    fun exerciseList() = exercises
