/*
 * Shows account binding for a user. The companion gets user info through checkUserRoleAndRoute and
 * starts the screen from its callback. onCreate restores or initializes the user field through
 * AccountBindStateHelper before super.onCreate, then binds a ListItem to the layout.
 */
package com.selrevan.ycjy.activity.me

import android.os.Bundle
import app.api.checkUserRoleAndRoute
import app.binding2.ItemBaseBinding
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.R
import com.selrevan.ycjy.bean.UserInfo
import memodel.ListItem
import util.BindingInflater
import mebuilder.AccountBindIntentBuilder
import mebuilder.AccountBindStateHelper

class AccountBindActivity : BaseActivity() {
  companion object {
    fun start(activity: BaseActivity) {
      activity.checkUserRoleAndRoute {
        val intent = AccountBindIntentBuilder(activity)
          .setUserInfo(it)
          .build()
        activity.startActivity(intent)
      }
    }
  }

  var user: UserInfo? = null
  override fun onCreate(savedInstanceState: Bundle?) {
    if (savedInstanceState != null) {
      AccountBindStateHelper.restoreState(this, savedInstanceState)
    } else {
      AccountBindStateHelper.initState(this)
    }
    super.onCreate(savedInstanceState)
    // The field starts null, so if the state helper supplies no user, the screen closes before any
    // layout is inflated.
    if (user == null) {
      // 先检查
      finish()
      return
    }

    val binding: ItemBaseBinding = BindingInflater.inflate(this, R.layout.activity_account_bind)
    binding.setData(ListItem(this, user!!))
  }

  override fun onSaveInstanceState(outState: Bundle) {
    AccountBindStateHelper.saveState(this, outState)
    super.onSaveInstanceState(outState)
  }
}
