/*
 * Checks the course tab: the signed-in user's courses, then all courses, then courses filtered by
 * tag or by category, and finally opening a course. The titles shown are read from the fragment's
 * model and compared with the server's lists for the same query.
 */
package com.selrevan.ycjy.activity

import app.ui.tab.CourseFragment
import com.selrevan.ycjy.AppTestBase
import com.selrevan.ycjy.R
import com.selrevan.ycjy.activity.detail.CourseActivity
import com.selrevan.ycjy.bean.Course
import org.junit.Assert.assertEquals
import org.junit.Test

class CourseTabTest : AppTestBase() {

    @Test
    fun coursesShowMineAllAndByCategoryAndOpenTheCourse() {
        val a = main("13800000002", R.id.course)
        val course = fragment<CourseFragment>(a)
        val root = course.requireView()
        // Reads the model's items rather than views, so rows not yet laid out still count.
        fun shown() = course.model.courseItems.map { (it as app.category.CourseItem).course.title }
        fun titles(data: Any?) = (data as List<*>).map { (it as Map<*, *>)["title"] }

        val mine = titles(data("/curriculum/myList"))
        // isNotEmpty stops an empty list from passing trivially.
        waitFor { shown() == mine && mine.isNotEmpty() }

        tapText(root, "全部")
        val all = titles(page("/curriculum/list?page=1&limit=20"))
        waitFor { shown() == all }

        tapText(root, "筛选")
        // The tags load after the filter opens; the test taps one only once they are in.
        waitFor { course.model.tagItems.isNotEmpty() }
        tapText(root, "安全")
        val tagged = titles(page("/curriculum/list?page=1&limit=20&tagIds=13"))
        waitFor { shown() == tagged }

        tapText(root, "施工管理")
        val inCategory = titles(page("/curriculum/list?page=1&limit=20&categoryId=1002"))
        waitFor { shown() == inCategory }

        // The opened screen receives the tapped course as its extra.
        val opened = tapOpens(root, inCategory[0] as String)
        assertEquals(CourseActivity::class.java.name, opened.component!!.className)
        assertEquals(inCategory[0], (opened.getSerializableExtra("course") as Course).title)
    }
}
