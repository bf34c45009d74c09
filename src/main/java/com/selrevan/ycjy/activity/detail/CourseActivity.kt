/*
 * Shows a course's detail with a title bar that reacts to scrolling. start fetches the course by
 * id and opens this screen with it. onCreate restores the course through CourseStateSaver and
 * binds a CourseDetail. It then registers a listener that forwards each scroll to onScrollChange,
 * using a threshold and bar height computed once.
 */
package com.selrevan.ycjy.activity.detail

import android.os.Bundle
import android.view.View
import app.api.getCourseInfo
import app.binding2.CourseDetailBinding
import util.AppContext
import util.BindingInflater
import app.detail.CourseDetail
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.R
import com.selrevan.ycjy.bean.Course
import detailnav.CourseIntentBuilder
import detailnav.CourseStateSaver

class CourseActivity : BaseActivity() {

    var course: Course? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null)
            CourseStateSaver.restore(this, savedInstanceState)
        else
            CourseStateSaver.init(this)
        super.onCreate(savedInstanceState)
        if (course == null) {
            finish()
            return
        }

        val binding = BindingInflater.inflate<CourseDetailBinding>(this, R.layout.activity_course_detail)
        binding.data = CourseDetail(this, course!!)

        // The threshold is 56% of the screen height in pixels, e.g. 2000 * 56 / 100 = 1120.
        val threshold = AppContext.screenHeight() * 56 / 100
        val barHeight = AppContext.dp(44f)
        val activity = this
        binding.scrollContainer.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScrollChange(binding, threshold, barHeight, activity, v, scrollX, scrollY, oldScrollX, oldScrollY)
        }
    }

    // Shows the title and fades in the title bar background as the content scrolls past the header
    private fun onScrollChange(binding: CourseDetailBinding, threshold: Int, barHeight: Int, activity: CourseActivity, v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Because the comparison is strict, at exactly the threshold the bar is already fully
        // opaque but the title is still empty.
        binding.data?.titleText = if (scrollY > threshold) "用户信息" else ""

        // alpha rises from 0 at scrollY = threshold - barHeight to barHeight at scrollY =
        // threshold. With threshold 1120 and barHeight 132, scrollY 1054 gives 66. The top byte is
        // then 66 * 255 / 132 = 127, about half opaque.
        var alpha = (scrollY + barHeight - threshold)
        if (alpha < 0)
            alpha = 0
        else if (alpha > barHeight)
            alpha = barHeight
        activity.findViewById<View>(R.id.title).setBackgroundColor(0x3C424C or ((alpha * 0xff / barHeight) shl 24))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        CourseStateSaver.save(this, outState)
        super.onSaveInstanceState(outState)
    }

    companion object {
        fun start(activity: BaseActivity, id: String) {
            activity.getCourseInfo(id) {
                val intent = CourseIntentBuilder(activity)
                        .withCourse(it)
                        .build()
                activity.startActivity(intent)
            }
        }
    }
}
