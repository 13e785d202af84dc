/*
 * Supplies ImageView pages for a looping banner ViewPager. The count is Int.MAX_VALUE and each
 * position maps to a picture by modulo, so the pager can keep advancing past the last picture.
 * Pages are created on demand and removed when destroyed, with each view serving as its own key.
 */
package app.ui.text.banner

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.image.loader.ImageLoader
import com.evvomex.base.view.banner.BannerView

/**BannerPagerAdapter.kt
 * 轮播图的Adapter
 * */
class BannerPagerAdapter(
    private val context: Context,
    private val pics: List<String?>
) : PagerAdapter() {
    var imageLoader: ImageLoader? = null
    var itemListener: BannerView.ItemClickListener? = null

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(context)
        imageView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        container.addView(imageView)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // Position wraps by modulo: with 3 pictures, position 7 loads and reports index 1. pics
        // must be non-empty, or the modulo throws, and imageLoader must be set before pages are
        // built.
        imageLoader?.load(context, imageView, pics[position % pics.size])
        imageView.setOnClickListener { itemListener?.onItemClick(position % pics.size) }
        return imageView
    }

    override fun getCount() = Int.MAX_VALUE

}
