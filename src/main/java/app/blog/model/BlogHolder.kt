/*
 * Holds one Blog in a mutable property so it can be replaced.
 */
package app.blog.model

import com.evvomex.net.bean.circle.blog.Blog

class BlogHolder (var blog: Blog, number: Int? = null)
