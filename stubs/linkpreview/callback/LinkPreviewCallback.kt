// Stand-in for the link-preview library's callback (package linkpreview, not served by any registry).
package linkpreview.callback

import linkpreview.bean.LinkPreviewData

/**
 * Answered on the main thread.
 */
interface LinkPreviewCallback {
    fun onFailed()

    fun onSuccess(link: LinkPreviewData?)
}
