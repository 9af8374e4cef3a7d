/*
 * Describes one photo for Gson and Serializable transfer: an input flag, an optional uploaded file
 * and a local path.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PhotoModel(
    @SerializedName("isPhotoInput")
    var isPhotoInput: Boolean = false,
    //上传的UploadFile
    @SerializedName("uploadFile")
    var uploadFile: UploadFile? = null,
    //本地图片路径
    @SerializedName("localFile")
    var localFile: String = ""
) : Serializable
