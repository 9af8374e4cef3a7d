/*
 * Lists privilege items, binding the item at position 0 with a head layout and every later item
 * with a row layout. Unlike a separate header row, position 0 is itself an entry of the list. Both
 * layouts show the ability text, a plus icon, a max icon and an optional text colour. A null list
 * yields no rows. A null entry leaves its row unbound.
 */
package app.ui.chat

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.MaxPrivilegeHeadBinding
import app.binding.MaxPrivilegeItemBinding
import com.norrizo.bean.VipDetailVipPrivilegeItem
import com.norrizo.comm.loadImageOrIgnore

class PrivilegeAdapter(private var context:Context, private val items:ArrayList<out VipDetailVipPrivilegeItem?>?): RecyclerView.Adapter<PrivilegeAdapter.ViewHolder>() {

    class ViewHolder(private var view: View): RecyclerView.ViewHolder(view){
        fun getView() = view
    }

    private fun bindItem(holderView:ViewHolder, position:Int) {
        try {
            // If the list or the entry at this position is null, nothing is written and the
            // recycled view keeps its old content.
            items?.let { arrayList ->
                arrayList[position]?.let { item ->
                    if (position == 0) {
                        val binding = MaxPrivilegeHeadBinding.bind(holderView.getView())
                        binding.headTitleView.text = item.ability ?: ""
                        binding.headPlusIcon.loadImageOrIgnore(item.plus_icon)
                        binding.headMaxIcon.loadImageOrIgnore(item.max_icon)
                        // Color.parseColor throws on a string it cannot parse; the catch below
                        // then swallows it after the text and icons are already set.
                        item.color?.let { binding.headTitleView.setTextColor(Color.parseColor(it)) }
                    } else {
                        val binding = MaxPrivilegeItemBinding.bind(holderView.getView())
                        binding.chaoPrivilegeValueView.text = item.ability ?: ""
                        binding.chaoPrivilegePlusView.loadImageOrIgnore(item.plus_icon)
                        binding.chaoPrivilegeChaoView.loadImageOrIgnore(item.max_icon)
                        item.color?.let { binding.chaoPrivilegeValueView.setTextColor(Color.parseColor(it)) }
                    }
                }
            }
        }catch (e:Exception){ e.printStackTrace() }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrivilegeAdapter.ViewHolder {
        // View type 0 comes only from position 0, matching the head binding used in bindItem.
        return if( viewType == 0 ){
            ViewHolder(MaxPrivilegeHeadBinding.inflate(LayoutInflater.from(parent.context)).root)
        }else{
            ViewHolder(MaxPrivilegeItemBinding.inflate(LayoutInflater.from(parent.context)).root)
        }
    }

    /**
     * The count is the raw list size, null entries included, since no header row is added.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    override fun getItemViewType(position: Int): Int = if( position == 0 ) { 0 } else { 1 }

    override fun onBindViewHolder(holder: PrivilegeAdapter.ViewHolder, position: Int) = bindItem(holderView = holder, position = position)
}
