/*
 * Turns a content or file Uri into a filesystem path. getRealPath picks a strategy from the API
 * level and the Uri authority. Document Uris from external storage, downloads or media are
 * resolved by id, with getDataColumn querying the DATA column. From Android 10 on, and as a
 * fallback, copyUriToCache copies the content into the external cache and returns the copy's path.
 * getLegacyPath serves API levels below 19, and copyStream copies the bytes and closes both
 * streams. A null result means no path was found.
 */
package app.common

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * 文件路径工具
 */
internal object UriPathUtils {

    /**
     * Copies in 1024-byte chunks until read returns -1 or 0. Read and write errors are swallowed,
     * which can leave a partial copy. finally closes both streams, so callers must not reuse them.
     */
    fun copyStream(inStream: InputStream, fs: FileOutputStream) {
        try {
            val buffer = ByteArray(1024)
            var byteRead: Int

            // read集合放入buffer，若读完，返回-1
            while (inStream.read(buffer).also { byteRead = it } > 0) {
                // 将buffer写入fos，从0开始，写bytes大小
                fs.write(buffer, 0, byteRead)
            }
        } catch (ignored: Exception) {
        } finally {
            fs.flush()
            inStream.close()
            fs.close()
        }
    }

    fun getDataColumn(
        context: Context,
        uri: Uri?,
        selection: String?,
        selectionArgs: Array<String?>?
    ): String? {
        var cursor: Cursor? = null
        val column = MediaStore.MediaColumns.DATA
        val projection = arrayOf(column)
        try {
            // uri must be non-null here, because of the !! operator.
            cursor =
                context.contentResolver.query(uri!!, projection, selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(column)
                // Only the first row is read. If the DATA column is missing, the index is -1 and
                // the method returns null.
                if (index >= 0) return cursor.getString(index)
            }
        } finally {
            // finally closes the cursor on the early return too.
            if (cursor != null) cursor.close()
        }
        return null
    }

    fun getRealPath(context: Context, imageUri: Uri): String? {
        val sdkVersion = Build.VERSION.SDK_INT
        if (sdkVersion < 19) {
            return getLegacyPath(context, imageUri)
        }
        // 2.2、用户选择的是Android4.4及以上版本的API,要进行封装处理。
        if (sdkVersion >= 19 && sdkVersion < 29 && DocumentsContract.isDocumentUri(
                context,
                imageUri
            )
        ) {
            // Only document Uris from API 19 to 28 are resolved here. Everything else falls
            // through to the later steps.
            if (isExternalStorageDocument(imageUri)) {
                val docId = DocumentsContract.getDocumentId(imageUri)
                // External-storage document ids look like "primary:DCIM/a.jpg": split[0] is the
                // volume and split[1] the path under it. Only the "primary" volume is mapped;
                // other volumes fall through.
                val split = docId.split(":").toTypedArray()
                val type = split[0]
                if ("primary".equals(type, ignoreCase = true)) {
                    return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                }
            } else if (isDownloadsDocument(imageUri)) {
                val id = DocumentsContract.getDocumentId(imageUri)
                // Download ids must be numeric. A non-numeric id makes the method return early
                // with a cache copy.
                val contentUri = ContentUris.withAppendedId(
                    Uri.parse("content://downloads/public_downloads"),
                    id.toLongOrNull() ?: return copyUriToCache(context, imageUri)
                )
                return getDataColumn(context, contentUri, null, null)
            } else if (isMediaDocument(imageUri)) {
                val docId = DocumentsContract.getDocumentId(imageUri)
                val split = docId.split(":").toTypedArray()
                val type = split[0]
                var contentUri: Uri? = null
                // Any type other than these three leaves contentUri null.
                when (type) {
                    "image" -> contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    "video" -> contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    "audio" -> contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }
                val selection = "_id=?"
                // split[1] is the row id in the chosen media table, so "image:42" queries row 42
                // of Images.
                val selectionArgs = arrayOf<String?>(split[1])
                return getDataColumn(context, contentUri, selection, selectionArgs)
            }
        }

        // 3、内容解析者
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Android 10, every Uri not resolved above is copied into the cache. That copy
            // returns null for schemes other than file and content.
            return copyUriToCache(context, imageUri)
        }
        // 4、通过内容解析者来获取相关路径
        if ("content".equals(imageUri.scheme, ignoreCase = true)) {
            return if (isGooglePhotosUri(imageUri)) {
                // For this authority, the last path segment is returned as it is.
                imageUri.lastPathSegment
            } else {
                // If no DATA value is found, a cache copy is used instead.
                getDataColumn(context, imageUri, null, null)
                    ?: copyUriToCache(context, imageUri)
            }
        } else if ("file".equals(imageUri.scheme, ignoreCase = true)) {
            return imageUri.path
        }
        return null
    }

    fun getLegacyPath(context: Context, uri: Uri?): String? {
        if (uri == null) {
            return null
        }
        var data: String? = null
        val scheme = uri.scheme
        // A Uri with no scheme is treated as a plain path.
        if (scheme == null) data = uri.path else if (ContentResolver.SCHEME_FILE == scheme) {
            data = uri.path
        } else if (ContentResolver.SCHEME_CONTENT == scheme) {
            val projection = arrayOf<String?>("")
            val cursor = context.contentResolver.query(uri, projection, null, null, null)
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    // The DATA column is looked up in the returned cursor. An index of -1 means it
                    // is absent, and data stays null.
                    val index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                    if (index > -1) {
                        data = cursor.getString(index)
                    }
                }
                cursor.close()
            }
        }
        return data
    }

    fun isDownloadsDocument(uri: Uri): Boolean {
        // Each of these helpers compares the authority exactly with one provider name. A null
        // authority gives false.
        return "com.android.providers.downloads.documents" == uri.authority
    }

    fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    fun isGooglePhotosUri(uri: Uri): Boolean {
        return "com.google.android.apps.photos.content" == uri.authority
    }

    fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }

    fun copyUriToCache(context: Context, uri: Uri): String? {
        var file: File? = null
        if (uri.scheme == ContentResolver.SCHEME_FILE) {
            // A file Uri needs no copy: its path is used directly, and it must be non-null.
            file = File(uri.path!!)
        } else if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            val contentResolver = context.contentResolver
            val cursor = contentResolver.query(uri, null, null, null, null)
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // The display name comes from the first row of the provider's query.
                    val columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    @SuppressLint("Range") val fileName = cursor.getString(columnIndex)
                    try {
                        val inputStream = contentResolver.openInputStream(uri)
                        val cacheDir = context.externalCacheDir!!
                        // File(fileName).name keeps only the last segment, so any directories in
                        // the display name are dropped.
                        val cacheFile = File(cacheDir.absolutePath, File(fileName).name)
                        // Rejects names that resolve outside the cache directory, such as "..".
                        // The IOException is caught below, file stays null, and null is returned.
                        if (!cacheFile.canonicalPath.startsWith(cacheDir.canonicalPath + File.separator)) {
                            throw IOException("Invalid file name: $fileName")
                        }
                        // FileOutputStream truncates an existing file, so picking two files with
                        // the same display name overwrites the earlier copy.
                        val outputStream = FileOutputStream(cacheFile)
                        // copyStream already closes both streams, so the close calls below repeat
                        // that.
                        copyStream(inputStream!!, outputStream)
                        file = cacheFile
                        try {
                            outputStream.close()
                            inputStream.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // Null when the scheme is neither file nor content, the cursor has no row, or the copy
        // threw an IOException.
        return file?.absolutePath
    }
}
