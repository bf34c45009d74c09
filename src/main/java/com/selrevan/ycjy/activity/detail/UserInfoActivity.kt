/*
 * Shows a user profile. The companion fetches a user's info and starts the screen, turning on edit
 * mode when the profile is the current user's. onCreate restores or initializes state through
 * UserInfoStateHelper and picks one of two profile layouts by role. A scroll listener drives the
 * title bar, so its text and background opacity follow the scroll position.
 */
package com.selrevan.ycjy.activity.detail

import android.os.Bundle
import android.view.View
import app.api.getFocusUserInfo
import app.binding2.FilterPanelBinding
import app.detail.ProfileItem
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.R
import com.selrevan.ycjy.bean.UserInfo
import util.AppContext
import util.BindingInflater
import detailbuilder.UserInfoIntentBuilder
import detailbuilder.UserInfoStateHelper

class UserInfoActivity : BaseActivity() {
  companion object {
    fun startForCurrentUser(activity: BaseActivity) {
      val user = app.api.user
      // When no user is set, user?.uid passes null. The screen starts only once the callback
      // delivers info.
      getFocusUserInfo(activity, user?.uid) {
        val intent = UserInfoIntentBuilder(activity)
          .setUserInfo(it)
          .setEditMode(true)
          .build()
        activity.startActivity(intent)
      }
    }

    fun startForUser(activity: BaseActivity, userId: String?) {
      getFocusUserInfo(activity, userId) {
        val intent = UserInfoIntentBuilder(activity)
          .setUserInfo(it)
          .build()
        activity.startActivity(intent)
      }
    }

    // 监听滚动更新标题透明度
    private fun updateTitleAlpha(binding: FilterPanelBinding, trigger: Int, max: Int, activity: UserInfoActivity, scrollView: View, scrollX: Int, scrollY: Int, oldx: Int, oldy: Int) {
      binding.selection?.also {
        it.titleText = when {
          scrollY > trigger -> "用户信息"
          else -> ""
        }
      }
      // v is clamped into 0..max and ramps over the last max pixels before trigger. With trigger
      // 600 and max 130: scrollY 500 gives 30, 400 gives 0, and 700 gives 130.
      val v = when {
        scrollY + max - trigger < 0 -> 0
        scrollY + max - trigger > max -> max
        else -> scrollY + max - trigger
      }
      // v*255/max becomes the alpha byte over a fixed RGB colour, so the bar fades from
      // transparent to opaque. At v=30 and max=130, the alpha is 58.
      activity.findViewById<View>(R.id.title)
        .setBackgroundColor((0x3C424C + ((v * 255 / max) * 0x1000000)))
    }
  }

  var info: UserInfo? = null
  var isMe: Boolean? = null
  override fun onCreate(savedInstanceState: Bundle?) {
    if (savedInstanceState != null) {
      UserInfoStateHelper.restoreState(this, savedInstanceState)
    } else {
      UserInfoStateHelper.initState(this)
    }
    super.onCreate(savedInstanceState)
    if (info == null) {
      // 先检查
      finish()
      return
    }
    val binding: FilterPanelBinding = BindingInflater.inflate(this, R.layout.activity_user_info_detail)

    val profileItem = ProfileItem(this, info!!)
    binding.container.viewStub?.apply {
      layoutResource = when (profileItem.userRole) {
        "10" -> R.layout.layout_user_info_detail_enterprise
        // 10是企业用户，非10是个人身份
        else -> R.layout.layout_user_info_detail
      }
      inflate()
    }
    binding.selection = profileItem
    // Both distances are converted from dp, so the fade point and fade length scale with screen
    // density.
    val trigger = AppContext.dpToPx(204f)
    val max = AppContext.dpToPx(44f)
    binding.scrollView.setOnScrollChangeListener { scrollView, scrollX, scrollY, oldx, oldy ->
      updateTitleAlpha(binding, trigger, max, this, scrollView, scrollX, scrollY, oldx, oldy)
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    UserInfoStateHelper.saveState(this, outState)
    super.onSaveInstanceState(outState)
  }
}
