// Stand-in for TakePhoto (org.devio.takephoto, not served by any registry): the instance, its permission gate and
// the result types that the photo screens use.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.TContextWrap;

public class TakePhotoImpl implements TakePhoto {
    private static final String KEY_COMPRESS_MAX_SIZE = "takephoto.compressMaxSize";
    private final TContextWrap contextWrap;
    private final TakeResultListener listener;
    private CompressConfig compressConfig;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this(TContextWrap.of(activity), listener);
    }

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this(TContextWrap.of(fragment), listener);
    }

    private TakePhotoImpl(TContextWrap contextWrap, TakeResultListener listener) {
        this.contextWrap = contextWrap;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_COMPRESS_MAX_SIZE)) {
            compressConfig = new CompressConfig.Builder().setMaxSize(savedInstanceState.getInt(KEY_COMPRESS_MAX_SIZE)).create();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (compressConfig != null) outState.putInt(KEY_COMPRESS_MAX_SIZE, compressConfig.getMaxSize());
    }

    /**
     * This stub ignores every result, so the listener is never called back. The library reads the
     * captured or picked image from the result and reports it through takeSuccess, takeFail or
     * takeCancel.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        compressConfig = config;
    }
}
