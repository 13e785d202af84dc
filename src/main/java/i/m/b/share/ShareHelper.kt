/*
 * Sends share content to WeChat, Weibo, the system share sheet or the clipboard. shareByTarget
 * maps a platform string to a ShareTarget and calls shareLink. shareLink adds the user's ref id
 * and tracking parameters to the link, handles MORE and Copy at once, and otherwise gets a cover
 * bitmap: the app logo if there is no image URL or the load fails, else a Glide load started on a
 * new thread. dispatchShare then compresses the bitmap and sends it through shareWebpageToWeChat
 * or shareToWeibo. shareImageToWeChat sends a bitmap directly, outside this path.
 */
package i.m.b.share

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.common.ClipboardUtils
import app.common.image.ImageUtils
import app.config2.AppConfig
import app.config2.UserManager
import app.info.BitmapUtils
import app.info.UrlUtils
import app.blog.model.ToastEvent
import com.evvomex.base.oss.OssManager
import app.track.event.SensorsTracker
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.sina.weibo.sdk.api.TextObject
import com.sina.weibo.sdk.api.WebpageObject
import com.sina.weibo.sdk.api.WeiboMultiMessage
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.evvomex.base.BaseApp
import com.evvomex.base.R
import com.evvomex.net.bean.circle.blog.Blog
import com.evvomex.net.bean.college.Course
import org.greenrobot.eventbus.EventBus
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.UUID

object ShareHelper {

  /**
   * Side length in pixels of the square thumbnail, used only by shareImageToWeChat.
   */
  private val THUMB_SIZE = 150

  /**
   * The scene int actually sent to WeChat is chosen in dispatchShare (0 or 1), not read from these
   * constants.
   */
  enum class ShareTarget(type: Int) {
    WXSceneSession(0),// 分享到微信聊天
    WXSceneTimeline(1),// 分享到朋友圈
    WXSceneFavorite(2),// 分享到收藏
    WXSceneSpecifiedContact(3),
    WXSceneStatus(4),
    WEIBOShare(5),
    Copy(10),
    MORE(200),
  }

  /**
   * Puts the type before the current millisecond count, so "img" gives "img" followed by the
   * digits. A null type gives the digits alone.
   */
  private fun buildTransactionId(type: String?): String {
    return if (type == null) System.currentTimeMillis().toString() else (type + System.currentTimeMillis())
  }

