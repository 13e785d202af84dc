/*
 * Wraps Glide.with, so callers get a RequestManager bound to the lifecycle of the given view or
 * context.
 */
package app.common.image

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * The app's entry to Glide: the request manager for a view's or a context's lifecycle.
 */
object GlideApp {

    fun with(view: View): RequestManager = Glide.with(view)

    fun with(context: Context): RequestManager = Glide.with(context)
}
