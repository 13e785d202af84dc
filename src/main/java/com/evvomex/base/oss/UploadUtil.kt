/*
 * Uploads local files and picked images through OssClient into folders built from the current
 * user's id. The batch paths turn their input into Files and build a folder of the form
 * "uploads/yyyy/MM/dd/<userId>/" for the current date. upLoad then sends the files one by one and
 * folds the results into a single BatchUploadResult. The single-image paths go through uploadImage
 * and uploadFile to OssClient.put on the IO dispatcher.
 */
package com.evvomex.base.oss

import app.config2.UserManager
import app.common.DateUtils
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.io.File

/**
 * 上传工具类
 */
object UploadUtil {
    /**
     * Returns the object itself, for callers that use an instance accessor.
     */
    val instance get() = this

    /**
     * An upload's outcome as its callers read it: whether it went up, and the stored file's URL.
     */
    interface IUploadFileResult {
        val success: Boolean
        val url: String
    }

    /**
     * 批量上传文件
     *
     * @param files 要上传的文件列表
     * @param directory 目标文件夹
     * @return 上传结果
     */
    suspend fun upLoad(files: ArrayList<File>, directory: String): Deferred<BatchUploadResult> =
        coroutineScope {
            async {
                // One slot per file, by index; a slot stays null if that file's upload did not
                // return.
                val tempResult = arrayOfNulls<UploadResult?>(files.size)
                val realResult = mutableListOf<UploadResult?>()
                try {
                    // Each async is awaited before the next starts, so the uploads run one at a
                    // time in list order.
                    files.forEachIndexed { index, _ ->
                        val result = async {
                            tempResult[index] = OssClient.upload(files[index], directory)
                        }
                        result.await()
                    }

                    // The scan stops at the first null or failed result. With three files where
                    // the second fails, realResult holds the first two and success is false. An
                    // empty list skips the loop and returns an empty, successful result.
                    tempResult.forEach {
                        if (it != null) {
                            realResult.add(it)
                        }
                        if (it == null || !it.isSuccess()) {
                            return@async BatchUploadResult(realResult, false)
                        }
                    }
                    return@async BatchUploadResult(realResult, true)
                } catch (e: Exception) {
                    return@async BatchUploadResult(realResult, false)
                }
            }
        }

    /**
     * 批量上传文件
     *
     * @param list 要上传的文件列表
     * @return 上传结果
     */
    suspend fun uploadFiles(list: ArrayList<File>): BatchUploadResult {
        val targetDirectory = "uploads/" + DateUtils.formatNowWith("yyyy/MM/dd") +"/"+UserManager.currentUser().id+"/"
        val deferred = upLoad(list, targetDirectory)
        return deferred.await()
    }

    /**
     * 上传图片
     *
     * @param list 要上传的图片列表
     * @return 上传结果
     */
    suspend fun uploadImages(list: ArrayList<LocalMedia>): BatchUploadResult {
        // Only each item's compressPath is uploaded.
        val realFile = ArrayList<File>()
        list.forEach { image ->
            realFile.add(
                File(image.compressPath)
            )
        }

        val targetDirectory = "uploads/" + DateUtils.formatNowWith("yyyy/MM/dd") +"/"+UserManager.currentUser().id+"/"
        val deferred = upLoad(realFile, targetDirectory)
        return deferred.await()
    }

    /**
     * 上传文件
     *
     * @param file 要上传的文件
     * @param keyName 目标文件夹
     * @param fileName 文件名
     * @return 上传结果
     */
    suspend fun uploadFile(file: File, keyName: String, fileName: String): UploadResult {
        // coroutineScope returns only after its async child ends, so the put is already done and
        // the await just yields its result.
        val deferred = coroutineScope {
            async {
                withContext(Dispatchers.IO){
                    OssClient.put(file, keyName, fileName)
                }
            }
        }
        return deferred.await()
    }

    /**
     * 上传头像
     *
     * @param avatarFile 要上传的头像文件
     * @return 上传结果
     */
    suspend fun uploadAvatar(avatarFile: LocalMedia): UploadResult {
        val targetDirectory = "avatar/"
        // User id, current millis and media file name are joined with no separator.
        val fileNameSuffix = "${UserManager.currentUser().id}${DateUtils.currentTimeMillis()}${avatarFile.fileName}"
        return uploadImage(avatarFile, targetDirectory, fileNameSuffix)
    }

    /**
     * 上传图片
     *
     * @param imageFile 要上传的图片文件
     * @param targetDirectory 目标文件夹
     * @param fileNameSuffix 文件名后缀
     * @return 上传结果
     */
    suspend fun uploadImage(
        imageFile: LocalMedia,
        targetDirectory: String,
        fileNameSuffix: String
    ): UploadResult {
        // Errors from building the File or from the upload come back as a failed UploadResult
        // instead of being thrown.
        return try {
            val realFile = File(imageFile.compressPath)
            uploadFile(realFile, targetDirectory, fileNameSuffix)
        } catch (e: Exception) {
            UploadResult(success = false, exception = e)
        }
    }
}
