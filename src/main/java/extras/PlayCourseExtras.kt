/*
 * Passes a Course and a lesson index to PlayCourseActivity under "course" and "index". The builder
 * writes both into the launch Intent, and initState reads them back on first start. saveState and
 * restoreState also carry a third value, "progress", through recreation.
 */
package extras

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.selrevan.ycjy.activity.detail.PlayCourseActivity
import com.selrevan.ycjy.bean.Course

class PlayCourseIntentBuilder(private val context: Context) {
    private var course: Course? = null
    private var index: Int? = null

    fun course(course: Course) = apply { this.course = course }

    fun index(index: Int) = apply { this.index = index }

    fun build() = Intent(context, PlayCourseActivity::class.java).putExtra("course", course).putExtra("index", index)
}

object SavedStateHelper {
    fun initState(activity: PlayCourseActivity) {
        activity.course = activity.intent.getSerializableExtra("course") as Course?
        activity.index = activity.intent.getSerializableExtra("index") as Int?
    }

    /**
     * progress lives only in the saved Bundle and never in the launch Intent. initState leaves it
     * untouched, so it is restored only after a saveState.
     */
    fun restoreState(activity: PlayCourseActivity, state: Bundle) {
        activity.course = state.getSerializable("course") as Course?
        activity.index = state.getSerializable("index") as Int?
        activity.progress = state.getSerializable("progress") as Long?
    }

    fun saveState(activity: PlayCourseActivity, state: Bundle) {
        state.putSerializable("course", activity.course)
        state.putSerializable("index", activity.index)
        state.putSerializable("progress", activity.progress)
    }
}
