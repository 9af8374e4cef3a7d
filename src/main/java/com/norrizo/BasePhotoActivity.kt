/*
 * Adds photo capture and picking through the TakePhoto library to BaseActivity, so subclasses only
 * handle the final file path. getTakePhoto creates the TakePhoto instance lazily. That instance
 * receives the activity's create, save-state and activity-result callbacks before the base class
 * does. Runtime permissions go through invoke and onRequestPermissionsResult, which share
 * invokeParam so that a call paused for permission can resume.
 */
package com.norrizo

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import java.io.File
import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.app.TakePhotoImpl
import org.devio.takephoto.compress.CompressConfig
import org.devio.takephoto.model.InvokeParam
import org.devio.takephoto.model.TContextWrap
import org.devio.takephoto.model.TResult
import org.devio.takephoto.permission.InvokeListener
import org.devio.takephoto.permission.PermissionManager
import org.devio.takephoto.permission.TakePhotoInvocationHandler

abstract class BasePhotoActivity : BaseActivity(), TakePhoto.TakeResultListener, InvokeListener {
    interface PhotoClickItemListener {
        fun onClick(position: Int)
    }

    private var invokeParam: InvokeParam? = null
    private val TAG = BasePhotoActivity::class.java.name
    private var takePhoto: TakePhoto? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // getTakePhoto is called before super.onCreate, so the instance exists and gets the saved
        // state before the base activity sets up.
        getTakePhoto().onCreate(savedInstanceState)
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        getTakePhoto().onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this)
    }

    fun getUri(): Uri {
        // Names the file by the current time in milliseconds inside a temp folder on external
        // storage, so two calls in the same millisecond get the same file.
        val file = File(Environment.getExternalStorageDirectory(),
                "/temp/" + System.currentTimeMillis() + ".jpg")
        if (!file.parentFile.exists()) file.parentFile.mkdirs()
        return Uri.fromFile(file)
    }

    /**
     * 获取TakePhoto实例
     */

    fun getTakePhoto(): TakePhoto {
        // The invocation handler wraps the implementation with this activity as its
        // InvokeListener. This activity is also the context and the result listener.
        if (takePhoto == null) {
            takePhoto = TakePhotoInvocationHandler.of(this).bind(TakePhotoImpl(this, this)) as TakePhoto
        }
        //压缩配置
        val config = CompressConfig.Builder()
                .setMaxSize(1024*1024)
                .create()
        // The compression config, with a max size of 1024*1024 = 1,048,576, is rebuilt and
        // reapplied on every call, including each lifecycle forward.
        takePhoto?.onEnableCompress(config, false) //是否显示进度条
        return takePhoto as TakePhoto
    }

    override fun takeSuccess(result: TResult) {
        val image = result.image
        Log.i(TAG, "takeSuccess：${image.originalPath}")
        Log.i(TAG, "takeSuccess：${image.compressPath}")
        // Prefers the compressed file and falls back to the original when compression produced no
        // path.
        if (image.compressPath != null) {
            takeSuccess(image.compressPath)
        } else {
            takeSuccess(image.originalPath)
        }
    }
    abstract fun takeSuccess(path:String)

    override fun takeFail(result: TResult, msg: String) {
        Log.i(TAG, "takeFail:" + msg)
    }

    override fun takeCancel() {
        Log.i(TAG, resources.getString(R.string.msg_operation_canceled))
    }

    override fun invoke(invokeParam: InvokeParam): PermissionManager.TPermissionType {
        val type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.method)
        // Only a WAIT result is stored, so onRequestPermissionsResult can hand that pending call
        // back to PermissionManager once the user answers.
        if (PermissionManager.TPermissionType.WAIT == type) {
            this.invokeParam = invokeParam
        }
        return type
    }
}
