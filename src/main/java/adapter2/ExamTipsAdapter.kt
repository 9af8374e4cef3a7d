/*
 * Builds list rows for exam-tip items and routes each tap. getView inflates or reuses a row
 * binding, shows the item name, and shows the lock icon unless the item's unlock flag is 1. Its
 * click listener then picks the first matching route: a purchase prompt when hasAction is false,
 * goToController when the item has an action, or a WebActivity fed either inline content or a URL
 * built from lesson, section id, stored token and language.
 */
package adapter2

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.ExerciseAdapter2
import app.binding.BeikaoItemBinding
import com.norrizo.BaseActivity
import com.norrizo.WebActivity
import com.norrizo.bean.BeiKao
import com.norrizo.bean.BeiKaoItemNode
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.setGone
import com.norrizo.comm.show2
import com.norrizo.comm.showPrompt
import util.UserPrefs
import com.norrizo.comm.getBeiKaoUrl
import com.norrizo.comm.goToController

class ExamTipsAdapter(
    private val section: Int,
    private val beiKao: BeiKao?,
    private val lessonId: String,
    ctx: Context,
    list: ArrayList<*>?,
    private  val hasAction: kotlin.Boolean,
    private val isCompanion: kotlin.Boolean,

    ) : ExerciseAdapter2(ctx, list) {

    /**
     * Both values are read once, when the adapter is built, and are only used to build the
     * fallback page URL.
     */
    private val accessToken = UserPrefs.getString2("access_token")
    private val language = UserPrefs.getString2("LAUNAGE")


    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val v: View?
        val binding: BeikaoItemBinding
        if (convertView == null) {
            binding = BeikaoItemBinding.inflate(LayoutInflater.from(parent.context))
            v = binding.root
        } else {
            v = convertView
            binding = BeikaoItemBinding.bind(convertView)
        }
        // A null modelList or null entry gives a null item: the row shows empty text with the
        // lock, and a tap falls to the prompt branch.
        val item = modelList?.get(position) as BeiKaoItemNode?
        binding.name.text = item?.name
        if (1 == item?.unlock) {
            binding.lock.setGone()
        } else {
            binding.lock.show2()
        }
        binding.root.setOnClickListener {
            if (item != null && 1 == item.unlock) {

                // Logging happens only in companion mode and only for categories 1 to 3. For
                // example, category 2 with section 4 logs
                // Courses_ContentBank_ExamTips_Reading_Section4.
                if(isCompanion) {
                    when(beiKao?.category){
                        1 ->{
                            context?.logAnalyticsEvent("Courses_ContentBank_ExamTips_Listening_Section" + section)
                        }
                        2 ->{
                            context?.logAnalyticsEvent("Courses_ContentBank_ExamTips_Reading_Section" + section)
                        }
                        3 ->{
                            context?.logAnalyticsEvent("Courses_ContentBank_ExamTips_Writing_Section" + section)
                        }
                    }
                }

                // This check runs after logging, so the tap is still counted before it stops at
                // the prompt.
                if(!hasAction) {
                    context.showPrompt(isPurchase = true, courseId = "companion_examTips")
                    return@setOnClickListener

                }
                // A non-empty action takes priority over content and URL. The !! relies on the
                // emptiness check in this condition.
                if (item.action.isNullOrEmpty().not()) {
                    goToController(item.action!!, Uri.parse(item.action), context as BaseActivity, "companion_examTips")
                    return@setOnClickListener
                }

                val bundle3 = Bundle()
                if (isCompanion) {
                    bundle3.putString("screenName", "Companion_ContentBank_ExamTips_Detail")
                }

                // The page is loaded from the built URL only when content is null or empty. In
                // that case the lesson and section ids are also passed as separate extras.
                if (item.content.isNullOrEmpty().not()) {
                    bundle3.putString("title", item.name)
                    bundle3.putString("data", item.content)
                    startActivityWithBundle(WebActivity::class.java, bundle3)
                } else {
                    bundle3.putString(
                        "url", getBeiKaoUrl(
                            lessonId = lessonId,
                            sectionId = item.id.toString(),
                            token = accessToken,
                            lang = language,
                        )
                    )
                    bundle3.putString("lesson_id", lessonId)
                    bundle3.putString("section_id", item.id.toString())
                    startActivityWithBundle(WebActivity::class.java, bundle3)
                }
            } else {
                // Here isPurchase follows companion mode, whereas the hasAction branch always
                // passes true.
                context.showPrompt(isPurchase = isCompanion, courseId = "companion_examTips")

            }
        }

        return v!!
    }

}
