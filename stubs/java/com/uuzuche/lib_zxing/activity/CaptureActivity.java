// Stand-in for zxing-library's CaptureActivity (not served by any registry): there is no camera to scan with, so it
// closes at once as a cancelled scan.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
