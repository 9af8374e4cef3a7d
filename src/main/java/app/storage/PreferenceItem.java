/*
 * Binds one SharedPreferences key to a ValueSerializer. write serializes the value to a string and
 * saves it through the store's applyEditor, read fetches that string and deserializes it, and
 * clear removes the key.
 */
package app.storage;

import android.content.SharedPreferences;

/**
 * 文件名：PreferenceItem
 *
 * 功能：SharedPreference读写服务类
 */

public class PreferenceItem {
    private final PreferenceStore store;//SharedPreference代理类
    private final ValueSerializer serializer;//存储在SharedPreference值类型转换工具类
    private final String key;//存储在SharedPreference的键

    /**
     * 构造方法
     *
     * @param store SharedPreference代理类
     * @param serializer 值类型转换辅助类
     * @param key SharedPreference存储值的键
     */
    public PreferenceItem(PreferenceStore store, ValueSerializer serializer,
                          String key) {
        this.store = store;
        this.serializer = serializer;
        this.key = key;
    }

    //清除该值
    public void clear() {
        // Unlike write, this commits synchronously on the calling thread.
        store.edit().remove(key).commit();
    }

    //读取数据
    public Object read() {
        SharedPreferences pref = store.get();
        // A missing key yields null, so the serializer's deserialize must accept null.
        String rawData = pref.getString(key, null);

        return serializer.deserialize(rawData);
    }

    //写数据
    public void write(Object value) {
        SharedPreferences.Editor editor = store.edit();

        editor = editor.putString(key, serializer.serialize(value));
        store.applyEditor(editor);
    }
}
