/*
 * Manager version of the member list. It shows the btn_black button that MemberListActivity hides,
 * and it makes rows in the guest, member and search lists open one shared dialog. From that
 * dialog, actions on a non-owner call viewModel.manageMember with the user, its list position and
 * a code fixed by the button tapped. Tapping the owner only shows a toast.
 */
package com.evvomex.circle.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import app.ui.style.loadUrlImage
import adapter.delegate.source.OnItemClickListener
import com.evvomex.circle.R
import app.dialog.MiddleDialog
import com.evvomex.net.bean.circle.CircleUser
import com.evvomex.net.bean.en.RoleType

@Route(path = "/circle/manager/member")
class MemberManagerActivity : MemberListActivity() {

  /**
   * Created once and reused for every click, so each show resets the texts and listeners before
   * calling show.
   */
  private val memberDialog by lazy {
    MiddleDialog(this, R.layout.dialog_member_manager)
  }

  override fun initView() {
    // This call has to come first: the base initView hides btn_black, and the next lines make it
    // visible again.
    super.initView()
    findViewCached(R.id.btn_black)
      .let {
        (it as TextView).visibility = View.VISIBLE
      }
    guestAdapter.clickListener = OnItemClickListener<CircleUser> { t, index ->
      onMemberItemClick(t, index)
    }
    memberAdapter.clickListener = OnItemClickListener<CircleUser> { t, index ->
      onMemberItemClick(t, index)
    }
    managerAdapter.clickListener = OnItemClickListener<CircleUser> { t, index ->
      onMemberItemClick(t, index)
    }
  }

  private fun onMemberItemClick(t: CircleUser, position: Int) {
    if (t.roleType == RoleType.OWNER) {
      showToast("该成员为主理人")
    } else {
      with(memberDialog) {
        findViewById<ImageView>(R.id.iv_head).let {
          it.loadUrlImage(t.userUrl, R.drawable.default_bg_circle, 0, true)
        }
        findViewById<TextView>(R.id.tv_name)
          .text = t.userName
        findViewById<TextView>(R.id.tv_time_join)
          .text = t.ctime
        // The label and action of btn_black depend on the role: general members get code 1 and
        // guests get code 5. For any other role, the button keeps whatever an earlier show set.
        if (t.roleType == RoleType.GENERAL) {
          findViewById<TextView>(R.id.btn_black)
            .let {
              it.setText("拉黑")
              it.setOnClickListener {
                viewModel.manageMember(1, t, position)
                memberDialog.dismiss()
              }
            }
        }
        if (t.roleType == RoleType.GUEST) {
          findViewById<TextView>(R.id.btn_black)
            .let {
              it.setText("取消嘉宾")
              it.setOnClickListener {
                viewModel.manageMember(5, t, position)
                memberDialog.dismiss()
              }
            }
        }
        // btn_remove sends code 3 for every non-owner role.
        findViewById<TextView>(R.id.btn_remove)
          .setOnClickListener {
            viewModel.manageMember(3, t, position)
            memberDialog.dismiss()
          }
        findViewById<TextView>(R.id.btn_cancel)
          .setOnClickListener {
            memberDialog.dismiss()
          }
        show()
      }
    }
  }

  /**
   * The base class calls this override too, so lookups made inside super.initView also fill this
   * class's viewCache.
   */
  override fun findViewCached(viewId: Int): View? {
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
}
