package com.evvomex.net.bean.circle.blog

/**
 * A month header in the list of collected blogs: collectTime is the month ("yyyy/MM") the blogs
 * after it were posted in.
 */
class CollectBlog(val collectTime: String) : Blog()
