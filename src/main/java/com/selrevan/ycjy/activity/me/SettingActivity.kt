/*
 * Settings screen. It inflates the settings layout through a data binding and hands it a
 * CommentItem2 as view model, whose click handlers open the account binding, password and
 * cancellation screens and log out.
 */
package com.selrevan.ycjy.activity.me

import android.os.Bundle
import app.binding2.SingleFieldBinding
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.R
import memodel.CommentItem2
import util.BindingInflater

class SettingActivity : BaseActivity() {
  companion object {
    fun start(activity: BaseActivity) {
      activity.launch(SettingActivity::class.java)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val binding: SingleFieldBinding = BindingInflater.inflate(this, R.layout.activity_setting)
    binding.setViewModel(CommentItem2(this))
  }
}
