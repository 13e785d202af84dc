/*
 * Mutable image record; type picks URL or Glide loading.
 */
package app.imagepreview

class ImageItem(
    var path: String = "",
    var type: ImageSource = ImageSource.LOCALIMAGE,
    var position: Int = 0,
    var order: Int = 0,
    var width: Int = 0,
    var height: Int = 0,
) {


}
