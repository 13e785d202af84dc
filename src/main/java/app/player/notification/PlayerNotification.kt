/*
 * Shows and updates a media-control notification for an activity. The channel, the Notification
 * and its RemoteViews are each built lazily once and then reused. The update methods change the
 * shared RemoteViews and then re-post under the same id, which refreshes the shown notification.
 * When updateNotification is called first, it stores the title and subtitle before the
 * notification is built, registers the channel on Android O and later, posts, and then fills in
 * title, subtitle and head image. Title and subtitle given later reach only the custom view,
 * because the built notification keeps its first content title and text.
 */
package app.player.notification

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.RemoteViews

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.evvomex.base.R

import androidx.core.app.NotificationCompat

/**
 * The activity supplies the context for system services, resources and PendingIntents, and each
 * instance posts under one notification id.
 */
class PlayerNotification(private var activity: Activity) {

    companion object {
        /**
         * Action strings for the broadcasts sent by the play button, so receivers must register
         * for these same strings.
         */
        val actionPlay = "action_play"
        val actionPause = "action_pause"
        val actionNext = "action_next"
        val actionPre = "action_pre"
    }

    /**
     * The same id is passed to NotificationChannel and to Notification.Builder, so both must stay
     * equal for the notification to post to the created channel.
     */
    private val channelId = "channel_id"
    private val channelName = "chanel_name"

    /**
     * The id is fixed, so every notify call replaces the one shown notification instead of adding
     * another.
     */
    private var notificationId = 1
    /**
     * Read only once, when the lazy notification is built, so later assignments do not change its
     * content title or text.
     */
    private var title: String? = ""
    private var subTitle: String? = ""

    // channel
    private val channel by lazy { createChannel() }
    // notification
    private val notification by lazy { buildNotification() }
    // remoteViews
    private val remoteViews by lazy { buildControlViews() }

