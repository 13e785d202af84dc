/*
 * Blog picture record; size and sort are strings, width and height default to zero.
 */
package com.evvomex.net.bean.circle.blog

data class PicUrl(

    var picUrl: String = "",            //	图片原地址
    var size: String = "",              //	图片大小
    var sort: String = "",              //	图片排序
    var smallPicUrl: String = "",       //	图片缩略地址
    var width: Int = 0,
    var height: Int = 0
)
