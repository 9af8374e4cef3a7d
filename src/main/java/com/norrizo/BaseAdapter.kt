/*
 * Backs an Android list view with a mutable, nullable ArrayList and gives subclasses helpers for
 * starting activities from rows. Every mutator changes models in place and then calls
 * notifyDataSetChanged so the bound view redraws. When models is null, the change is skipped but
 * the notify still fires. Subclasses supply only getView and read rows through getItem or models.
 */
package com.norrizo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.norrizo.comm.isLogin
import com.norrizo.me.LoginActivity

abstract class BaseAdapter<T>(ctx: Context, ms: ArrayList<T>?): android.widget.BaseAdapter() {
    var models: ArrayList<T>? = ms
    val context: Context = ctx

    /**
     * Stores the caller's list object itself, so later edits by the caller or by this adapter
     * touch the same list. This is also the only way to replace a null list.
     */
    fun update(newModels: ArrayList<T>) {
        models = newModels
        notifyDataSetChanged()
    }

    fun add(newModels: ArrayList<T>) {
        models?.addAll(newModels)
        notifyDataSetChanged()
    }

    fun add(newModels: ArrayList<T>, index: Int) {
        models?.addAll(index, newModels)
        notifyDataSetChanged()
    }

    fun add(t: T) {
        models?.add(t)
        notifyDataSetChanged()
    }

    fun add(t: T, index: Int) {
        models?.add(index, t)
        notifyDataSetChanged()
    }

    /**
     * Reads the row before removing it so it can be returned. With a null list both steps are
     * skipped and null comes back.
     */
    fun remove(position: Int): T? {
        val t = models?.get(position)
        models?.removeAt(position)
        notifyDataSetChanged()
        return t
    }

    fun remove(t: T) {
        models?.remove(t)
        notifyDataSetChanged()
    }

    fun clear() {
        models?.clear()
        notifyDataSetChanged()
    }

    /**
     * Empties the list exactly as clear does.
     */
    fun hint(){
        models?.clear()
        notifyDataSetChanged()
    }

    fun removeObj(t: T) {
        models?.remove(t)
        notifyDataSetChanged()
    }

    fun removeObjs(t: ArrayList<T>) {
        models?.removeAll(t)
        notifyDataSetChanged()
    }

    fun getDatas(): List<T>? {
        return models
    }

    override fun getCount(): Int {
        return models?.size ?: 0
    }

    override fun getItem(position: Int): T? {
        // Guards only the upper bound: with 3 rows, position 3 gives null, while a negative
        // position still reaches ArrayList.get.
        return if (models == null || position >= count) null else models?.get(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    abstract override fun getView(position: Int, convertView: View?, parent: ViewGroup): View

    /**
     * Starts cls only when isLogin() is true; otherwise the login screen opens and cls is not
     * started.
     */
    fun openActivityCheckLogin(cls: Class<*>) {
        if(isLogin()){
            openActivity(cls,null)
        }else {
            openActivity(LoginActivity::class.java)
        }
    }

    fun openActivityCheckLogin(cls: Class<*>, bundle:Bundle) {
        if(isLogin()){
            openActivity(cls,bundle)
        }else {
            openActivity(LoginActivity::class.java)
        }
    }

    fun openActivity(cls: Class<*>) {
        openActivity(cls,null)
    }

    fun openActivity(cls: Class<*>, bundle:Bundle?) {
        var intent =  Intent(context, cls)
        if(bundle != null) {
            intent.putExtras(bundle)
        }
        context.startActivity(intent)
    }

    fun openActivity(cls: Class<*>, key:String,value:String) {
        var intent =  Intent(context, cls)
        intent.putExtra(key,value)
        context.startActivity(intent)
    }

    fun getTextValue(str :String?) = str?:""
}
