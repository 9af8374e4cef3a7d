package app.storage;

import android.content.SharedPreferences;

/**
 * 文件名：PreferenceStore
 *
 */

public interface PreferenceStore {
    /**
     * 获取SharedPreference编辑器
     */
    SharedPreferences.Editor edit();

    /**
     * 提交本次修改
     */
    boolean applyEditor(SharedPreferences.Editor editor);

    /**
     * 获取SharedPreference对象
     */
    SharedPreferences get();
}
