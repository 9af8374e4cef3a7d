package util

import android.app.Activity
import com.norrizo.bean.NewH5ZipModel
import com.norrizo.comm.DownloadCallBack
import com.norrizo.http.HttpUtil
import http.HttpCallback
import java.io.File

/** Told the folder (ending in a separator) that holds an H5 module's files once they are on disk. */
abstract class H5LoadListener {
    abstract fun onZipReady(path: String)
}

/**
 * Finds the module whose path matches in the server's H5 list, fetches and unpacks its zip into
 * files/h5/<id>/<version>/ unless that version is already there, and hands that folder on.
 */
fun openLocalH5Model(activity: Activity, model: NewH5ZipModel, listener: H5LoadListener) {
    HttpUtil.newH5Zip(object : HttpCallback<ArrayList<NewH5ZipModel>>(activity) {
        override fun onSuccess2(t: ArrayList<NewH5ZipModel>) {
            val module = t.firstOrNull { it.path == model.path } ?: return
            val dir = File(activity.filesDir, "h5/${module.id}/${module.ver}")
            if (File(dir, module.path).exists()) return listener.onZipReady(dir.path + File.separator)
            dir.mkdirs()
            FileDownloader.download(activity, module.zipUrl, File(dir, "module.zip"), object : DownloadCallBack() {
                override fun success(file: File, max: Long) {
                    StorageUtils.unzip(file, dir.path)
                    file.delete()
                    listener.onZipReady(dir.path + File.separator)
                }
            })
        }
    })
}
