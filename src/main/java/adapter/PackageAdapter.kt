/*
 * Shows VIP products as rows with price, unit and summary text. While a product still has time
 * left, its limited-time variant is shown in its place.
 */
package adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.ExerciseAdapter2
import app.binding.AdapterVipProductBinding
import com.norrizo.bean.Package
import java.text.DecimalFormat

class PackageAdapter(ctx: Context, list: ArrayList<*>?) : ExerciseAdapter2(ctx, list) {

    private val formatter = DecimalFormat("#.00")

    @SuppressLint("SetTextI18n")
    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {

        val binding: AdapterVipProductBinding = if (convertView == null) {
            AdapterVipProductBinding.inflate(LayoutInflater.from(parent.context))
        } else {
            AdapterVipProductBinding.bind(convertView)
        }

        var product = if (modelList != null) modelList!![position] as Package? else null

        // The product is swapped only when timeLeft is above zero and limitProduct is set; with
        // timeLeft 0, negative or null, the base product is shown.
        val timeLeft = product?.timeLeft ?: null

        // while time is left, the limited-time product is shown instead
        if (timeLeft != null){
            if (timeLeft > 0 && product?.limitProduct != null){
                product = product.limitProduct
            }
        }

        if (product != null){
            // Errors are printed and swallowed, so one bad product never stops the list from
            // rendering.
            try {
                binding.priceMonth.text = product.currency + product.price
                binding.priceUnit.text = "/" + product.unit
                // The {amount} placeholder takes currency and amount together, so currency "$"
                // with amount "9.99" yields "$9.99" in the summary.
                binding.message.text = product.summary.replace("{amount}", product.currency + product.amount)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return binding.root
    }
}
