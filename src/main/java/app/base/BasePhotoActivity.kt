/*
 * Runs a one-photo flow for subclasses. actionPhoto stores the mode and crop flag, checks runtime
 * permissions, and then either requests them or opens the EasyPhotos album or camera. Album
 * results come back through a SelectCallback, and camera results come back in onActivityResult
 * under pickRequestCode; both go to processPhoto. Without cropping, the path goes straight to
 * onPhotoReady. With cropping, UCrop runs with an output file in cacheDir, and its result reaches
 * onPhotoReady from onActivityResult under UCrop.REQUEST_CROP. Granted permissions return through
 * onRequestPermissionsResult, which reopens the picker with the pickMode and cropEnabled stored
 * before the request.
 */
package app.base

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.app.ActivityCompat
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.norrizo.BaseActivity
import com.yalantis.ucrop.UCrop
import dialog.GlideImageLoader
import java.io.File
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback

/**
 * 处理拍照、选图、裁剪逻辑的 Activity 基类。
 */
abstract class BasePhotoActivity : BaseActivity() {

    /**
     * 0 opens the album and 1 the camera; any other value makes openPhotoPicker do nothing. It is
     * kept as a field so it survives the permission round trip.
     */
    private var pickMode = 0
    /**
     * Marks the EasyPhotos camera result in onActivityResult and must differ from
     * UCrop.REQUEST_CROP so the two branches there stay apart.
     */
    private val pickRequestCode = 1001 // Constant request code

    /**
     * 返回处理后(或者裁剪后)的图片路径
     */
    abstract fun onPhotoReady(path: String)
    /**
     * Read in processPhoto, possibly after the permission dialog, so actionPhoto sets it before
     * any request.
     */
    private var cropEnabled: Boolean = false

    /**
     * 触发拍照或者选图
     *
     * @param mode 0 从相册选取，1 拍照
     */
    fun actionPhoto(mode: Int, enableCrop: Boolean = false) {
        cropEnabled = enableCrop
        pickMode = mode

        // On API 33 and up, READ_MEDIA_IMAGES decides whether to prompt, and CAMERA is also
        // checked in camera mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // In album mode only READ_MEDIA_IMAGES is required, yet a missing one still requests
            // all three permissions together.
            if (androidx.core.content.PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED
                || (pickMode == 1 && androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
            ) {
                // Request code 10 is matched in onRequestPermissionsResult. Returning here leaves
                // opening the picker to that callback.
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    ),
                    10
                )
                return
            }
        } else if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
            || androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
        ) {
            // Below API 33, storage and CAMERA are both required even in album mode, and a missing
            // one requests both.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                ),
                10
            )
            return
        }

        // Reached only when the permissions checked above are already granted.
        openPhotoPicker()
    }

    fun openPhotoPicker() {
        when (pickMode) {
            0 -> {
                // The authority is packageName plus .my.fileprovider and must match a FileProvider
                // the app declares.
                EasyPhotos.createAlbum(this, false, true, GlideImageLoader.getInstance())
                    .setFileProviderAuthority(packageName + ".my.fileprovider")
                    .start(object : SelectCallback() {
                        override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
                            // Only the first photo is used. A null or empty list, like a cancel,
                            // ends the flow without calling onPhotoReady.
                            if (photos != null && photos.size > 0) {
                                val photo = photos[0]
                                processPhoto(photo.path)
                            }
                        }
                        override fun onCancel() {
                        }
                    })
            }
            // Camera capture returns through onActivityResult under pickRequestCode rather than
            // through a callback.
            1 -> {
                // 启动系统相机
                EasyPhotos.createCamera(this, true)
                    .setFileProviderAuthority(packageName + ".my.fileprovider")
                    .start(pickRequestCode)
            }
        }
    }

    private fun processPhoto(path: String) {
        if (cropEnabled) {
            try {
                // The destination is a new .png in cacheDir named by System.currentTimeMillis(),
                // so repeated crops do not overwrite each other.
                val sourceUri = Uri.fromFile(File(path))
                val cacheDir = cacheDir
                val file = File(cacheDir, System.currentTimeMillis().toString() + ".png")
                if (!file.exists()) {
                    file.createNewFile()
                }
                val destinationUri = Uri.fromFile(file)
                // Crops to a 1:1 square with the result capped at 500 by 500 pixels, so a 2000 by
                // 1500 photo comes back at most 500 by 500.
                val uCrop = UCrop.of(sourceUri, destinationUri)
                    .withAspectRatio(1f, 1f)
                    .withMaxResultSize(500, 500)
                // The cropped path arrives later in onActivityResult. A failure here is printed,
                // and nothing reaches onPhotoReady.
                uCrop.start(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            onPhotoReady(path)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled or failed results are ignored for both the camera and the crop.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == pickRequestCode) {
                if (data != null) {
                    // Reads the EasyPhotos result list by its extra key. The first photo goes
                    // through processPhoto, so a camera shot can be cropped too.
                    val photos = data.getParcelableArrayListExtra<Photo>("keyOfEasyPhotosResult")
                    if (photos != null && !photos.isEmpty()) {
                        val photo = photos[0]
                        processPhoto(photo.path)
                    }
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                if (data != null) {
                    val output = UCrop.getOutput(data)
                    // getEncodedPath keeps percent-encoding, so a path with spaces arrives
                    // encoded. A null output reaches onPhotoReady as the string null.
                    onPhotoReady(output?.getEncodedPath().toString())
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Matches the request code 10 used in actionPhoto.
        if (requestCode == 10) {
            // The first grant is checked: READ_MEDIA_IMAGES on API 33 and up,
            // WRITE_EXTERNAL_STORAGE below. Camera mode also needs CAMERA.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && (pickMode != 1 || androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
            ) {
                // Reopens the picker with the stored mode. A denial ends the flow with no
                // callback.
                openPhotoPicker()
            }
        }
    }
}
