/*
 * loadResource starts a Glide request whose RequestListener looks at the decoded drawable before
 * Glide puts it in the view. Dispatcher is a static helper that calls a listener's onFinished when
 * one is given.
 */
package dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Loads a drawable resource into an ImageView. An animated (GIF) resource plays loopCount times and
 * then tells the listener; a still one tells it once shown.
 */
object ImageLoader {
    interface Listener {
        fun onFinished()
    }

    object Dispatcher {
        @JvmStatic fun dispatch(listener: Listener?) { listener?.onFinished() }
    }

    fun loadResource(context: Context, resId: Int, view: ImageView, loopCount: Int, listener: Listener?) {
        Glide.with(context).load(resId).listener(object : RequestListener<Drawable> {
            // Returning false leaves failure handling to Glide, and the listener is not told, so
            // onFinished does not run for a failed load.
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean) = false

            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                if (resource is GifDrawable) {
                    resource.setLoopCount(loopCount)
                    // The callback fires when the animation ends, for example after the third loop
                    // when loopCount is 3. Without a listener, no callback is registered.
                    if (listener != null) resource.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                        override fun onAnimationEnd(drawable: Drawable?) = listener.onFinished()
                    })
                } else {
                    listener?.onFinished()
                }
                // False lets Glide go on to set the drawable into the view itself.
                return false
            }
        }).into(view)
    }
}
