/*
 * Implements PreferenceStore over one SharedPreferences file, opened in MODE_PRIVATE under the
 * given name. Every editor comes from that file.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 文件名：SharedPrefStore
 *
 * 功能：SharedPreferences的代理者;
 */

public class SharedPrefStore  implements  PreferenceStore{
    private final SharedPreferences preferences;

    public SharedPrefStore(Context context, String name) {
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null");
        }

        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Override
    public SharedPreferences.Editor edit() {
        return preferences.edit();
    }

    @Override
    public boolean applyEditor(SharedPreferences.Editor editor) {
        // apply writes asynchronously and reports no outcome, so true is returned whether or not
        // the disk write succeeds.
        editor.apply();
        return true;
    }

    @Override
    public SharedPreferences get() {
        return preferences;
    }
}
