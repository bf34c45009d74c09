/*
 * Collects a new enterprise name and returns it to the screen that sits below this one. The name
 * is restored from saved state or the launch intent and placed in the input field. SaveHandler
 * handles the right title action. On that action it either shows the field's hint as a toast or
 * finishes this page. It then hands an Enterprise to the previous tracked activity as a RESULT_OK
 * result and finishes that activity too.
 */
package com.selrevan.ycjy.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.base.PageViewModel
import app.binding2.EditTextBindingBase
import app.intent.AddEnterpriseIntentBuilder
import app.intent.AddEnterpriseState
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.R
import com.selrevan.ycjy.bean.Enterprise
import util.AppContext
import util.inflate

class AddEnterpriseActivity : BaseActivity() {
    var name: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Restoring before super.onCreate means name is already set when the input is filled
        // below; a saved bundle takes precedence over the launch intent.
        if (savedInstanceState != null)
            AddEnterpriseState.restoreFromBundle(this, savedInstanceState)
        else
            AddEnterpriseState.restoreFromIntent(this)
        super.onCreate(savedInstanceState)
        val binding = inflate<EditTextBindingBase>(R.layout.activity_add_enterprise)
        binding.searchInput.setText(name)
        binding.setViewModel(SaveHandler(binding, this))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        AddEnterpriseState.saveToBundle(this, outState)
        super.onSaveInstanceState(outState)
    }

    class SaveHandler(private val binding: EditTextBindingBase, private val owner: AddEnterpriseActivity) : PageViewModel(owner) {
        init {
            titleText = "新增企业"
        }

        override fun onRightClick(view: View) {
            val content = binding.searchInput.text.toString()
            // An empty field stops the save, sets no result and shows the field's hint as the
            // message.
            if (content.isEmpty()) {
                AppContext.toast(binding.searchInput.hint.toString())
                return
            }
            // Both screens close: this page first, then the last entry in activities() other than
            // owner, which receives the result; last throws NoSuchElementException if no such
            // entry exists.
            activity!!.finish()
            // Hand the new enterprise back to the activity below this one
            BaseActivity.activities().last { it != owner }.run {
                // createdBy is null when no user is signed in.
                setResult(Activity.RESULT_OK, Intent().putExtra("data", Enterprise(enterpriseName = content, createdBy = app.api.user?.uid)))
                finish()
            }
        }

    }
    companion object {
        fun start(activity: BaseActivity, name: String) {
            activity.startActivity(AddEnterpriseIntentBuilder(activity).setName(name).build())
        }
    }
}
