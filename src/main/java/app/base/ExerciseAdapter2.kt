/*
 * Keeps a list of row objects for an Android list view, and every edit to that list is followed by
 * a notifyDataSetChanged() call so the view redraws. The constructor uses the caller's list as it
 * is, so the caller and the adapter share the same list. Subclasses build each row from getItem
 * and getCount.
 */
package app.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.BaseAdapter

/**
 * 列表适配器基类：封装数据集的增删替换与页面跳转，
 * 每次修改数据后都会调用 notifyDataSetChanged()。
 */
abstract class ExerciseAdapter2(
    /**
     * 持有的上下文
     */
    val context: Context, // 列表数据集
    models: ArrayList<*>?
) : BaseAdapter() {
    /**
     * The unchecked cast lets any object be added to the list. If the list is null, every edit
     * below does nothing, but the refresh is still sent.
     */
    @Suppress("UNCHECKED_CAST")
    private var models = models as ArrayList<Any?>?

    /**
     * 新增一条数据并刷新 UI。
     */
    fun addModel(model: Any?) {
        models?.add(model)
        notifyDataSetChanged()
    }

    /**
     * 在指定位置插入数据并刷新 UI。
     */
    fun insertModel(model: Any?, pos: Int) {
        // ArrayList shifts later rows down; pos must be within 0..size, or add throws
        // IndexOutOfBoundsException.
        models?.add(pos, model)
        notifyDataSetChanged()
    }

    /**
     * 批量追加数据到现有数据末尾。
     */
    fun addAllModels(newModels: ArrayList<*>) {
        this.models?.addAll(newModels)
        notifyDataSetChanged()
    }

    /**
     * 在指定位置批量插入数据。
     */
    fun insertAllModels(newModels: ArrayList<*>, pos: Int) {
        this.models?.addAll(pos, newModels)
        notifyDataSetChanged()
    }

    val context2: Context
        get() = context

    // BaseAdapter 必须实现的方法之一：列表长度
    override fun getCount(): Int {
        return models?.size ?: 0
    }

    // BaseAdapter 必须实现的方法之一：根据下标返回数据。
    // 下标不小于列表长度时返回 null。
    override fun getItem(position: Int): Any? {
        // In a 3-row list, position 3 gives null instead of throwing.
        return if (models != null && position < count) models?.get(position) else null
    }

    // BaseAdapter 必须实现的方法之一：返回在下标处的条目 id。
    // 目前简单地使用 position 作为 id。
    override fun getItemId(position: Int): Long {
        // Ids follow position, so a row's id changes whenever rows are inserted or removed before
        // it.
        return position.toLong()
    }

    fun startActivityWithBundle(target: Class<*>, bundle: Bundle?) {
        val intent = Intent(this.context, target)
        if (bundle != null) intent.putExtras(bundle)
        this.context.startActivity(intent)
    }

    fun startActivityWithExtra(target: Class<*>, key: String, value: String) {
        val intent = Intent(this.context, target)
        intent.putExtra(key, value)
        this.context.startActivity(intent)
    }

    /**
     * 删除指定对象并触发刷新。
     */
    fun removeModel(model: Any?) {
        // Removes only the first row equal to model; if nothing matches, the list is unchanged but
        // the refresh still runs.
        models?.remove(model)
        notifyDataSetChanged()
    }

    fun deleteModel(model: Any?) {
        models?.remove(model)
        notifyDataSetChanged()
    }

    /**
     * 删除一批数据并触发刷新。
     */
    fun removeAllModels(removed: ArrayList<*>) {
        this.models?.removeAll(removed)
        notifyDataSetChanged()
    }

    /**
     * 直接替换数据源并刷新 UI。
     */
    @Suppress("UNCHECKED_CAST")
    fun setModels(newModels: ArrayList<*>) {
        // Stores the caller's list itself; later edits go to that list, and the previous list is
        // no longer touched.
        this.models = newModels as ArrayList<Any?>
        notifyDataSetChanged()
    }

    /**
     * Returns the live list rather than a copy, as modelList does.
     */
    fun getModels(): List<Any?>? {
        return models
    }

    val modelList: ArrayList<Any?>?
        get() = models
}
