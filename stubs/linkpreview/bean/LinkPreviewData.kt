// Stand-in for the link-preview library's result (package linkpreview, not served by any registry).
package linkpreview.bean

/**
 * What a web page says about itself: its title and the URL of its icon.
 */
class LinkPreviewData(val title: String?, val iconUrl: String?)
