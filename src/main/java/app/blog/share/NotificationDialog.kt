/*
 * A CloseDialog whose action calls ScreenUtils.openNotificationSettings on the given activity;
 * content has a default text.
 */
package app.blog.share

import android.app.Activity
import app.common.ScreenUtils
import app.dialog2.CloseDialog

class NotificationDialog (activity: Activity, content:String? = "第一时间接收课程相关投研内容和服务消息") :CloseDialog(activity,"打开通知栏消息",content,{ ScreenUtils.openNotificationSettings(activity) })
