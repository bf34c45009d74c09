/*
 * Passes a Project to ProjectActivity. The builder puts it into the launch Intent under "project".
 * The state helper reads it from that Intent on first start, saves it to the instance-state
 * Bundle, and reads it back after recreation.
 */
package detailbuilder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.selrevan.ycjy.activity.detail.ProjectActivity
import com.selrevan.ycjy.bean.Project

class ProjectIntentBuilder(private val context: Context) {
    private var project: Project? = null

    fun setProject(project: Project) = apply { this.project = project }

    /**
     * Without setProject the extra is null, and initState then leaves project null.
     */
    fun build() = Intent(context, ProjectActivity::class.java).putExtra("project", project)
}

object ProjectStateHelper {
    fun initState(activity: ProjectActivity) {
        activity.project = activity.intent.getSerializableExtra("project") as Project?
    }

    fun restoreState(activity: ProjectActivity, state: Bundle) {
        activity.project = state.getSerializable("project") as Project?
    }

    fun saveState(activity: ProjectActivity, state: Bundle) {
        state.putSerializable("project", activity.project)
    }
}