  /**
   * The thumbnail is scaled to 150 by 150 whatever the aspect ratio, then encoded as PNG bytes.
   */
  fun shareImageToWeChat(api: IWXAPI, bitmap: Bitmap, scene: Int) {
    // 创建图片数据对象
    val imgObj = WXImageObject(bitmap)
    // 构建分享消息
    val msg = WXMediaMessage()
    msg.mediaObject = imgObj
    // 缩略图
    val thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true)
    msg.thumbData = ImageUtils.bitmapToPngBytes(thumbBmp, true)
    // 发送请求
    val req = SendMessageToWX.Req()
    req.message = msg
    req.scene = scene
    req.transaction = buildTransactionId("img")
    api.sendReq(req)
  }


  /**
   * 链接分享，如果没有封面图，则用应用logo的图片作封面
   */
  fun shareLink(
    context: Context,
    iwxapi: IWXAPI?,
    linkUrl: String,
    title: String,
    subTitle: String,
    imgUrl: String?,
    target: ShareTarget = ShareTarget.WXSceneSession,
    blog: Blog? = null,
    course: Course? = null
  ) {
    // Uses "&" when the link already has a query: "page?id=1" with user id 7 becomes
    // "page?id=1&ref=7", while "page" becomes "page?ref=7".
    var url = linkUrl
    val cUser = UserManager.currentUser()
    if (url.contains("?")) {
      url = url + "&ref=" + cUser.id
    } else {
      url = "$url?ref=${cUser.id}"
    }
    var shareTarget = ""

    // Targets not listed here, such as the favorite or status scenes, leave the sa value empty.
    when (target) {
      ShareTarget.WXSceneSession -> {
        shareTarget = "ws"
      }

      ShareTarget.WXSceneTimeline -> {
        shareTarget = "wt"
      }

      ShareTarget.WEIBOShare -> {
        shareTarget = "wb"
      }

      ShareTarget.MORE -> {
        shareTarget = "ms"
      }

      ShareTarget.Copy -> {
        shareTarget = "cl"
      }

      else -> {}
    }
    val urlUtils = UrlUtils

    // These parameters are added for every target, including MORE and Copy, before the early
    // returns below.
    url = urlUtils.appendParam(url, "cid", AppConfig.wxAppId2.toString())
    url = urlUtils.appendParam(url, "sa", shareTarget)
    url = urlUtils.appendParam(url, "aid", SensorsTracker.getAnonymousId())

    val _shareUrl = url

    // MORE and Copy return here with just the tagged link, so they need no iwxapi and load no
    // image. Copy also posts a toast event through EventBus.
    if (target == ShareTarget.MORE) {
      shareText(context, _shareUrl)
      return
    } else if (target == ShareTarget.Copy) {
      ClipboardUtils.copyText(context, _shareUrl)
      EventBus.getDefault().post(ToastEvent("复制成功"))
      return
    }

    val _title = title
    val _desc = subTitle

    // With no cover URL, the logo is decoded on the calling thread and dispatched at once.
    if (imgUrl.isNullOrEmpty()) {  //如果没有封面图，则使用应用logo
      val bm: Bitmap? =
        BitmapUtils.loadBitmap(context, R.mipmap.logo)
      this.dispatchShare(context, iwxapi, _shareUrl, _title, _desc, bm, target, blog, course)
    } else {
      // On a new thread, the cover URL is made absolute, rewritten by OssManager for the share
      // image directory, and then loaded by Glide.
      Thread(Runnable {

        val rUrl = urlUtils.toAbsoluteUrl((imgUrl))
        val rImgUrl = OssManager.buildImageUrl(rUrl, AppConfig.shareImgDir)

        if (imgUrl.isNullOrEmpty()) {
          val bm =
            BitmapUtils.loadBitmap(context, R.mipmap.logo)
          dispatchShare(context, iwxapi, _shareUrl, _title, _desc, bm, target, blog, course)
        } else {
          Glide.with(context)
            .asBitmap()
            .load(rImgUrl)
            .into(object : CustomTarget<Bitmap?>() {


              override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap?>?
              ) {
                dispatchShare(
                  context,
                  iwxapi,
                  _shareUrl,
                  _title,
                  _desc,
                  resource,
                  target,
                  blog,
                  course
                )
              }

              // A failed load falls back to the logo, so the share is still sent.
              override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                val bm =
                  BitmapUtils.loadBitmap(context, R.mipmap.logo)

                dispatchShare(
                  context,
                  iwxapi,
                  _shareUrl,
                  _title,
                  _desc,
                  bm,
                  target,
                  blog,
                  course
                )

              }

              override fun onLoadCleared(placeholder: Drawable?) {
              }
            })
        }
      }).start()
    }
  }

  fun dispatchShare(
    context: Context, iwxapi: IWXAPI?, _shareUrl: String, _title: String,
    _desc: String, bitmap: Bitmap?, shareModel: ShareTarget, blog: Blog?,
    course: Course?
  ) {
    // A null bitmap stays null and reaches the platform as a missing thumbnail.
    val bm = if ((bitmap != null)) ImageUtils.compressToSize(bitmap, 30) else null
    // WeChat targets are skipped without notice when iwxapi is null. Targets with no branch,
    // including Copy and MORE, do nothing here.
    when (shareModel) {
      ShareTarget.WXSceneSession -> {
        if (iwxapi != null) {
          shareWebpageToWeChat(iwxapi, _shareUrl, _title, _desc, bm, 0)
        }
      }

      ShareTarget.WXSceneTimeline -> {
        if (iwxapi != null) {
          shareWebpageToWeChat(iwxapi, _shareUrl, _title, _desc, bm, 1)
        }
      }

      ShareTarget.WEIBOShare -> {
        shareToWeibo(context, _shareUrl, _title, _desc, bm, blog, course)
      }

      else -> {}
    }
  }


  fun shareByTarget(
    context: Context,
    api: IWXAPI,
    linkUrl: String,
    title: String,
    subTitle: String,
    thumbUrl: String,
    target: String,
    blog: Blog?,
  ) {
    // Only "wechat", "timeline" and "weibo" lead to a share; any other string does nothing. No
    // course is passed, so the Weibo title comes from the blog or the given title.
    val t = when (target) {
      "wechat" -> ShareTarget.WXSceneSession   // 微信好友/群聊
      "timeline" -> ShareTarget.WXSceneTimeline  // 微信朋友圈
      "weibo" -> ShareTarget.WEIBOShare        // 新浪微博
      else -> null   // 其余平台不处理
    }

    if (t != null) {
      ShareHelper.shareLink(
        context,
        api,
        linkUrl,
        title,
        subTitle,
        thumbUrl,
        t,
        blog
      )
    }
  }

  fun shareText(context: Context, text: String?) {
    val shareIntent = Intent(Intent.ACTION_SEND)
    shareIntent.setType("text/plain")
    shareIntent.putExtra(Intent.EXTRA_TEXT, text)
    context.startActivity(Intent.createChooser(shareIntent, "分享到"))
  }

  fun shareToWeibo(
    context: Context,
    url: String,
    _title: String?,
    _desc: String?,
    bitmap: Bitmap?,
    blog: Blog?,
    course: Course?
  ) {
    val weiboMessage = WeiboMultiMessage()

    // 文本
    val textObject = TextObject()
    var _title = _title
    // The blog's title is used first, then its content when the title is null or empty. Without a
    // blog, a non-null course name replaces the given title.
    if (blog != null) {
      _title = if (blog.title.isNullOrEmpty()) blog.content else blog.title
    } else if (course != null) {
      val name = course.name
      if (name != null) {
        _title = name
      }
    }

    // Titles over 50 characters are cut to 50 plus "...", so a 60-character title becomes 53. A
    // null title counts as length 0.
    val tlen = (if (_title != null) _title.length else 0)
    if (tlen > 50) {
      _title = _title!!.substring(0, 50) + "..."
    }

    // A null or empty title drops the colon and the title, leaving only the fixed prefix and
    // suffix.
    textObject.text = "分享自#蓝湾App#" +
        (if (_title.isNullOrEmpty()) "" else ("：" + _title)) +
        "@蓝湾工作室"


    // 网页分享对象
    val mediaObject = WebpageObject()

    mediaObject.identify = UUID.randomUUID().toString() //用于唯一标识一个Media对象。
    mediaObject.title = _title
    mediaObject.description = _desc

    // 封面图 把 bitmap 转为 byte[]
    val bos = ByteArrayOutputStream()
    // The image is written as JPEG at quality 85. With a null bitmap nothing is written and
    // thumbData becomes an empty array.
    try {
      bitmap?.compress(Bitmap.CompressFormat.JPEG, 85, bos)
      mediaObject.thumbData = bos.toByteArray()
    } catch (e: Exception) {
      e.printStackTrace()
    } finally {
      try {
        bos.close()
      } catch (e: IOException) {
        e.printStackTrace()
      }
    }

    mediaObject.actionUrl = url
    mediaObject.defaultText = _title

    // 绑定对象
    weiboMessage.mediaObject = mediaObject
    weiboMessage.textObject = textObject

    // 调起微博发送
    if (context is Activity && !context.isFinishing()) {
      BaseApp.weiboApi?.shareMessage(context, weiboMessage, false)
    }
  }


  private fun shareWebpageToWeChat(
    iwxapi: IWXAPI,
    webPageUrl: String,
    title: String,
    description: String,
    thumb: Bitmap?,
    scene: Int,
  ) {
    //初始化一个WXWebpageObject对象
    val webpage = WXWebpageObject()
    webpage.webpageUrl = webPageUrl
    //用WXWebpageObject对应的webpage数据来初始化WXMediaMessage对象
    val webPageMessage = WXMediaMessage(webpage)
    val _title = title
    val _desc = description
    var title = _title

    // Titles over 64 characters become the first 64 plus "...", 67 characters in all. The
    // description is passed unchanged.
    val len = _title.length
    if (len > 64) {
      title = _title.substring(0, 64) + "..."
    }

    webPageMessage.title = title
    webPageMessage.description = _desc

    // The thumbnail has already been compressed by dispatchShare and is encoded again here as PNG
    // bytes.
    webPageMessage.thumbData = if (thumb != null)
      ImageUtils.bitmapToPngBytes(thumb, true) else null
    //构造一个req
    val message = SendMessageToWX.Req()
    message.transaction = buildTransactionId("webpage")
    message.message = webPageMessage
    // scene is 0 for a chat session or 1 for the timeline, as chosen by dispatchShare.
    message.scene = scene

    iwxapi.sendReq(message)
  }
}
