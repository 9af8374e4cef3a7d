/*
 * Plugs Glide into the ImageEngine interface, giving one shared loader for still images, animated
 * GIFs, GIFs shown as still bitmaps, and synchronously decoded bitmaps. Callers take the shared
 * object from getInstance and pass the Context, source Uri and target view or size for each call.
 */
package dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.concurrent.ExecutionException;

import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * Glide-backed ImageEngine. Each request is tied to the lifecycle of the Context passed in.
 */
public class GlideImageLoader implements ImageEngine {
    private GlideImageLoader() {
    }

    private static GlideImageLoader instance;

    /**
     * Creates the loader lazily; the second null check inside the lock stops two threads that both
     * saw null from each building one.
     */
    public static GlideImageLoader getInstance() {
        if (instance == null) {
            synchronized (GlideImageLoader.class) {
                if (instance == null) {
                    instance = new GlideImageLoader();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadPhoto(Context context, Uri uri, ImageView target) {
        // The cross-fade transition blends the image in over whatever the view showed before.
        Glide.with(context)
                .load(uri)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(target);
    }

    @Override
    public void loadGif(Context context, Uri uri, ImageView target) {
        // asGif makes Glide decode the source as an animated drawable rather than a still image.
        Glide.with(context)
                .asGif()
                .load(uri)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(target);
    }

    @Override
    public Bitmap getCacheBitmap(Context context, Uri uri, int width, int height) throws InterruptedException, ExecutionException {
        // submit starts the load at the requested size, and get blocks the calling thread until
        // decoding finishes, so call this off the main thread; load failures surface as
        // ExecutionException.
        return Glide.with(context)
                .asBitmap()
                .load(uri)
                .submit(width, height)
                .get();
    }

    @Override
    public void loadGifAsBitmap(Context context, Uri uri, ImageView target) {
        // asBitmap on a GIF yields a single still frame, with no fade-in.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .into(target);
    }
}
