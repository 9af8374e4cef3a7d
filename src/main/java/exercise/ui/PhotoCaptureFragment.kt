/*
 * Gets one photo from the album or the camera, optionally crops it to a square with UCrop, and
 * hands the resulting file path to the subclass through onPhotoReady. A caller starts with
 * checkPermissionsAndPick, which stores the crop flag and the source before anything else. The
 * picker then opens either right away or after the permission result arrives. Album picks come
 * back through a SelectCallback and camera shots through onActivityResult, and both go through
 * deliverPhotoPath. Cropped images return through onActivityResult again and go straight to
 * onPhotoReady, so cropEnabled and pickSource must stay set while these asynchronous results
 * arrive.
 */
package exercise.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.norrizo.core.fragment.BaseTopicFragment
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.yalantis.ucrop.UCrop
import dialog.GlideImageLoader
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import java.io.File

abstract class PhotoCaptureFragment : BaseTopicFragment() {

    /**
     * Used to launch the camera and matched in onActivityResult, which is how a camera result is
     * told apart from a UCrop result.
     */
    private val requestCode = 1001
    /**
     * Overwritten by each checkPermissionsAndPick call and read only when a photo arrives, so a
     * late result uses the settings of the most recent call.
     */
    private var cropEnabled = false
    /**
     * 0 opens the album and 1 opens the camera; any other value makes openPhotoPicker do nothing.
     */
    private var pickSource = 0

    /** 子类实现：照片选取完成后的回调 */
    abstract fun onPhotoReady(path: String)

    /**
     * 统一处理照片路径：
     * - uCropImageEnable=true -> 传递给 UCrop 裁剪
     * - uCropImageEnable=false -> 直接回调
     */
    private fun deliverPhotoPath(path: String) {
        if (cropEnabled) {
            try {
                // Without an attached activity UCrop cannot be started, so the photo is dropped
                // and onPhotoReady is not called.
                val act = activity ?: return
                val srcUri = Uri.fromFile(File(path))
                // The name comes from the current time in milliseconds, so each crop writes a new
                // file in the cache directory instead of overwriting an earlier one.
                val destFile = File(context?.cacheDir, "${System.currentTimeMillis()}.png")
                if (destFile.exists().not()) {
                    destFile.createNewFile()
                }
                // The output is forced to a 1:1 ratio and at most 500×500 pixels, and the result
                // comes back to this fragment's onActivityResult with UCrop.REQUEST_CROP.
                UCrop.of(srcUri, Uri.fromFile(destFile))
                    .withAspectRatio(1f, 1f)
                    .withMaxResultSize(500, 500)
                    .start(act, this)
            } catch (e: Exception) {
                // Failures are only printed, so the subclass receives no callback for this photo.
                e.printStackTrace()
            }
        } else {
            onPhotoReady(path)
        }
    }

    /**
     * The flags are stored before the context check and the permission check, so that a pick
     * started later from onRequestPermissionsResult still uses them.
     */
    fun checkPermissionsAndPick(position: Int, uCropImageEnable: Boolean = false) {
        this.cropEnabled = uCropImageEnable
        this.pickSource = position
        val ctx = context ?: return
        val writePerm = ContextCompat.checkSelfPermission(ctx, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val cameraPerm = ContextCompat.checkSelfPermission(ctx, Manifest.permission.CAMERA)
        if (writePerm == PackageManager.PERMISSION_GRANTED && cameraPerm == PackageManager.PERMISSION_GRANTED) {
            openPhotoPicker()
        } else {
            val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
            // Both permissions are requested together under code 10, which
            // onRequestPermissionsResult matches.
            requestPermissions(permissions, 10)
        }
    }

    fun openPhotoPicker() {
        if (pickSource == 0) {
            val builder = EasyPhotos.createAlbum(this, false, true, GlideImageLoader.getInstance())
            // The authority is the package name plus a fixed suffix, and it must match a
            // FileProvider declared for the app for camera captures to get a file URI.
            builder.setFileProviderAuthority(context?.packageName + ".my.fileprovider").start(object : SelectCallback() {
                override fun onCancel() {}
                override fun onResult(photos: ArrayList<Photo>?, pickOriginalPhoto: Boolean) {
                    // Only the first selected photo is used; a null or empty selection is ignored
                    // in the same way as a cancel.
                    if (!photos.isNullOrEmpty()) {
                        deliverPhotoPath(photos[0].path)
                    }
                }
            })
        } else if (pickSource == 1) {
            // The camera result arrives in onActivityResult under requestCode rather than through
            // a callback.
            EasyPhotos.createCamera(this, true).start(requestCode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results from both the camera and the crop screen are ignored.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == this.requestCode) {
            val intent = data ?: return
            // The camera returns its photos as a Photo list under this extra key, and the first
            // one goes through deliverPhotoPath so that it can be cropped too.
            val photos = intent.getParcelableArrayListExtra<Photo>("keyOfEasyPhotosResult")
            if (!photos.isNullOrEmpty()) {
                deliverPhotoPath(photos[0].path)
            }
        } else if (requestCode == UCrop.REQUEST_CROP) {
            val intent = data ?: return
            // The cropped file goes straight to onPhotoReady and not back through
            // deliverPhotoPath, which prevents a second crop.
            onPhotoReady(UCrop.getOutput(intent)?.encodedPath.toString())
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // If the permissions are denied nothing happens, and the user has to start the pick again.
        if (requestCode == 10) {
            // The picker opens only when storage and camera are both granted.
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                openPhotoPicker()
            }
        }
    }
}
