/*
 * Receives the adapter's live list after a removal, and the index.
 */
package app.imagepreview

interface OnImageDeleteListener{
    fun onImageRemoved(list: MutableList<ImageItem>, position: Int)
}
