/*
 * Shows a list of exercises with a shared audio player, one sketch text field and a row of
 * exercise numbers, letting the user move between exercises and type a sketch for each. The init
 * block flattens the given sections into one indexed list, binds the first exercise and wires the
 * number list, next and skip buttons so each selection goes through bindExercise and updates
 * currentIndex. Typed text is written straight back into the bound Exercise's sketch, guarded by
 * the text field's tag. A global layout listener on the activity's root view hides the skip and
 * next buttons while the soft keyboard is up and restores them afterwards, and it is removed when
 * the view detaches.
 */
package app.zalneren.exercise

import util.DensityUtil
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import app.binding.SketchTemplateBinding as TemplateSketchBinding
import app.drawable.DrawableHelper
import com.norrizo.R
import com.norrizo.bean.Exercise
import com.norrizo.bean.Section
import com.norrizo.comm.loadImageOrIgnore
import com.norrizo.comm.setGone
import com.norrizo.comm.setInvisible
import com.norrizo.comm.show2
import com.norrizo.hskk.adapter.PrepareNumberAdapter
import dialog.DialogHelper2
import dialog.KeyboardUtil
import dialog.SimpleTextWatcher
import util.UserPrefs
import util.addContentViewsDefault

/**
 * ctx must be an Activity, because both the keyboard listener setup and the save button cast it to
 * Activity.
 */
