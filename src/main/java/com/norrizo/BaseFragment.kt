/*
 * Base for fragments that inflate a layout, can listen on the default EventBus, start activities
 * and show a shared loading dialog. onCreateView registers with EventBus when registerEvent() is
 * true, inflates layoutId() and hands the root to initView. onDestroy unregisters under the same
 * flag. The loading dialog is built on first show, reused afterwards and dismissed in
 * onDestroyView so it does not outlive the view.
 */
package com.norrizo

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.norrizo.comm.isLogin
import com.norrizo.me.LoginActivity
import dialog.DialogHelper
import org.greenrobot.eventbus.EventBus

abstract class BaseFragment : Fragment() {
    internal lateinit var view: View

    var page = 1
    var loading = false
    var more = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if(registerEvent()) {
            // The check stops a second onCreateView, after the view is recreated, from registering
            // the same instance twice.
            if(!EventBus.getDefault().isRegistered(this)){
                EventBus.getDefault().register(this)
            }
        }
        // Inflating with a null parent means no container supplies layout parameters for the root
        // view.
        this.view = inflater.inflate(layoutId(), null)

        // Exceptions from initView are printed and swallowed, so the inflated view is still
        // returned even if it is only partly set up.
        try {
            if (this.isAdded)
                initView(this.view)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return this.view
    }

    fun initLoadMoreView() {
        loadMoreView = LayoutInflater.from(context).inflate(R.layout.loadmore, null)

    }

    /**
     * Reading this before initLoadMoreView has run throws UninitializedPropertyAccessException.
     */
    lateinit var loadMoreView: View


    override fun onDestroy() {
        super.onDestroy()
        if(registerEvent()) {
            EventBus.getDefault().unregister(this);//反注册EventBus
        }
    }

    override fun onDestroyView() {
        dismissProgressDialog()
        super.onDestroyView()
    }

    abstract fun initView(v: View)

    abstract fun layoutId(): Int

    abstract fun registerEvent(): Boolean

    fun openActivity(cls: Class<*>, bundle:Bundle?) {
        // When the fragment is not attached, activity is null and nothing is started.
        activity?.let {
            var intent =  Intent(activity, cls)
            if(bundle != null) {
                intent.putExtras(bundle)
            }
            it.startActivity(intent)
        }
    }

    fun openActivityCheckLogin(cls: Class<*>, bundle:Bundle?) {
        if(isLogin()){
            activity?.let {
                var intent =  Intent(activity, cls)
                if(bundle != null) {
                    intent.putExtras(bundle)
                }
                it.startActivity(intent)
            }

        }else {
            openActivity(LoginActivity::class.java)
        }
    }


    fun openActivity(cls: Class<*>) {
        openActivity(cls,null)
    }


    fun openActivityCheckLogin(cls: Class<*>) {
        if(isLogin()) {
            openActivity(cls,null)
        }else {
            openActivity(LoginActivity::class.java)
        }
    }


    /**
     * Unlike the Bundle overloads, this goes through Fragment.startActivity and adds one string
     * extra.
     */
    fun openActivity(cls: Class<*>,key:String, value:String) {
        val intent = Intent(activity, cls)
        intent.putExtra(key,value)
        startActivity(intent)
    }


    fun openActivityCheckLogin(cls: Class<*>,key:String, value:String) {
        if(isLogin()) {
            val intent = Intent(activity, cls)
            intent.putExtra(key,value)
            startActivity(intent)
        }else {
            openActivity(LoginActivity::class.java)
        }
    }

    private var progressDialog: Dialog? = null

    private fun initProgressDialog() {
        try {
            // An existing dialog is dismissed but kept, so a later show reuses it instead of
            // building a new one.
            progressDialog?.dismiss()
            if (progressDialog == null) {
                progressDialog = DialogHelper.showGifLoadingDialog(activity,"",null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showProgressDialog() {
        initProgressDialog()
        try {
            progressDialog?.show()
        } catch (e: Exception) {
        }
    }

    fun dismissProgressDialog() {
        try {
            progressDialog?.dismiss()
        }  catch (e: Exception) {
            Log.e("BaseFragment","diss $e")
        }
    }

}
