/*
 * Same flow as the product screen, but for projects. start passes the Category through
 * ProjectIntentBuilder. onCreate reads it back via ProjectStateSaver before super.onCreate and
 * binds a ProjectListModel through setItem. onSaveInstanceState writes it out again.
 */
package com.selrevan.ycjy.activity.category

import android.os.Bundle
import app.binding2.BaseItemBinding2
import app.browse.ProjectListModel
import util.BindingInflater
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.R
import com.selrevan.ycjy.bean.Category
import categorynav.ProjectIntentBuilder
import categorynav.ProjectStateSaver

class ProjectActivity : BaseActivity() {

    var category: Category? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null)
            ProjectStateSaver.restore(this, savedInstanceState)
        else
            ProjectStateSaver.init(this)
        super.onCreate(savedInstanceState)

        // The saver call is the only step in this class that can fill category. Without one the
        // screen closes at once, and the return stops category!! below from running.
        if (category == null) {
            finish()
            return
        }

        val binding = BindingInflater.inflate<BaseItemBinding2>(this, R.layout.activity_category_project)
        binding.setItem(ProjectListModel(this, category!!))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        ProjectStateSaver.save(this, outState)
        super.onSaveInstanceState(outState)
    }


    companion object {

        fun start(activity: BaseActivity, category: Category) {
            val intent = ProjectIntentBuilder(activity)
                    .withCategory(category)
                    .build()
            activity.startActivity(intent)
        }
    }
}
