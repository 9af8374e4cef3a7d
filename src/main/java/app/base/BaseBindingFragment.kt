/*
 * Provides a Fragment base that inflates a ViewBinding through the constructor-supplied inflater
 * lambda, hands its root to the subclass's initView, and drops the binding when the view lifecycle
 * reaches ON_DESTROY. Subclasses opt into EventBus through isEventBusEnabled. Registration happens
 * in onCreateView and unregistration in onDestroy, so one registration spans every view recreation
 * of the same fragment instance. It also keeps one loading dialog that showDialog creates lazily
 * and onDestroyView dismisses. Activity-launch helpers send the user to LoginActivity first when
 * UserPrefs reports no login.
 */
package app.base

import com.norrizo.comm.changeTextSizeReset
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import com.norrizo.R
import com.norrizo.me.LoginActivity
import dialog.DialogHelper
import org.greenrobot.eventbus.EventBus
import java.lang.reflect.InvocationTargetException
import androidx.lifecycle.LifecycleObserver
import util.UserPrefs

/**
 * 基于视图绑定的 Fragment 基类。
 */
abstract class BaseBindingFragment<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment() {

    /**
     * Binding instance, non-null between onCreateView and onDestroyView.
     */
    protected val binding: VB
        get() = _binding!!

    /**
     * Set in onCreateView and cleared by the view-lifecycle observer. Outside that window, binding
     * throws a NullPointerException through !! while bindingOrNull returns null.
     */
    private var _binding: VB? = null

    /** The binding while the view exists, else null. */
    val bindingOrNull: VB?
        get() = _binding

    /**
     * Behaves exactly like reading binding, including the NullPointerException once the view is
     * gone.
     */
    fun requireBinding(): VB = binding

    var isLoadMore = false

    var layoutMode = 1
    /**
     * Assigned only by inflateLoadMore; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loadMoreView: View

    /**
     * Created by ensureDialog on first use and reused by later showDialog calls.
     */
    private var mLoadingDialog: Dialog? = null

    var isReady = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The isRegistered check keeps a second onCreateView on the same instance from registering
        // again, which EventBus rejects with an exception.
        if (isEventBusEnabled() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = bindingInflater(inflater, container, false)

        // initView runs only while attached. Its declared reflection exceptions and any other
        // exception are printed and swallowed, so the root is still returned.
        try {
            if (isAdded) initView(binding.root)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 视图销毁时释放 binding
        viewLifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
            // Bound to the view's lifecycle, not the fragment's, so the binding is released each
            // time the view is destroyed while the fragment instance may live on in the back
            // stack.
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroyView() {
                _binding = null
            }
        })
    }


    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    abstract fun initView(view: View)

    override fun onDestroyView() {
        // Dismissed here so the loading dialog does not outlive the view it was shown for.
        dismissDialog()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistration waits until the fragment itself is destroyed, matching the single
        // registration guarded in onCreateView.
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this)
        }
    }


    /**
     * 将字体缩放重置为 1
     */
    fun resetFontScale() {
        // Changes the host's shared Resources configuration, so the font scale of 1 applies to
        // later lookups through that Resources object, not only to this fragment.
        val res = super.getResources()
        val configuration = res.configuration
        configuration.fontScale = 1f
        res.updateConfiguration(configuration, res.displayMetrics)
    }

    /**
     * 确保弹窗对象已创建
     */
    private fun ensureDialog() {
        try {
            // An existing dialog is hidden first and then reused; a new one is built only when
            // none exists yet.
            mLoadingDialog?.dismiss()
            if (mLoadingDialog == null) {
                // requireContext throws when detached; the catch leaves mLoadingDialog null, and
                // showDialog then shows nothing.
                mLoadingDialog = DialogHelper.showGifLoadingDialog(requireContext(), "", null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showDialog() {
        ensureDialog()
        try {
            // Failures from show, such as a window that is no longer valid, are swallowed.
            mLoadingDialog?.show()
        } catch (e: Exception) {
        }
    }

    fun dismissDialog() {
        try {
            mLoadingDialog?.dismiss()
        } catch (e: Exception) {
            Log.e("BaseFragment", "diss $e")
        }
    }

    abstract fun isEventBusEnabled(): Boolean


    fun openActivity(cls: Class<*>) {
        openActivityWithBundle(cls, null)
    }

    fun openActivityWithBundle(cls: Class<*>, bundle: Bundle?) {
        // With no host activity the request is dropped without any message.
        val activity = getActivity()
        if (activity != null) {
            val intent = Intent(getActivity(), cls)
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            activity.startActivity(intent)
        }
    }

    fun openActivityWithExtra(cls: Class<*>, key: String, value: String) {
        // This helper has no activity check; the fragment's own startActivity throws when the
        // fragment is not attached.
        val intent = Intent(getActivity(), cls)
        intent.putExtra(key, value)
        startActivity(intent)
    }

    fun openActivityIfLoggedIn(cls: Class<*>) {
        // A logged-out user is sent to LoginActivity instead, and cls is not opened by this
        // method.
        if (UserPrefs.isLoggedIn()) {
            openActivityWithBundle(cls, null)
        } else {
            openActivity(LoginActivity::class.java)
        }
    }

    fun openActivityWithBundleIfLoggedIn(cls: Class<*>, bundle: Bundle?) {
        // Same login rule as openActivityIfLoggedIn, but forwards bundle as extras like
        // openActivityWithBundle.
        if (UserPrefs.isLoggedIn()) {
            val activity = getActivity()
            if (activity != null) {
                val intent = Intent(getActivity(), cls)
                if (bundle != null) {
                    intent.putExtras(bundle)
                }
                activity.startActivity(intent)
            }
        } else {
            openActivity(LoginActivity::class.java)
        }
    }

    fun inflateLoadMore() {
        // Needs an attached fragment for context. The null parent means the root layout params
        // from loadmore are applied only once the view is added somewhere.
        loadMoreView = LayoutInflater.from(context)
            .inflate(R.layout.loadmore, null)
    }
}
