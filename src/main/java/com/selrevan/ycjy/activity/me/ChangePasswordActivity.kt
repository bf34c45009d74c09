/*
 * Shows the change-password screen for the signed-in user's phone number, bound into a
 * CommentViewModel. The soft keyboard is hidden on touch. Intent extras and saved state are
 * mirrored into each other across recreation.
 */
package com.selrevan.ycjy.activity.me

import android.os.Bundle
import android.view.MotionEvent
import app.binding2.DetailBinding
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.R
import memodel.CommentViewModel
import util.AppContext
import util.BindingInflater
import util.PhoneUtil

class ChangePasswordActivity : BaseActivity() {
  companion object {
    fun start(activity: BaseActivity) {
      activity.launch(ChangePasswordActivity::class.java)
    }
  }

  /**
   * Runs for every touch event, moves and lifts included, before the event reaches any view, so
   * the keyboard is hidden whenever the user touches the screen.
   */
  override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
    AppContext.hideKeyboard(this)
    return super.dispatchTouchEvent(ev)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    if (savedInstanceState != null) {
      intent.putExtras(savedInstanceState)
    }
    super.onCreate(savedInstanceState)
    val phone: String? = app.api.user?.phone
    // A null or invalid phone number shows a toast and closes the screen before anything is
    // inflated.
    if (phone == null || !PhoneUtil.isValid(phone)) {
      AppContext.toast("您的预留的手机号码有误")
      finish()
      return
    }

    val binding: DetailBinding = BindingInflater.inflate(this, R.layout.activity_change_password)
    binding.setDetail(CommentViewModel(this, phone))
  }

  override fun onRestoreInstanceState(savedInstanceState: Bundle) {
    super.onRestoreInstanceState(savedInstanceState)
    val bundle: Bundle = intent.extras ?: return
    savedInstanceState.putAll(bundle)
  }
}
