/*
 * Maps an exercise's type.adapter_id to its view. Each of the six listed ids gets an ExerciseView,
 * while any other id, or a missing type, yields null, so callers must handle an absent view.
 */
package app.zalneren.exercise

import android.content.Context
import app.speech.ExerciseListener
import com.norrizo.bean.Exercise
import com.norrizo.bean.VCConfig

object ExerciseViewFactory {

    /**
     * @param shouldAutoPlay 打开这一页的时候是否需要自动播放语音
     */
    fun create(ctx: Context, lessonId: String, hskkId: String, exr: Exercise, config: VCConfig?, forCourse: Boolean = false, listener: ExerciseListener, shouldAutoPlay: Boolean = false): BaseFrameLayout? {
        return when (exr.type?.adapter_id) {
            "hdwt", "ktsh", "read", "thcf", "thfs", "thhd" -> ExerciseView(ctx, lessonId, hskkId, exr, config, forCourse, listener = listener)
            else -> null
        }
    }
}
