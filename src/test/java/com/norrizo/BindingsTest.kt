package com.norrizo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import `in`.srain.cube.views.ptr.PtrFrameLayout
import org.robolectric.Robolectric
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Every binding class in the build inflates its layout, finds each view it binds there, and gives each PtrFrameLayout its content. */
@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    @Test
    fun everyBindingBindsItsLayout() {
        // some views take their activity from the context they are inflated in
        val context = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme_DayNight_NoActionBar) }.setup().get()
        val inflater = LayoutInflater.from(context)
        val failures = ArrayList<String>()
        val names = File("target/classes/app/binding").list()!!.filter { it.endsWith("Binding.class") || it.matches(Regex(".*Binding\\d*\\.class")) }
        for (name in names) {
            val type = Class.forName("app.binding." + name.removeSuffix(".class"))
            val inflate = type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            try {
                val root = (inflate.invoke(null, inflater, FrameLayout(context), false) as ViewBinding).root
                // with no content in the layout, the library shows its own message in place of it
                emptyPullToRefresh(root)?.let { failures.add("${type.simpleName}: its PtrFrameLayout has no content view") }
            } catch (e: Exception) {
                failures.add("${type.simpleName}: ${e.cause ?: e} / ${generateSequence<Throwable>(e) { it.cause }.last()}")
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
        assertTrue(names.size > 400)
    }

    private fun emptyPullToRefresh(view: View): PtrFrameLayout? {
        if (view is PtrFrameLayout && (view.contentView as? TextView)?.text?.startsWith("The content view in PtrFrameLayout is empty") == true) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) emptyPullToRefresh(view.getChildAt(i))?.let { return it }
        return null
    }
}
