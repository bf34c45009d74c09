/*
 * Shows the account cancellation screen for the signed-in user's phone number and binds that
 * number into a BindableModel. Intent extras and saved state are mirrored into each other so they
 * carry across recreation.
 */
package com.selrevan.ycjy.activity.me

import android.os.Bundle
import app.binding2.BaseViewModelBinding
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.R
import memodel.BindableModel
import util.AppContext
import util.BindingInflater
import util.PhoneUtil

class AccountCancellationActivity : BaseActivity() {
  companion object {
    fun start(activity: BaseActivity) {
      activity.launch(AccountCancellationActivity::class.java)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    if (savedInstanceState != null) {
      intent.putExtras(savedInstanceState)
    }
    super.onCreate(savedInstanceState)
    val phone: String? = app.api.user?.phone
    // A missing or invalid phone number shows a toast and closes the screen before any layout is
    // inflated. As a result, the model only ever gets a phone that passed PhoneUtil.isValid.
    if (phone == null || !PhoneUtil.isValid(phone)) {
      AppContext.toast("您的预留的手机号码有误")
      finish()
      return
    }
    val binding: BaseViewModelBinding = BindingInflater.inflate(this, R.layout.activity_account_cancellation)
    binding.setModel(BindableModel(this, phone))
  }

  override fun onRestoreInstanceState(savedInstanceState: Bundle) {
    super.onRestoreInstanceState(savedInstanceState)
    val bundle: Bundle = intent.extras ?: return
    savedInstanceState.putAll(bundle)
  }
}
