/*
 * Turns each ServiceHelp item into a list row showing its title, and runs goToAction with the
 * item's androidParams when the row is tapped.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.base.ExerciseAdapter2
import app.binding.ServiceHelpItemBinding
import com.norrizo.bean.ServiceHelp
import com.norrizo.comm.goToAction

class ServiceHelpAdapter(context: Context, list: ArrayList<ServiceHelp>?) : ExerciseAdapter2(context, list) {

    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        // A recycled row is rebound with bind rather than inflated again.
        val binding = if (view == null) {
            ServiceHelpItemBinding.inflate(LayoutInflater.from(parent.context))
        } else {
            ServiceHelpItemBinding.bind(view)
        }
        val model = modelList?.get(position) as ServiceHelp?
        binding.value.text = model?.title
        binding.root.setOnClickListener {
            // The adapter's context is cast to FragmentActivity only when the row is tapped, so a
            // different context type fails then.
            goToAction((model?.androidParams).toString(), context as FragmentActivity)
        }
        return binding.root
    }
}
