package linkpreview.callback

import linkpreview.bean.LinkPreviewData

/**
 * Answered on the main thread.
 */
interface LinkPreviewCallback {
    fun onFailed()

    fun onSuccess(link: LinkPreviewData?)
}
