package app.blog.model

import com.evvomex.net.bean.circle.blog.Blog

/**
 * Only blogId is required; rank, limit and blog may be null.
 */
class BlogQuery(
    var blogId: String,
    var rank: Int?,
    var limit: Int?,
    var blog: Blog?
)
