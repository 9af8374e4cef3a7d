/*
 * Pages through a lesson's exercises, building one view per page through ExerciseViewFactory and
 * recording live pages in pageViews so pausePageAt and playPageAt can reach them by position.
 * setAuthParams only stores credentials, and they are applied to ExerciseView pages built
 * afterwards, not to pages already on screen. updateExercises swaps the data. Because
 * getItemPosition always returns POSITION_NONE, every page is rebuilt after each data change.
 */
package report

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.speech.ExerciseListener
import app.zalneren.exercise.ExerciseView
import app.zalneren.exercise.ExerciseViewFactory
import com.norrizo.bean.Exercise
import com.norrizo.bean.VCConfig

class LessonPagerAdapter(private val context: Context, private val lessonId: String,
                         private val isReview: Boolean, private val lessonActionListener: ExerciseListener) : PagerAdapter() {

    private val exercises = ArrayList<Exercise>()
    private var config: VCConfig? = null
    private var hskkId = ""
    private var level = ""
    private var accessToken = ""
    private var uid = ""
    private var apiUrl = ""
    private var hasAuthParams = false
    /**
     * Holds only pages currently instantiated, keyed by position. destroyItem removes entries, so
     * a lookup for an offscreen page returns null.
     */
    private val pageViews = HashMap<Int, Any>()

    override fun getCount(): Int {
        return exercises.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getPageTitle(position: Int): CharSequence {
        return ""
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val ex = exercises[position]
        val view = ExerciseViewFactory.create(context, lessonId, hskkId, ex, config, isReview, lessonActionListener, true)
        if (view != null) {
            if (hasAuthParams && view is ExerciseView) {
                view.setAiCredentials(level, accessToken, uid, apiUrl)
            }
            pageViews[position] = view
            container.addView(view)
        }
        // When the factory returns null, a bare placeholder is returned and nothing is added to
        // the container. isViewFromObject never matches it, so that page stays empty.
        return view ?: Any()
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if (obj is View) container.removeView(obj)
        pageViews.remove(position)
    }

    /**
     * Forces the pager to destroy and recreate every page on each notifyDataSetChanged, so
     * replaced exercise lists never show stale views.
     */
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }

    /**
     * Calls setupExercise on the page. It does nothing when the page is not instantiated or is not
     * an ExerciseView.
     */
    fun pausePageAt(position: Int) {
        val view = pageViews[position]
        if (view is ExerciseView) {
            view.setupExercise()
        }
    }

    fun playPageAt(position: Int) {
        val view = pageViews[position]
        if (view is ExerciseView) {
            view.startRecording(true)
        }
    }

    fun setAuthParams(level: String, accessToken: String, uid: String, apiUrl: String) {
        hasAuthParams = true
        this.level = level
        this.accessToken = accessToken
        this.uid = uid
        this.apiUrl = apiUrl
    }

    fun updateExercises(hskkId: String, list: ArrayList<Exercise>, cfg: VCConfig?) {
        this.hskkId = hskkId
        exercises.clear()
        exercises.addAll(list)
        this.config = cfg
        notifyDataSetChanged()
        // Takes effect only if position 0 is present in pageViews at this moment.
        pausePageAt(0)
    }
}
