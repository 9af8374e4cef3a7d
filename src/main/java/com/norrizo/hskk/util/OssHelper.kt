/*
 * Uploads local files to an object-storage bucket with temporary STS credentials, and downloads
 * remote files into a local cache. A token is requested as soon as the helper is built. Each
 * upload checks the token's expiry and refreshes it first when needed, then builds a fresh client
 * from the current token and sends the file under a key derived from its path. Failed uploads
 * refresh the token and retry, with a count per local path kept in a shared map that a success
 * clears. Once setAuth has stored credentials, tokens come from the exam API instead of the
 * default one.
 */
package com.norrizo.hskk.util

import android.app.Application
import android.net.Uri
import android.util.Log
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.norrizo.App
import com.norrizo.bean.StsToken
import com.norrizo.http.HttpUtil
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Random
import java.util.TimeZone
import http.ExamApi
import http.HttpCallback
import http.HskkApi
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import logging.Logger
import dialog.HashUtil as Md5Util

class OssHelper(private val application: Application) {

    // STS Token 信息类
    private var stsToken:StsToken? = null
    // The access token, uid and API address that setAuth was given, for every later token; the
    // app's own exam screens clear it, so theirs come from the default API again.
    var examAuth: Triple<String, String, String>? = null
    private val random = Random()
    /**
     * The literal 'Z' is matched as plain text, so the zone comes only from the timeZone set
     * before each parse in ensureValidToken.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)

    init {
        // The request runs asynchronously with no-op callbacks, so construction does not wait, and
        // stsToken stays null until the response arrives.
        fetchToken()
    }

    /**
     * A path that used up its retries keeps its count of 6, so a later failed upload of the same
     * path is reported at once.
     */
    private val retryCounts: HashMap<String, Int> = HashMap()

    /**
     * A new client is built on every read, so a token replaced by fetchToken or setAuth takes
     * effect from the next request.
     */
    private val client: OSSClient
        get() {
            val credentialProvider = OSSStsTokenCredentialProvider(stsToken?.AccessKeyId.toString(),stsToken?.AccessKeySecret.toString(), stsToken?.SecurityToken.toString())
            val conf = ClientConfiguration()
            conf.connectionTimeout = 15 * 1000
            conf.socketTimeout = 15 * 1000
            conf.maxConcurrentRequest = 5
            // The SDK retries internally up to this many times before onFailure runs, on top of
            // the token-refresh retries in startUpload.
            conf.maxErrorRetry = 2
            return OSSClient(application, stsToken?.Endpoint.toString(), credentialProvider, conf)
        }

    // 上传监听回调
    interface UploadListener {
        fun onSuccess(localFile: String, path: String)

        fun onProgress(localFile: String, currentSize: Long, totalSize: Long)

