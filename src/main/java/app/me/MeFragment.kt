/*
 * Shows the "me" tab. initViews wires each entry row to a navigator call, then starts observing
 * the view model's user detail; each emission rewrites the name, subtitle and avatar views.
 * Tapping the profile row checks the user id stored in UserManager, not the observed detail. The
 * feedback button opens a customer chat filled from UserManager's current user. The resume and
 * visibility hooks send tracking events.
 */
package app.me

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.evvomex.me.R
import com.evvomex.me.viewmodel.MeVm
import com.evvomex.net.bean.login.Detail
import app.base.fragment.vm.BaseViewModelFragment
import app.config2.UserManager
import app.me.databinding.MeBaseBinding
import app.navigator.LoginNavigator
import app.navigator.MeNavigator
import app.track.event.EventTracker as PageTracker
import app.support.SobotLauncher
import analytics.tracking.EventTracker
import analytics.tracking.TrackValue
import app.ui.style.loadUrlImage

/**
 * ARouter can create this fragment from this path string instead of by class.
 */
@Route(path = "/me/fragment")
class MeFragment : BaseViewModelFragment<MeVm, MeBaseBinding>() {
	override fun provideViewModel(): MeVm {
		return MeVm()
	}

	private fun observeUserDetail() {
		// Views are looked up again through requireView() on every emission, with the fragment as
		// lifecycle owner.
		viewModel.detail.observe(this, Observer<Detail> { detail ->
			val profile: String
			// An empty or null id counts as logged out: the name gets a fixed label and the
			// subtitle a login prompt, so the subtitle stays visible in that state.
			if (TextUtils.isEmpty(detail.id)) {
				requireView().findViewById<TextView>(R.id.tv_name).text = "未登录"
				profile = "登录后可以使用完整功能"

			} else {
				requireView().findViewById<TextView>(R.id.tv_name).text = detail.name
				profile = detail.profile
			}

			// The subtitle collapses (GONE) only for a logged-in user with an empty profile; a
			// profile of "" hides tv_title, while the logged-out prompt always shows it.
			if (profile.isNotEmpty()) {
				with(requireView().findViewById<TextView>(R.id.tv_title)) {
					this.text = profile
					visibility = View.VISIBLE
				}
			} else {
				requireView().findViewById<TextView>(R.id.tv_title).visibility = View.GONE
			}

			// One avatar url feeds both the cropped header background and the circular head; only
			// the head gets the default_head placeholder.
			requireView().findViewById<ImageView>(R.id.iv_head_bg)
				.loadUrlImage(detail.avatar.url, contextTransform = true, centerCrop = true)
			requireView().findViewById<ImageView>(R.id.iv_head)
				.loadUrlImage(detail.avatar.url, R.drawable.default_head, isCircle = true)
		})
	}

	private fun openProfileOrLogin() {
		// Reads the id from UserManager at click time, so the choice between login and personal
		// data follows what UserManager holds then, not the last observed detail.
		if (TextUtils.isEmpty(UserManager.userInfo.detail.id)) {
			LoginNavigator.toLoginHome()
		} else {
			MeNavigator.toPersonalData()
		}
	}

	// 打开客服会话，带上当前用户信息
	private fun shareProfile() {
        // Does nothing when the fragment has no context; otherwise it passes id, name, avatar url
        // and phone to the chat.
        context?.let {
            val user = UserManager.currentUser()
            SobotLauncher.openChat(it, uid = user.id, nickName = user.name, avatarUrl = user.avatar.url,
                phone = user.phone)
        }
	}


	/**
	 * Both the listeners and the observer need requireView(), so this must run after the view is
	 * created; the binding gets the view model first.
	 */
	override fun initViews(view: View, savedInstanceState: Bundle?) {
		binding?.setViewModel(viewModel)

		requireView().findViewById<FrameLayout>(R.id.person_data)
			.setOnClickListener {
				this.openProfileOrLogin()
			}

		requireView().findViewById<TextView>(R.id.btn_my_account)
			.setOnClickListener {
				MeNavigator.toMyAccount()
			}
		requireView().findViewById<TextView>(R.id.btn_my_coupon)
			.setOnClickListener {
				MeNavigator.toMyCoupon()
			}
		requireView().findViewById<TextView>(R.id.btn_my_order)
			.setOnClickListener {
				MeNavigator.toMyOrders()
			}
		requireView().findViewById<TextView>(R.id.btn_my_collection)
			.setOnClickListener {
				MeNavigator.toCollect()
			}
		requireView().findViewById<TextView>(R.id.btn_me_invite)
			.setOnClickListener {
				MeNavigator.toInviteFriend()
			}
		requireView().findViewById<TextView>(R.id.btn_feedback)
			.setOnClickListener {
                this.shareProfile()
			}

		requireView().findViewById<TextView>(R.id.btn_setting)
			.setOnClickListener {
				MeNavigator.toSettings()
			}

		observeUserDetail()
	}

	override fun getLayoutId(): Int {
		return R.layout.fragment_me
	}

	override fun onResume() {
		super.onResume()
        // Sent on every resume, apart from the page-show tracking in onVisible.
        EventTracker.showVipBar(TrackValue.mine.value)
	}

	override fun onVisible() {
		super.onVisible()
		// Page views are tracked only when pageName is non-null.
		val title = pageName
		if (title != null) {
			PageTracker.trackPageShow(title)
		}
	}

	override fun createPageName(): String {
		return "me"
	}
}
