/*
 * Resolves paths under the app cache directory, reads a folder's content.json and extracts zip
 * archives. getCacheDirPath and getOfflineDirPath return paths that end in a separator, so callers
 * can append names directly; getOfflineDirPath also creates the offline folder. unzip writes each
 * entry below the output folder and rethrows any failure after closing the archive stream.
 */
package util

import com.norrizo.App
import java.io.File
import java.io.FileInputStream
import java.util.zip.ZipInputStream
import java.io.FileOutputStream
import kotlin.io.readText

object StorageUtils {

fun getCacheDirPath(): String {
    return App.instance.cacheDir.absolutePath + File.separator
}

/**
 * Returns an empty string when the path is null or content.json is missing; otherwise it returns
 * the whole file decoded as UTF-8.
 */
fun readContentJson(fileFolderPath: String?): String {
    var json = ""
    if (fileFolderPath == null)
        return json
    val file = File(fileFolderPath + "/" + "content.json")
    if (file.exists()) {
        json = file.readText()
    }
    return json
}

fun getOfflineDirPath(): String {
    val path = getCacheDirPath() + "offline" + File.separator
    val file = File(path)
    if (!file.exists())
        file.mkdirs()
    return path
}

fun unzip(zipFile: File, outPathString: String) {
    var sZipInputStream = ZipInputStream(FileInputStream(zipFile))

    try {
        // The trailing separator keeps the prefix check from accepting a sibling folder: for
        // output /data/out, the path /data/out2/x does not start with /data/out/.
        val outDirPath = File(outPathString).canonicalPath + File.separator
        var zipEntry = sZipInputStream.nextEntry
        var fileName: String

        while (zipEntry != null) {
            fileName = zipEntry.name
            // Entries whose path leads outside the target folder are skipped
            if (!File(outPathString + File.separator + fileName).canonicalPath.startsWith(outDirPath)) {
                zipEntry = sZipInputStream.nextEntry
                continue
            }
            if (zipEntry.isDirectory) {
                // Directory entry names end with a slash, which is dropped here, so "img/" becomes
                // "img".
                fileName = fileName.substring(0, fileName.length - 1)
                val folder =
                    File(outPathString + File.separator + fileName)
                folder.mkdirs()
            } else {
                val file =
                    File(outPathString + File.separator + fileName)
                // Parent folders are created because a file entry may come before its directory
                // entry. An existing file is overwritten, since FileOutputStream truncates it.
                if (!file.exists()) {
                    file.parentFile.mkdirs()
                    file.createNewFile()
                }
                val fileOutputStream = FileOutputStream(file)
                try {
                    val readContent = ByteArray(1024)
                    // On a ZipInputStream, -1 marks the end of the current entry, not the end of
                    // the whole archive.
                    var readLength = sZipInputStream.read(readContent)
                    while (readLength != -1) {
                        fileOutputStream.write(readContent, 0, readLength)
                        fileOutputStream.flush()
                        readLength = sZipInputStream.read(readContent)
                    }
                } finally {
                    fileOutputStream.close()
                }
            }
            zipEntry = sZipInputStream.nextEntry
        }
        sZipInputStream.close()
    } catch (e: Exception) {
        e.printStackTrace()
        sZipInputStream.close()
        throw e
    }
}
}
