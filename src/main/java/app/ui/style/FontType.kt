/*
 * Bundled font files; each value is the asset file name that applyTypeface loads with
 * Typeface.createFromAsset.
 */
package app.ui.style

/**
 * 字体文件枚举
 */
enum class FontType(val value: String) {
  YSBTH("YouSheBiaoTiHei.ttf")
}
