/*
 * Adds two ways to pick files on top of the view-model base. One is the system document picker,
 * whose result returns through onActivityResult. The other is the PictureSelector image gallery,
 * whose callbacks arrive through a listener. Both paths report only through the abstract hooks, so
 * subclasses never handle raw intents or URIs.
 */
package com.evvomex.base.base.activity

import android.content.Intent
import androidx.databinding.ViewDataBinding
import com.app.base.image.GlideEngine
import app.common.UriPathUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.evvomex.net.base.viewmodel.BaseViewModel
import java.io.File

abstract class BaseFileSelectedActivity<VM : BaseViewModel, D : ViewDataBinding>
    : BaseDVMActivity<VM, D>() {

    /**
     * Identifies the picker's result, and results with other request codes only go to super.
     */
    private val pickFileRequestCode = 10038

    abstract fun onGalleryResult(result: MutableList<LocalMedia>?)
    abstract fun onGalleryCancel()
    abstract fun onFileSelected(file: File)
    abstract fun onFileSelectFailed()

    fun openFilePicker() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        // Accepts any MIME type, and CATEGORY_OPENABLE limits the choices to content that can be
        // opened as a stream.
        intent.type = "*/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        startActivityForResult(intent, pickFileRequestCode)
    }

    fun openGallery2(selectionMedias: List<LocalMedia>, maxSelectNum: Int) {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.create())
            .selectionData(selectionMedias)
            .isCompress(true)
            .minimumCompressSize(1024)
            .maxSelectNum(maxSelectNum)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>) {
                    onGalleryResult(result)
                }

                override fun onCancel() {
                    onGalleryCancel()
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == pickFileRequestCode) {
            // A cancelled or failed pick is reported the same way as an error.
            if (resultCode != RESULT_OK) {
                onFileSelectFailed()
                return
            }
            try {
                var path: String? = null
                val uri = data?.data
                if (uri != null) {
                    path = UriPathUtils.getRealPath(this, uri)
                }
                // A missing URI or an unresolved path makes the non-null assertion throw. That
                // exception, and any thrown from onFileSelected itself, is caught here and
                // reported as onFileSelectFailed.
                onFileSelected(File(path!!))
            } catch (e: Exception) {
                onFileSelectFailed()
            }
        }
    }
}
