/*
 * Builds the course card's display data once, at construction, from the Course bean. Categories
 * come from categoryList, skipping tags without a name. Only when that yields nothing does the
 * single categoryName stand in. Counts missing from the bean show as 0.
 */
package app.category

import android.view.View
import app.feed.ItemListAdapter
import app.ui.item.TagItem
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.R
import com.selrevan.ycjy.activity.detail.CourseActivity
import com.selrevan.ycjy.bean.Course

/**
 * Course card; a click opens the course detail.
 */
class CourseItem(activity: BaseActivity, val course: Course) : ItemListAdapter.BindingItem(activity) {
    override val layoutRes = R.layout.item_course

    val categories = ArrayList<TagItem>().apply {
        course.categoryList?.forEach { tag -> tag.tagName?.let { add(TagItem(it)) } }
        if (isEmpty()) course.categoryName?.let { add(TagItem(it)) }
    }
    val classHourText = "课时 ${course.classHour ?: 0}小时"
    val participantsText = "${course.participationNum ?: 0}人参与"

    fun onCourseClick(view: View) {
        CourseActivity.start(activity!!, course.id ?: "")
    }
}
