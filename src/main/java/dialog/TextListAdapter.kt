/*
 * List adapter that shows each String in modelList in a ListItemBinding row, binding a recycled
 * convertView instead of inflating a new one.
 */
package dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.ExerciseAdapter2
import app.binding.ListItemBinding

/**
 * 文本列表适配器,列表项目为文本,无需处理(项目的布局比如何处理在另外的类中处理)
 */
class TextListAdapter(ctx: Context, list: ArrayList<String>?) :
    ExerciseAdapter2(ctx, list) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val listItemBinding = if (convertView == null) {
            ListItemBinding.inflate(LayoutInflater.from(parent.context))
        } else {
            ListItemBinding.bind(convertView)
        }
        // The cast is to a nullable String, so a null entry or a null modelList puts null text in
        // the row.
        val item = modelList?.get(position) as String?
        listItemBinding.listItemValue.text = item//item即为字符串,无需处理
        return listItemBinding.root
    }

}
