/*
 * Holds display state for a course detail page built from a Course bean, including one ClassItem
 * per section. Joining and collecting go through setters that also write participation and
 * collection back into the bean and notify bound views. Collecting flips the flag first and gives
 * setCollectStatus (type 4) a lambda that flips it back.
 */
package app.detail

import android.view.View
import app.api.joinCurriculum
import app.api.setCollectStatus
import app.base.PageViewModel
import app.ui.item.ClassItem
import util.AppContext
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.activity.detail.PlayCourseActivity
import com.selrevan.ycjy.bean.Course

class CourseDetail(activity: BaseActivity, val course: Course) : PageViewModel(activity) {
    val classHourText = "课时 ${course.classHour}小时"
    val participationText = "参与人数 ${course.participationNum ?: 0}人"
    val sections = ArrayList<ClassItem>()
    var isCollected = course.collection == 1
        private set
    var isJoined = course.participation == 1
        private set

    init {
        course.classSectionResponseList?.forEach {
            // isJoined is read when a section is clicked, so joining later unlocks sections
            // without rebuilding the list. The section index comes from the item's position in
            // sections.
            sections += ClassItem(it) { item ->
                if (!isJoined) {
                    AppContext.showToast("请先参与课程")
                } else {
                    PlayCourseActivity.start(activity, course, sections.indexOf(item))
                }
            }
        }
    }

    fun setJoined(joined: Boolean) {
        isJoined = joined
        course.participation = if (joined) 1 else 0
        notifyPropertyChanged(1)
        notifyPropertyChanged(2)
    }

    fun setCollected(collected: Boolean) {
        isCollected = collected
        course.collection = if (collected) 1 else 0
        notifyPropertyChanged(29)
    }

    override fun onRightClick(view: View) {
        joinCurriculum(course.id ?: "") { setJoined(true) }
    }

    fun onCollect(view: View) {
        setCollected(!isCollected)
        val c = isCollected
        setCollectStatus(c, 4, course.id ?: "") { setCollected(!isCollected) }
    }

    fun getJoinText(): String {
        return if (isJoined) "已  参  与" else "参 与 课 程"
    }

}
