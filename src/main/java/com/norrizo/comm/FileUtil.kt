/*
 * Locates app storage folders under the external files directory and reads or extracts offline
 * content into them. The two path getters build folder paths that end with a separator and create
 * the folders on first use. getOffExamText reads a folder's content.json, and unZipFolder extracts
 * an archive into a folder.
 */
package com.norrizo.comm

import com.norrizo.App
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

const val fileSuffix = ".hsktemp"

const val rootPath = "NorriZo"

const val offLinePath = "offline"

/**
 * apply returns the path string itself. The block only creates the folder as a side effect, so
 * every call checks the disk.
 */
fun getAppSDCardPath(): String =
    (App.instance.getExternalFilesDir(rootPath)?.absolutePath + File.separator)
            .apply {
                File(this).run {
                    if (!exists()) {
                        mkdirs()
                    }
                }
            }

fun getOffLinePath(): String =
    (getAppSDCardPath() + "$offLinePath" + File.separator)
            .apply {
                File(this).run {
                    if (!exists()) {
                        mkdirs()
                    }
                }
            }

/**
 * Returns an empty string both for a null folder and for a missing content.json.
 */
fun getOffExamText(fileDir: String?): String {
    if (fileDir == null) return ""
    val filePath = "$fileDir/content.json"
    val file = File(filePath)
    return if (file.exists()) file.readText() else ""
}

fun unZipFolder(zipFile: File, outPathString: String) {
    val zipInputStream = ZipInputStream(FileInputStream(zipFile))
    var zipEntry: ZipEntry?
    var szName: String?
    try {
        // also stores each entry before the null check, so the loop stops after the last entry.
        while (zipInputStream.nextEntry.also { zipEntry = it } != null) {
            szName = zipEntry!!.name

            // Skip entries whose path would leave the target folder
            if (!File(outPathString + File.separator + szName).canonicalPath
                            .startsWith(File(outPathString).canonicalPath + File.separator)) {
                // For example, with target /a/out, the entry ../x resolves to /a/x, which lacks
                // the /a/out/ prefix and is skipped.
                continue
            }

            if (zipEntry!!.isDirectory) {
                // Directory entry names end with a slash, which is dropped here; for example,
                // "img/" becomes "img".
                szName = szName!!.substring(0, szName.length - 1)
                val folder = File(outPathString + File.separator + szName)
                folder.mkdirs()
            } else {

                val file = File(outPathString + File.separator + szName)
                if (!file.exists()) {
                    file.parentFile.mkdirs()
                    file.createNewFile()
                }
                // 获取文件的输出流
                FileOutputStream(file).use { out ->
                var len: Int
                val buffer = ByteArray(1024)
                // 读取（字节）字节到缓冲区
                while ((zipInputStream.read(buffer).also { len = it }) != -1) {
                    // 从缓冲区（0）位置写入（字节）字节
                    out.write(buffer, 0, len)
                    out.flush()
                }
                }
            }
        }
        zipInputStream.close()
    } catch (e: Exception) {
        e.printStackTrace()
        // On any failure the stream is closed and the exception is rethrown to the caller.
        zipInputStream.close()
        throw e
    }
}
