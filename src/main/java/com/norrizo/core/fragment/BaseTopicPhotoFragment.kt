/*
 * Base for topic fragments that take photos through the TakePhoto library and pass the resulting
 * file path to the subclass's takeSuccess(path). Fragment lifecycle calls (create, state saving,
 * activity results) are forwarded to one lazily built TakePhoto instance. Permission checks go
 * through invoke, which keeps a pending InvokeParam so that onRequestPermissionsResult can
 * continue the call after the user answers.
 */
package com.norrizo.core.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.norrizo.BasePhotoActivity
import com.norrizo.R

import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.app.TakePhotoImpl
import org.devio.takephoto.compress.CompressConfig
import org.devio.takephoto.model.InvokeParam
import org.devio.takephoto.model.TContextWrap
import org.devio.takephoto.model.TResult
import org.devio.takephoto.permission.InvokeListener
import org.devio.takephoto.permission.PermissionManager
import org.devio.takephoto.permission.TakePhotoInvocationHandler

abstract class BaseTopicPhotoFragment : BaseTopicFragment(), TakePhoto.TakeResultListener, InvokeListener {
    private var takePhotoField: TakePhoto? = null
    private var invokeParam: InvokeParam? = null
    /**
     * The log tag is BasePhotoActivity's class name.
     */
    private val TAG = BasePhotoActivity::class.java.name

    override fun onCreate(savedInstanceState: Bundle?) {
        takePhoto.onCreate(savedInstanceState)
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        takePhoto.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Camera and gallery results reach TakePhoto only through this forwarding, and TakePhoto
        // is what calls takeSuccess, takeFail or takeCancel.
        takePhoto.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Continues or drops the invocation saved by invoke, according to the user's answer.
        PermissionManager.handlePermissionsResult(activity, type, invokeParam, this)
    }

    /**
     * Built once and wrapped by TakePhotoInvocationHandler, so its calls pass through invoke for
     * permission checks. Every access sets compression again with a cap of 1 * 1024 * 1024 =
     * 1,048,576 bytes, with false as the second onEnableCompress argument.
     */
    val takePhoto: TakePhoto
        get() {
            if (takePhotoField == null) {
                takePhotoField = TakePhotoInvocationHandler.of(this).bind(TakePhotoImpl(this, this)) as TakePhoto
            }
            val config = CompressConfig.Builder()
                .setMaxSize(1 * 1024 * 1024)
                .create()
            takePhotoField!!.onEnableCompress(config, false)
            return takePhotoField!!
        }

    override fun takeSuccess(result: TResult) {
        Log.i(TAG, "takeSuccess：" + result.image.originalPath)
        Log.i(TAG, "takeSuccess：" + result.image.compressPath)
        // Uses the compressed file when there is one and falls back to the original path
        // otherwise.
        if (result.image.compressPath != null) {
            takeSuccess(result.image.compressPath)
        } else {
            takeSuccess(result.image.originalPath)
        }
    }

    override fun takeFail(result: TResult, msg: String) {
        Log.i(TAG, "takeFail:$msg")
    }

    override fun takeCancel() {
        Log.i(TAG, resources.getString(R.string.msg_operation_canceled))
    }

    override fun invoke(invokeParam: InvokeParam): PermissionManager.TPermissionType {
        val type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.method)
        // Only a WAIT result is kept, because only then does a permission answer arrive later in
        // onRequestPermissionsResult.
        if (PermissionManager.TPermissionType.WAIT == type) {
            this.invokeParam = invokeParam
        }
        return type
    }

    /**
     * Receives the file path of the image that was taken or picked.
     */
    abstract  fun takeSuccess(path:String)
}
