/*
 * Returns the absolute path of the public documents directory, as a function object so it can
 * serve directly as a lazy initializer.
 */
package com.evvomex.common.activity

import android.os.Environment
import java.io.File

/**
 * 获取系统文档目录路径，优先返回标准公有目录。
 *
 * ### 业务说明
 * 1. 首选返回 [Environment.DIRECTORY_DOCUMENTS] 对应的公有目录；
 * 2. 若无法获取标准路径，退化为 `"/mnt/sdcard"`。
 *
 * @return 文档目录绝对路径，获取失败时返回兜底路径。
 */
object DocumentsDirProvider : () -> String? {

    override fun invoke(): String? {
        val dirPath: File? =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
        if (dirPath != null && dirPath.absolutePath.isNotEmpty()) {
            return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)?.absolutePath
        }
        // Reached when the lookup returns null or an empty path.
        return "/mnt/sdcard"
    }
}
