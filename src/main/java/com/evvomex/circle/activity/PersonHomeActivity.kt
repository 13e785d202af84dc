/*
 * Profile screen for one user, named by targetUserId. It binds a PersonHomeVm, places a
 * UserTopicFragment for the same user, opens a full-size preview when the avatar is tapped, and
 * restyles the title bar as the app bar collapses. The model and the fragment both read
 * targetUserId when they are created and keep that value. A profile list-show event is tracked
 * when user info arrives, and again on each resume once a name is known.
 */
package com.evvomex.circle.activity

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.evvomex.base.base.activity.BaseDVMActivity
import app.config2.AppConfig
import com.evvomex.base.oss.OssManager as OssImages
import app.track.event.EventTracker
import app.track.event.ParamValue
import app.info.UrlUtils
import com.evvomex.circle.R
import app.circle.binding.PersonHomeBinding
import app.circle.topic.UserTopicFragment
import com.evvomex.circle.viewmodel.PersonHomeVm
import app.gallery.ImageInfo
import com.evvomex.ninegrid.preview.ImagePreviewActivity
import kotlin.math.abs

@Route(path = "/circle/person/home")
class PersonHomeActivity : BaseDVMActivity<PersonHomeVm, PersonHomeBinding>() {

  @Autowired(name = "targetUserId")
  @JvmField
  var targetUserId: String = ""

  override fun initView() {
    binding?.apply {
      setVm(viewModel)
    }

    supportFragmentManager
      .beginTransaction()
      .also {
        // The fragment takes the targetUserId value held when initView runs.
        it.replace(R.id.fragment_view, UserTopicFragment(targetUserId))
        it.commit()
      }

    findViewCached(R.id.iv_head)
      .let {
        (it as ImageView).setOnClickListener {
          previewAvatar()
        }
      }
    bindAppBarScroll()

    observeProfile()
  }

  private fun bindAppBarScroll() {

    findViewCached(R.id.appbar)
      .let {
        (it as AppBarLayout)
          .addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // AppBarLayout repeats the offset on each layout: restyling the title then asked for another layout every frame.
            private var lastOffset = 1
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
              // lastOffset starts at 1, which AppBarLayout never reports because its offsets run
              // from 0 down to minus the scroll range; so the first callback always restyles.
              if (verticalOffset == lastOffset) return
              lastOffset = verticalOffset

              val factor = abs(verticalOffset * 1.0f)
              val factorVertical = appBarLayout.totalScrollRange
              // Example: with a scroll range of 400, an offset of -398 gives 0.995 and the
              // collapsed style, while -300 gives 0.75 and the expanded one. A range of 0 yields
              // NaN, which picks the expanded style.
              val ratio = factor / factorVertical

              // Almost fully collapsed: solid white title bar with the user's name
              if (ratio > 0.99f) {
                titleView.setDrawableLeft(R.mipmap.arr_back_black)
                // The name is read at the moment of collapse, so it is null if user info has not
                // loaded yet.
                titleView.text = viewModel.userInfo.value?.name
                setLightStatusBar(true)
                titleView.setBackgroundColor(Color.WHITE)
              } else {
                titleView.setDrawableLeft(R.mipmap.arr_back_white)
                titleView.text = ""
                setLightStatusBar(false)
                titleView.setBackgroundColor(Color.TRANSPARENT)
              }
            }
          })
      }
  }

  override fun getViewModelInstance(): PersonHomeVm {
    return PersonHomeVm(targetUserId)
  }

  /**
   * Only an empty URL stops here. With no user info or a null URL, the preview still starts, with
   * an ImageInfo whose URLs are unset.
   */
  private fun previewAvatar() {
    if (viewModel.userInfo.value?.avatar?.url?.length == 0) {
      return
    }
    val imageInfo = ImageInfo().apply {
      viewModel.userInfo.value?.avatar?.url?.also {
        // The thumbnail comes from the absolute URL plus AppConfig.smallAvatarDir, while the large
        // image uses the absolute URL as it is.
        this.thumbnailUrl = OssImages.thumbnail(
          UrlUtils.toAbsoluteUrl(it), AppConfig.smallAvatarDir
        )

        this.bigImageUrl = UrlUtils.toAbsoluteUrl(it)
      }
    }
    ImagePreviewActivity.start(this, findViewCached(R.id.iv_head) as ImageView?, imageInfo)
  }

  private fun observeProfile() {
    // Fires on each new user info value and tracks a profile show with the target id and the
    // user's name.
    viewModel.userInfo.observe(this, Observer { detail ->
      EventTracker.instance.trackListShow(
        listType = ParamValue.profile.value,
        listId = targetUserId,
        paramName = detail.name
      )
    })
  }
  override fun getLayoutId(): Int {
    return R.layout.activity_personal_home
  }

  override fun provideToken(): String {
    return "researchWriter"
  }

  override fun onResume() {
    super.onResume()
    // LiveData does not deliver an unchanged value to the observer again, so this covers returns
    // to the screen. Before the first load the name is null and nothing is tracked.
    viewModel.userInfo.value?.name
      ?.also {
        EventTracker.instance.trackListShow(
          listType = ParamValue.profile.value,
          listId = targetUserId,
          paramName = it
        )
      }
  }

  /**
   * Same per-id lookup as the member screens: hits come from viewCache, found views are stored,
   * and missing ids return null without being cached.
   */
  private fun findViewCached(viewId: Int): View? {
    val view = viewCache[viewId]
    if (view == null) {
      return findViewById<View>(viewId)?.also {
        viewCache[viewId] = it
        return it
      } ?: let {
        return null
      }
    } else {
      return view
    }
  }

  private val viewCache = hashMapOf<Int, View>()

  override fun isStatusBarDark(): Boolean {
    return false
  }

  override fun isTransparentStatusBar(): Boolean {
    return true
  }
}
