/*
 * Lists subject choices, each with a title, a content area and a background that reflects its
 * select state. When subItems has entries, each row shows that position's participle list in the
 * flow layout, and tapping a word opens a popup with the course and unit ids. Otherwise each row
 * lays out its string from the base list as plain text. titles and selectStates are read by the
 * same position, so both must be at least as long as the row count.
 */
package adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.base.ExerciseAdapter2
import app.binding.AdapterSubjectTextBinding
import com.norrizo.R
import com.norrizo.bean.Participle
import com.norrizo.comm.setGone
import com.norrizo.view.flow.RecyclerFlowLayout
import dialog.WordPopupHelper
import util.addContentViewsDefault

class FlowLayoutAdapter(
    ctx: Context,
    private val isMultiple: kotlin.Boolean,
    private val titles: ArrayList<*>,
    ms: ArrayList<*>,
    private val selectStates: ArrayList<*>,
    private val subItems: ArrayList<*>?,
    private val courseId: String?,
    private val unitId: String?,
) : ExerciseAdapter2(ctx, ms) {
    private val context8 = ctx
    private var selectedIndex: Int = -1

    private fun bindFlowLayout(
        position: Int,
        text: String,
        textValue: LinearLayout,
        flowLayout: RecyclerFlowLayout,
        imgNumber: Int,
        hasAudio: kotlin.Boolean
    ) {

        // A position past the end of subItems, including a null or empty subItems, takes the
        // plain-text path. If the entry at a valid position is null, neither view is changed.
        if ((subItems?.size?:0) > position) {
            (subItems?.get(position) as ArrayList<*>?)?.let {
                textValue.setGone()
                flowLayout.setParticipleData(
                    participleList = it as ArrayList<Participle>,
                    enableClick = true,
                ) { v, ds ->
                        WordPopupHelper.showFlowWordPopup(v, ds, courseId, unitId)

                }
            }

        } else {
            flowLayout.setGone()
            addContentViewsDefault(
                context8,
                contentLayout = textValue,
                content = text,
                color = 0,
            )

        }
    }

    override fun getCount(): Int {
        // For example, three sub-item lists give three rows even if ms is longer. An empty
        // subItems falls back to the base count.
        return if (subItems?.isNotEmpty() == true)
            subItems.size
        else
            super.getCount()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val v: View?
        val binding: AdapterSubjectTextBinding
        if (convertView == null) {
            binding = AdapterSubjectTextBinding.inflate(LayoutInflater.from(parent.context))
            v = binding.root
        } else {
            v = convertView
            binding = AdapterSubjectTextBinding.bind(convertView)
        }
        binding.title.text =
            titles[position] as CharSequence?
        val item =
            (if (this.subItems?.isNotEmpty() == true) {
                ""
            } else {
                // The string is only read when subItems is null or empty. A null entry becomes an
                // empty string through the elvis.
                modelList?.get(position) as String?
            } ?: "")
        bindFlowLayout(position, item, binding.value, binding.flowLayout, 0, true)
        // Each selectStates entry must be a non-null Boolean, because this cast does not accept
        // null.
        if (selectStates[position] as Boolean) {
            binding.subjectView.setBackgroundResource(R.drawable.choice_select)
        } else {
            binding.subjectView.setBackgroundResource(R.drawable.choice_default)
        }
        return v!!
    }
}
