/*
 * Groups a blog id with optional position, limit and Blog; rank returns position.
 */
package app.blog.model

import com.evvomex.net.bean.circle.blog.Blog

class BlogQuery(
    var blogId: String,
    var position: Int?,
    var limit: Int?,
    var blog: Blog?
) {
    val rank get() = position
}