    /**
     * Returns null below Android O, where channels do not exist; updateNotification dereferences
     * it only on O and later.
     */
    private fun createChannel(): NotificationChannel? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
            channel.enableLights(true)
            channel.lightColor = Color.GREEN
            channel.setShowBadge(false)
            // Raised from the constructor's DEFAULT to HIGH before the channel is registered,
            // because the system fixes the channel's importance at first registration.
            channel.importance =
                NotificationManager.IMPORTANCE_HIGH
            channel.enableVibration(true)
            return channel
        } else {
            return null
        }
    }

    private fun buildControlViews(): RemoteViews {
        // The layout must contain btn_play, tv_title, tv_subtitle and iv_head, since the update
        // methods set those views.
        val remoteViews = RemoteViews(activity.packageName, R.layout.notification_player_video)

        // 开始暂停
        val intentPlay = Intent(actionPause).apply { PushAutoTrackHelper.hookIntentGetBroadcast(activity, 0, this, 0) }
        // Request code 0 with flags 0, where later rebinding uses FLAG_UPDATE_CURRENT; play and
        // pause intents differ by action, so each gets its own PendingIntent. Each creation is
        // followed by a PushAutoTrackHelper hook that takes the same arguments.
        val pendingIntentPlay = PendingIntent.getBroadcast(activity, 0, intentPlay, 0).apply { PushAutoTrackHelper.hookPendingIntentGetBroadcast(this, activity, 0, intentPlay, 0) }
        remoteViews.setOnClickPendingIntent(R.id.btn_play, pendingIntentPlay)
        return remoteViews
    }

    /**
     * Runs once, through the lazy property, so the title, subTitle and remoteViews captured here
     * stay bound to this Notification object.
     */
    private fun buildNotification(): Notification {
        // 跳转intent
        val intent = Intent(activity, activity.javaClass).apply { PushAutoTrackHelper.hookIntentGetActivity(activity, 0, this, PendingIntent.FLAG_UPDATE_CURRENT) }
        val pendingIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT).apply { PushAutoTrackHelper.hookPendingIntentGetActivity(this, activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT) }

        val notification: Notification
        // On O and later the builder needs the channel id; older versions use NotificationCompat
        // without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = Notification.Builder(activity, channelId)
                .setContentTitle(title)
                .setContentText(subTitle)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.logo)
                .setColor(Color.parseColor("#FEDA26"))
                .setLargeIcon(BitmapFactory.decodeResource(activity.resources, R.mipmap.logo))
                .setTicker("示例应用")
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setCustomContentView(remoteViews)
                .build()
        } else {
            val builder = NotificationCompat.Builder(activity)
            builder.setContentTitle(title)
            builder.setContentText(subTitle)
            builder.setWhen(System.currentTimeMillis())
            builder.setSmallIcon(R.mipmap.logo)
            builder.setColor(Color.parseColor("#FEDA26"))
            builder.setDefaults(1)
            builder.setPriority(1)
            builder.setLargeIcon(BitmapFactory.decodeResource(activity.resources, R.mipmap.logo))
            builder.setTicker("示例应用")
            builder.setContentIntent(pendingIntent)
            builder.setDefaults(1)
            builder.setPriority(1)
            builder.setAutoCancel(true)
            builder.setCustomContentView(remoteViews)
            notification = builder.build()
        }
        return notification
    }

    /**
     * 显示
     */
    private fun showNotification() {
        // The first access to notification here may build it; later calls re-post it so the
        // current RemoteViews state is shown.
        val manager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.notify(notificationId, notification)
        PushAutoTrackHelper.onNotify(manager, notificationId, notification)
    }

    /**
     * 取消
     */
    fun cancelNotifications() {
        // cancelAll removes every notification this app has posted, not only the one with
        // notificationId.
        val manager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.cancelAll()
    }

    /**
     * 播放暂停按钮
     */
    fun updatePlayButton(isPlay: Boolean) {
        // The button sends the opposite of the current state: while playing it sends pause and
        // shows the pause icon, and while stopped it sends play and shows the play icon.
        if (isPlay) {
            // 暂停按钮 点击
            val intent = Intent(actionPause).apply { PushAutoTrackHelper.hookIntentGetBroadcast(activity, 0, this, PendingIntent.FLAG_UPDATE_CURRENT) }
            val pending = PendingIntent.getBroadcast(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT).apply { PushAutoTrackHelper.hookPendingIntentGetBroadcast(this, activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT) }
            remoteViews.setOnClickPendingIntent(R.id.btn_play, pending)
            // 播放按钮
            remoteViews.setImageViewResource(R.id.btn_play, R.drawable.ic_player_notify_pause)
        } else {
            // 播放 点击
            val intent = Intent(actionPlay).apply { PushAutoTrackHelper.hookIntentGetBroadcast(activity, 0, this, PendingIntent.FLAG_UPDATE_CURRENT) }
            val pending = PendingIntent.getBroadcast(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT).apply { PushAutoTrackHelper.hookPendingIntentGetBroadcast(this, activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT) }
            remoteViews.setOnClickPendingIntent(R.id.btn_play, pending)
            // 播放按钮
            remoteViews.setImageViewResource(R.id.btn_play, R.drawable.ic_player_notify_play)
        }
        showNotification()
    }

    /**
     * 副标题显示
     */
    fun updateSubtitle(subTitle: String) {
        // Changes only the custom view, so the content text captured at build time stays as it
        // was.
        remoteViews.setTextViewText(R.id.tv_subtitle, subTitle)
        showNotification()
    }

    /**
     * 头像显示
     */
    @SuppressLint("CheckResult")
    private fun updateHeadImage(headImage: String?) {
        // Null or empty sets the logo at once; otherwise Glide loads the image asynchronously, and
        // the notification is posted now and again when the load succeeds or fails.
        if (headImage.isNullOrEmpty()) {
            remoteViews.setImageViewResource(R.id.iv_head, R.mipmap.logo)
            return
        }
        Glide.with(activity)
            .asBitmap()
            .load(headImage)
            .into(object : CustomTarget<Bitmap>() {
                // Nothing to release, because the bitmap was handed to RemoteViews.
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                // Called when the load finishes; re-posting pushes the new bitmap into the shown
                // notification.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    remoteViews.setImageViewBitmap(R.id.iv_head, resource)
                    showNotification()
                }

                // On failure the head view falls back to the logo, so it never keeps a half-loaded
                // state.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    remoteViews.setImageViewResource(R.id.iv_head, R.mipmap.logo)
                    showNotification()
                }
            })
        // Posts right away so title and subtitle appear without waiting for the image.
        showNotification()
    }

    /**
     * 标题显示
     */
    fun updateTitle(title: String) {
        remoteViews.setTextViewText(R.id.tv_title, title)
        showNotification()
    }

    /**
     * 更新通知栏内容
     */
    fun updateNotification(
        title: String, subTitle: String,
        headImage: String? = null, first: Int = 1, second: Int = 0) {

        // 保存标题和子标题
        this.title = title
        this.subTitle = subTitle

        val manager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The channel must exist before the first notify on O and later; registering the same id
        // again leaves its existing settings as they are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 创建通知频道
            manager.createNotificationChannel(channel!!)
        }

        // Reading notification forces its lazy build, if it has not happened yet, using the title
        // and subTitle stored just above.
        val flags = notification.flags

        // 通知栏显示
        manager.notify(notificationId, notification)
        // The calls that follow each re-post, so one updateNotification can post up to five times,
        // one of them after the image loads.
        PushAutoTrackHelper.onNotify(manager, notificationId, notification)
        // 标题显示
        updateTitle(title)
        // 副标题显示
        updateSubtitle(subTitle)
        // 更新头像
        updateHeadImage(headImage)
    }

}
