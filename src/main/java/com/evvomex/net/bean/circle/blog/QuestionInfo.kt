/*
 * Question posted in a circle; all fields are strings defaulting to empty.
 */
package com.evvomex.net.bean.circle.blog

data class QuestionInfo(

    val circleId:String="",         //圈子id
    val content:String="",          //问题内容
    val id:String="",
    val targetUserId:String="",     //指定回答问题的用户id
    val userId:String=""            //提问人的用户id
)
