/*
 * Shows a notification settings screen. A clickable container opens the system notification
 * settings for this app, and onResume re-reads whether notifications are enabled to toggle that
 * container and its label. The binding is kept in a field because onResume uses it after onCreate.
 * The helper is created lazily on its first access in onResume.
 */
package com.selrevan.ycjy.activity.me

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import app.base.PageViewModel
import app.binding2.CommentTitleBaseBinding
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.R
import util.BindingInflater
import notification.NotificationHelper

class MessageNotificationActivity : BaseActivity() {
  companion object {
    fun start(activity: BaseActivity) {
      activity.launch(MessageNotificationActivity::class.java)
    }

    private fun onSettingsClick(activity: MessageNotificationActivity, view: View) {
      val intent = Intent()
      // If starting the notification settings screen throws, the same intent is reused with the
      // app details action and a package URI, so the extras set here stay on it.
      try {
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        intent.putExtra(Settings.EXTRA_CHANNEL_ID, activity.applicationInfo.uid)

        intent.putExtra("app_package", activity.packageName)
        intent.putExtra("app_uid", activity.applicationInfo.uid)

        activity.startActivity(intent)
      } catch (e: Exception) {
        e.printStackTrace()
        // 出现异常则跳转到应用设置界面
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts("package", activity.packageName, null)
        activity.startActivity(intent)
      }
    }
  }

  val manager: NotificationHelper by lazy {
    NotificationHelper.from(this)
  }

  private var binding: CommentTitleBaseBinding? = null
  override fun onCreate(savedInstanceState: Bundle?) {
    if (savedInstanceState != null) {
      intent.putExtras(savedInstanceState)
    }
    super.onCreate(savedInstanceState)
    binding = BindingInflater.inflate(this, R.layout.activity_message_notification)
    val pageViewModel = PageViewModel(this)
    pageViewModel.titleText = "消息通知"
    binding!!.setComment(pageViewModel)
    binding!!.container.setOnClickListener {
      onSettingsClick(this, it)
    }
  }

  override fun onResume() {
    super.onResume()
    // Checked on every resume, so a change made in system settings shows when the user returns.
    // When notifications are enabled, the container stops taking clicks and the label is blank.
    val isEnabled = this.manager.isEnabled
    binding?.container?.isClickable = !isEnabled
    binding?.titleView?.text = when {
      isEnabled -> ""
      else -> "去设置"
    }
  }

  override fun onRestoreInstanceState(savedInstanceState: Bundle) {
    super.onRestoreInstanceState(savedInstanceState)
    val bundle: Bundle = intent.extras ?: return
    savedInstanceState.putAll(bundle)
  }
}
