package linkpreview.bean

/**
 * What a web page says about itself: its title and the URL of its icon.
 */
class LinkPreviewData(val title: String?, val iconUrl: String?)
