/*
 * Passes a Course to CourseActivity under "course". The builder puts it into the launch Intent.
 * CourseStateSaver reads it from there in init, saves it in save and reads it back in restore
 * after recreation.
 */
package detailnav

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.selrevan.ycjy.activity.detail.CourseActivity
import com.selrevan.ycjy.bean.Course

class CourseIntentBuilder(private val context: Context) {
    private var course: Course? = null

    fun withCourse(course: Course) = apply { this.course = course }

    /**
     * Without withCourse the extra is null, and init leaves course null.
     */
    fun build() = Intent(context, CourseActivity::class.java).putExtra("course", course)
}

object CourseStateSaver {
    fun init(activity: CourseActivity) {
        activity.course = activity.intent.getSerializableExtra("course") as Course?
    }

    fun restore(activity: CourseActivity, state: Bundle) {
        activity.course = state.getSerializable("course") as Course?
    }

    fun save(activity: CourseActivity, state: Bundle) {
        state.putSerializable("course", activity.course)
    }
}
