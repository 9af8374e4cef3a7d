/*
 * Binds LiveListItem rows: getView inflates a new LiveListBinding when no view is recycled and
 * otherwise binds the recycled view. It then passes the context, the binding, the item at the
 * position and the value 2 to LiveListBinder.bindItem.
 */
package live

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.base.ExerciseAdapter2
import app.binding.LiveListBinding
import app.live.list.LiveListBinder
import com.norrizo.bean.LiveListItem

class LiveListAdapter(ctx: Context, list:ArrayList<LiveListItem>?) : ExerciseAdapter2(ctx,list) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val controlView:LiveListBinding
        if (null == convertView) {
            controlView = LiveListBinder.inflateItem(parent.context)
        } else {
            controlView = LiveListBinding.bind(convertView)
        }
        val list = modelList as ArrayList<LiveListItem?>?
        val item = list?.get(position)
        LiveListBinder.bindItem(context2,LiveListBinding.bind(controlView.root),item,2)
        return controlView.root
    }
}