class PrepareSketchLayout(
    ctx: Context,
    list: ArrayList<Section>,
    audioPath: String?,
    skip: () -> Unit,
    playEnd: () -> Unit
) : BaseFrameLayout(ctx) {

    private var rootView: View? = null

    /** 全局布局监听器，分离时移除 */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private val hostContext = ctx

    /** 播放结束回调 */
    val playEnd: () -> Unit = playEnd

    /** 跳过按钮回调 */
    val skip: () -> Unit = skip

    /** 当前选中的题目索引 */
    private var currentIndex: Int = 0

    /** 当前题目的输入监听器 */
    private var sketchWatcher: SimpleTextWatcher? = null

    /** ViewBinding */
    private val binding = TemplateSketchBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, LayoutInflater.from(context), this, false) as TemplateSketchBinding

    /**
     * Any exception after the binding root is added is only printed, so the remaining steps,
     * including later listeners, are skipped.
     */
    init {
        addView(binding.root)
        try {
            val isNight = UserPrefs.isNightMode()
            binding.editTextView.background = DrawableHelper.roundedSolidInt(
                color = if (isNight) "#1E262F" else "#FFFFFF",
                radius = DensityUtil.dpToPx(ctx, 13)
            )

            // 组装题目数据
            val dataList = list
                .flatMap { group -> group.items.flatMap { section -> section.exercises.map { exercise -> PrepareNumberAdapter.ItemData(section, exercise) } } }
                .let { ArrayList(it) }

            // 音频播放器
            binding.hskkAudioLayout.showMainLayout()
            // Finishing playback calls playEnd, while skip is called only after the user confirms
            // the skip dialog.
            binding.hskkAudioLayout.playEnd = playEnd
            binding.hskkAudioLayout.loadAudio(audioPath, true, false)

            // 初始化第一题
            if (dataList.isNotEmpty()) {
                val first = dataList.first()
                // currentIndex is still 0 here, so next is shown when there are at least two
                // exercises; for example, size 3 gives 0 < 2.
                bindExercise(first.section, first.exercise, currentIndex < dataList.size - 1)
            }

            // 题号列表
            val adapter = PrepareNumberAdapter(hostContext, dataList) { item, index ->
                currentIndex = index
                val hasNext = index < dataList.size - 1
                bindExercise(item.section, item.exercise, hasNext)
            }

            binding.numberRecyclerView.adapter = adapter

            // 按钮样式 & 事件
            binding.nextView.background = DrawableHelper.roundedSolidInt("#3FA2FB", DensityUtil.dpToPx(context, 13))
            binding.skipView.background = DrawableHelper.roundedSolidInt(
                if (isNight) "#603FA2FB" else "#D5EBFF",
                DensityUtil.dpToPx(context, 13)
            )

            binding.skipView.setOnClickListener {
                val msg = hostContext.getString(R.string.skip_sketch_message)
                val btn = hostContext.getString(R.string.fs_gs_i_known)

                DialogHelper2.instance.showSingleButtonDialog(hostContext, msg, btn) {
                    invokeSkip()
                }
            }

            binding.nextView.setOnClickListener {
                // On the last exercise a click does nothing: with size 3 and index 2, 2 < 2 is
                // false.
                if (currentIndex < dataList.size - 1) {
                    currentIndex++
                    adapter.selectPosition(currentIndex)

                    val item = dataList[currentIndex]
                    val hasNext = currentIndex < dataList.size - 1
                    bindExercise(item.section, item.exercise, hasNext)
                }
            }

            binding.saveView.setOnClickListener {
                KeyboardUtil.hideKeyboard(hostContext as Activity)
            }

            // special keyboard listener
            rootView = (hostContext as Activity).window.decorView.rootView
            // The listener captures this value and replaces it on each layout pass, so button
            // visibility changes only when the keyboard state flips.
            var lastShownState = false

            // 键盘高度 监听全局Layout变化
            val listener = ViewTreeObserver.OnGlobalLayoutListener {
                lastShownState = onKeyboardVisibilityChanged(lastShownState)
            }
            globalLayoutListener = listener
            rootView?.viewTreeObserver?.addOnGlobalLayoutListener(listener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** 键盘是否弹出 界面布局发生变化处理，返回当前键盘状态 */
    private fun onKeyboardVisibilityChanged(lastShownState: Boolean): Boolean {
        val r = Rect()
        rootView?.getWindowVisibleDisplayFrame(r)
        val screenHeight = rootView?.height ?: 0
        // The keyboard counts as shown when more than 15% of the root height lies below the
        // visible frame. For example, height 2000 and bottom 1200 gives 800 > 300; with no root
        // view the height is 0 and the result is false.
        val isKeyboardShown = (screenHeight - r.bottom) > (screenHeight * 0.15)
        if (isKeyboardShown != lastShownState) {
            if (isKeyboardShown) {
                binding.skipView.setGone()
                binding.nextView.setGone()
                binding.saveLayout.show2()
            } else {
                binding.skipView.show2()
                binding.saveLayout.setGone()
                // bindExercise sets tag 1 only when a next exercise exists, so next comes back
                // visible only then and otherwise stays invisible.
                if (binding.nextView.tag == 1) {
                    binding.nextView.show2()
                } else {
                    binding.nextView.setInvisible()
                }
            }
        }
        return isKeyboardShown
    }


    private fun invokeSkip() {
        skip.invoke()
    }

    /** 给 UI 填充数据 */
    private fun bindExercise(
        section: Section,
        exercise: Exercise,
        show_next_view: Boolean
    ) {

        if (show_next_view) {
            binding.nextView.show2(); binding.nextView.tag = 1
        } else {
            binding.nextView.setInvisible(); binding.nextView.tag = 0
        }

        // The tag marks which exercise the field belongs to. It is set before setText, so the
        // previous watcher, still attached during setText, sees a different id and does not
        // overwrite its own exercise with the new text.
        binding.editTextView.tag = exercise.id

        // image
        if (exercise.image.isNullOrEmpty()) {
            binding.imageView.setGone()
        } else {
            binding.imageView.show2(); binding.imageView.loadImageOrIgnore(exercise.image)
        }

        // subject (可为空)
        if (exercise.subject.isNullOrEmpty()) {
            binding.subjectLayout.setGone()
        } else {
            addContentViewsDefault(
                hostContext,
                binding.subjectLayout,
                exercise.subject ?: "",
                0,
                false,
                true
            )
        }

        binding.numberMessageView.text = "${exercise.number}. ${section.name}"

        // editText
        binding.editTextView.hint =
            String.format(hostContext.getString(R.string.exr_num_prepare), exercise.number)

        binding.editTextView.setText(exercise.sketch ?: "")
        // Places the cursor at the end of the restored sketch, or at 0 when there is none.
        binding.editTextView.setSelection(exercise.sketch?.length ?: 0)

        // Only one watcher stays attached, because the previous exercise's watcher is removed
        // before the new one is added.
        sketchWatcher?.let { binding.editTextView.removeTextChangedListener(it) }
        val watcher = object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (binding.editTextView.tag == exercise.id) exercise.sketch = s.toString()
            }
        }
        sketchWatcher = watcher
        binding.editTextView.addTextChangedListener(watcher)
    }

    override fun onDetachedFromWindow() {
        // 移除全局布局监听器，避免内存泄漏
        globalLayoutListener?.let { rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        super.onDetachedFromWindow()
    }
}
