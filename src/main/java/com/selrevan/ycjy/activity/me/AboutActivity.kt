/*
 * Shows a static about screen bound to a CommentItem. Saved state is copied into the intent extras
 * in onCreate, and the extras are merged back into the restore bundle, so they carry across
 * recreation.
 */
package com.selrevan.ycjy.activity.me

import android.os.Bundle
import app.binding2.BaseBinding
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.R
import memodel.CommentItem
import util.BindingInflater

class AboutActivity : BaseActivity() {
  companion object {
    fun start(activity: BaseActivity) {
      activity.launch(AboutActivity::class.java)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    if (savedInstanceState != null) {
      intent.putExtras(savedInstanceState)
    }
    super.onCreate(savedInstanceState)
    val binding: BaseBinding = BindingInflater.inflate(this, R.layout.activity_about)
    binding.setViewModel(CommentItem(this))
  }

  override fun onRestoreInstanceState(savedInstanceState: Bundle) {
    super.onRestoreInstanceState(savedInstanceState)
    // When the intent has no extras, there is nothing to merge.
    val bundle: Bundle = intent.extras ?: return
    savedInstanceState.putAll(bundle)
  }
}
