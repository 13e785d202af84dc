/*
 * Wraps a single, possibly absent, Blog under a data key.
 */
package com.evvomex.net.bean.circle.blog

data class DataBlog(
    var data: Blog? = null
)
