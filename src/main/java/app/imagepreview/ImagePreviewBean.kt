/*
 * Preview entry; only false, not null, marks it for removal.
 */
package app.imagepreview

data class ImagePreviewBean (var path: String = "",  var selected: Boolean? = true)
