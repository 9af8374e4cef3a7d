package app.speech

import com.norrizo.bean.Exam
import com.norrizo.bean.Exercise
import com.norrizo.bean.VCConfig

/**
 * Holds the exam being taken (ready -> device test -> exam) and the exercises and config that a
 * report hands to the answer-by-answer analysis.
 */
object ExamSessionHolder {
    var exam: Exam? = null
    var vcConfig: VCConfig? = null
    val exercises = arrayListOf<Exercise>()

    fun exam() = exam

    fun currentExam() = exam

    fun vcConfig() = vcConfig

    fun setConfig(config: VCConfig?) {
        vcConfig = config
    }

    fun applyVcConfig(config: VCConfig?) = setConfig(config)

    fun exercises() = exercises

    fun exerciseList() = exercises
}
