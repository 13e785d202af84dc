package app.imagepreview

/**
 * Where a picture of a post comes from: already uploaded (a URL) or picked on the device (a path).
 */
enum class ImageSource {
    NETIMAGE,
    LOCALIMAGE,
}
