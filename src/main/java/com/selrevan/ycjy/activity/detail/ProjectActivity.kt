/*
 * Shows a project detail screen. The companion fetches project info by id and starts the screen
 * from the callback. onCreate restores or initializes the project field through ProjectStateHelper
 * before super.onCreate, then binds a ProjectDetailItem to the layout.
 */
package com.selrevan.ycjy.activity.detail

import android.os.Bundle
import app.api.getProjectInfo
import app.binding2.LinearItemBinding
import app.detail.ProjectDetailItem
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.R
import com.selrevan.ycjy.bean.Project
import util.BindingInflater
import detailbuilder.ProjectIntentBuilder
import detailbuilder.ProjectStateHelper

class ProjectActivity : BaseActivity() {
  companion object {
    fun start(activity: BaseActivity, project: Project) {
      startById(activity, project.id)
    }

    fun startById(activity: BaseActivity, id: String?) {
      activity.getProjectInfo(id) {
        val intent = ProjectIntentBuilder(activity)
          .setProject(it)
          .build()
        activity.startActivity(intent)
      }
    }
  }

  var project: Project? = null
  override fun onCreate(savedInstanceState: Bundle?) {
    if (savedInstanceState != null) {
      ProjectStateHelper.restoreState(this, savedInstanceState)
    } else {
      ProjectStateHelper.initState(this)
    }

    super.onCreate(savedInstanceState)

    // The field starts null, so it is set here only if the state helper filled it; otherwise the
    // screen closes without inflating a layout.
    if (project == null) {
      // 先检查
      finish()
      return
    }

    val binding: LinearItemBinding = BindingInflater.inflate(this, R.layout.activity_project_detail)
    binding.setItem(ProjectDetailItem(this, this.project!!))
  }

  override fun onSaveInstanceState(outState: Bundle) {
    // Saving goes through the same helper that restores the state in onCreate.
    ProjectStateHelper.saveState(this, outState)
    super.onSaveInstanceState(outState)
  }
}