        fun onFailure(localFile: String, msg: String, path: String)
    }
    // 令牌将在5分钟内过期（或无法解析）时先刷新令牌再执行；刷新失败时执行failed
    private fun ensureValidToken(failed: () -> Unit, back: () -> Unit) {
        try {
            val expiration = stsToken?.Expiration ?: ""
            // Expiration is read as UTC; without this the device's local zone would be applied.
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
            val expireTime = dateFormat.parse(expiration)?.time ?: 0L
            // Whole minutes are truncated: 270 s left gives 4 and refreshes, 359 s gives 5 and
            // does not, and an expiry already past gives a negative value and refreshes.
            if ((expireTime / 1000 - System.currentTimeMillis() / 1000) / 60 < 5) {
                fetchToken(back, failed)
            } else {
                back()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // An empty or malformed Expiration makes parse throw, so it lands here and forces a
            // refresh.
            fetchToken(back, failed)
        }
    }

    fun upload(localFile: String, listener: UploadListener?) {
        // Keeps the text after the last "/", or the whole string if there is none.
        val fileName = localFile
            .split("/")
            .let { parts -> parts[parts.size - 1] }
       // With no token yet, one is fetched first. If that fails, the listener gets the path
       // getRemotePath computes from the still-missing token.
       stsToken.let { if(it == null){
           fetchToken({
               startUpload(localFile, fileName, listener)
           }, { listener?.onFailure(localFile, "", getRemotePath(localFile)) })
       }
       else{
           startUpload(localFile, fileName, listener)
       } }
    }

    private fun startUpload(localFile: String, fileLocalName: String, listener: UploadListener?) {
        ensureValidToken({ listener?.onFailure(localFile, "", getRemotePath(localFile)) }) {
            // The key is AiPath, then the lowercased hash of localFile, then "." and the text
            // after the last dot in the whole path. For example, ".../rec.m4a" gives AiPath + hash
            // + ".m4a".
            val fileMd5 = Md5Util.md5(localFile)
            val name = fileMd5
                .lowercase(Locale.ROOT)
            val suffixArray = localFile.split(".")
            val remotePath = name + "." + suffixArray[suffixArray.size - 1]
            val objectKey = stsToken?.AiPath + remotePath
            val put = PutObjectRequest(stsToken?.BucketName.toString(), objectKey, localFile)
            val metadata = ObjectMetadata()
            val localDataFileName = Uri.encode(fileLocalName)

            // Both filename forms carry the same Uri-encoded name, which is also stored as custom
            // metadata.
            metadata.setHeader("Content-Disposition", "filename=$localDataFileName;filename*=UTF8\"$localDataFileName")
            metadata.setHeader("x-oss-meta-filename", localDataFileName)
            put.metadata = metadata

            put.progressCallback = OSSProgressCallback<PutObjectRequest> { request, currentSize, totalSize ->
                listener?.onProgress(localFile, currentSize, totalSize)
            }

            client.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

                override fun onFailure(
                    request: PutObjectRequest?,
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    Log.e("ErrorCode", serviceException?.errorCode ?: "")
                    Log.e("RequestId", serviceException?.requestId ?: "")
                    Log.e("HostId", serviceException?.hostId ?: "")
                    Log.e("RawMessage", serviceException?.rawMessage ?: "")
                    // Prefix and objectKey are read when this runs, so the reported path reflects
                    // the token at that moment.
                    val reportFailure: () -> Unit = { listener?.onFailure(localFile, serviceException?.rawMessage ?: "", stsToken?.Prefix + objectKey) }
                    clientException?.printStackTrace()

                    val tryCount = retryCounts[localFile] ?: 0

                    // This allows six retries per local path, each after a token refresh. The
                    // listener hears of the failure only once no retry follows: the retries are
                    // used up or the refresh fails.
                    if (tryCount < 6) {
                        retryCounts[localFile] = 1 + tryCount
                        fetchToken({
                            startUpload(localFile, fileLocalName, listener)
                        }, reportFailure)
                    } else {
                        reportFailure()
                    }

                    // tryCount here is the count before this failure was recorded, so the sixth
                    // retry logs 5.
                    Logger.debug("FileUploadError"
                        ,"tryCount:" + tryCount + " localFile:" + localFile
                            + " path:" + stsToken?.Prefix + objectKey + " msg:" +
                            (serviceException?.rawMessage ?: ""))
                }

                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                    // Prefix is read on completion, so a token refreshed mid-upload changes the
                    // prefix reported here.
                    listener?.onSuccess(localFile, stsToken?.Prefix + objectKey)

                    retryCounts.remove(localFile)
                }
            })
        }
    }

     /**
      * Repeats the key derivation in startUpload using the current token, so it matches the
      * uploaded path only while AiPath and Prefix are unchanged.
      */
     fun getRemotePath(localFile: String): String {
        val fileMd5 = Md5Util.md5(localFile)
        val name = fileMd5
            .lowercase(Locale.ROOT)
        val suffixArray = localFile.split(".")
        val remotePath = name + "." + suffixArray[suffixArray.size - 1]
        val objectKey = stsToken?.AiPath + remotePath
        return stsToken?.Prefix + objectKey
    }


    /**
     * back runs only when the token request succeeds, failed only when it fails. Without failed, a
     * waiting upload never starts then and its listener is never called. After setAuth the token
     * comes from the exam's API; one asked for under other credentials than examAuth's is not kept.
     */
    fun fetchToken(back:()->Unit = {}, failed:()->Unit = {}) {
        // Credentials are captured when the request starts and compared again on the response, so
        // a token fetched for credentials replaced in the meantime is dropped.
        val auth = examAuth
        val callback = object :HttpCallback<StsToken>() {
            override fun onSuccess2(t: StsToken) {
                if (auth == examAuth) stsToken = t
                back()
            }

            override fun showError(code: Int, msg: String) {
                failed()
            }
        }
        // A null examAuth means the default API; otherwise the stored token, uid and address go to
        // the exam API.
        if (auth == null) HskkApi.getStsToken(callback)
        else ExamApi.requestAiStsToken(auth.first, auth.second, auth.third, callback)
    }

    /**
     * Tokens for an exam opened from outside come from its own API address under its user.
     */
    fun setAuth(accessToken: String, uid: String, apiUrl: String) {
        examAuth = Triple(accessToken, uid, apiUrl)
        // Unlike fetchToken, this keeps the token whatever examAuth has become by then, and a
        // failure calls nothing.
        ExamApi.requestAiStsToken(accessToken, uid, apiUrl, object : HttpCallback<StsToken>() {
            override fun onSuccess2(t: StsToken) {
                stsToken = t
            }
        })
    }

    fun getLocalPath(url: String): String = App.instance.cachedAudioPath(url)

    /**
     * Saves the file at url under getLocalPath(url); the listener gets that path on success.
     */
    fun download(url: String, listener: UploadListener?) {
        val path = getLocalPath(url)
        HttpUtil.download(url, object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Retrofit returns a null body for non-2xx responses, so HTTP errors are reported
                // here with the status message.
                val body = response.body()
                if (body == null) {
                    listener?.onFailure(url, response.message(), path)
                    return
                }
                // Writing the file happens on a background task, so the listener is called from
                // there rather than from the Retrofit callback.
                App.instance.runInBackground {
                    try {
                        File(path).parentFile?.mkdirs()
                        // Both streams are closed by use even if copying throws; any exception
                        // becomes onFailure with the same target path.
                        body.byteStream().use { input -> File(path).outputStream().use { input.copyTo(it) } }
                        listener?.onSuccess(url, path)
                    } catch (e: Exception) {
                        listener?.onFailure(url, e.message ?: "", path)
                    }
                }
            }

            // Connection failures and cancellations reach this callback; the target path is still
            // passed along even though nothing was written.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                listener?.onFailure(url, t.message ?: "", path)
            }
        })
    }
}
