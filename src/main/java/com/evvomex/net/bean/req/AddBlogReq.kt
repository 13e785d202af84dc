/*
 * Data holder for a blog post's content, pictures, tags, attachments, refer link fields and an
 * SaDto.
 */
package com.evvomex.net.bean.req

import com.evvomex.net.bean.SaDto
import com.evvomex.net.bean.circle.Tag
import com.evvomex.net.bean.circle.blog.Attachment
import com.evvomex.net.bean.circle.blog.PicUrl

/**
 * Every field has a default (an empty string or list, null, or 0), so a caller can name only the
 * fields it needs.
 */
data class AddBlogReq(
    var id: String? = null,
    var circleId: String = "",
    var isAttachment: Int? = null,
    var content: String = "",
    var isPreview: String = "",
    var listBlogPic :List<PicUrl> = emptyList(),
    var questionId: String = "",
    var tagList: List<Tag> = emptyList(),
    var type: Int = 0,
    var userId: String = "",
    var attachments: List<Attachment>?= null,
    var referUrl:String? = null,
    var referIcon:String? = null,
    var referTitle:String? = null,
    var shenceDto:SaDto? = null
)
