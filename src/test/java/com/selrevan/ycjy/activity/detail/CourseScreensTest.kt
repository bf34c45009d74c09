/*
 * Checks the course detail screen and the player it opens. A section stays locked until the user
 * joins the course, and joining and collecting are checked against the server's course info. In
 * the player, the chosen section plays first, the next section follows when it ends, and an
 * expired play auth is fetched again once the screen is restarted after a long stop.
 */
package com.selrevan.ycjy.activity.detail

import androidx.databinding.DataBindingUtil
import app.binding2.ClassSectionItemBinding
import app.binding2.CourseDetailBindingImpl
import com.alibaba.fastjson.JSONObject
import com.selrevan.ycjy.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

/** Course detail and the player screen it opens. */
class CourseScreensTest : AppTestBase() {

    @Test
    fun joinUnlocksTheSectionsAndCollectIsStored() {
        signUp("13600000202")
        val b = open<CourseActivity> { CourseActivity.start(it, "2") }.binding<CourseDetailBindingImpl>()
        assertEquals("施工现场安全管理", b.titleView.text)
        // The first section row's duration is shown in its teacherView.
        assertEquals("25:00", DataBindingUtil.getBinding<ClassSectionItemBinding>(b.likeView.getChildAt(0))!!.teacherView.text)
        b.likeView.getChildAt(0).performClick()
        // Before joining, a section tap only shows a toast and opens no player.
        toast("请先参与课程")

        b.joinView.performClick()
        waitFor { b.joinView.text == "已  参  与" }
        // Joining is stored on the server as isParticipation 1.
        assertEquals(1, (data("/curriculum/info?id=2") as JSONObject)["isParticipation"])
        b.likeView.getChildAt(0).performClick()
        started(PlayCourseActivity::class.java)
        flips("/curriculum/info?id=2", "isCollect", b.collectView)
    }

    @Test
    fun playerPlaysTheChosenSectionMovesOnAndRefreshesAnExpiredAuth() {
        login("13800000002")
        open<CourseActivity> { CourseActivity.start(it, "1") }.binding<CourseDetailBindingImpl>().likeView.getChildAt(1).performClick()
        val controller = Robolectric.buildActivity(PlayCourseActivity::class.java, started(PlayCourseActivity::class.java)).setup()
        val play = controller.get()
        // Tapping the second row starts the player at index 1.
        assertEquals(1, play.index)
        // the second and last section ends: the first one follows
        idleFor(61_000)
        assertEquals(0, play.index)

        val section = play.items[0].section
        val auth = section.videoPlay!!.playAuth
        // The player is stopped, kept idle for 101 seconds, then started again; the same section
        // object must end up with a new playAuth.
        controller.pause().stop()
        idleFor(101_000)
        controller.start().resume()
        waitFor { section.videoPlay!!.playAuth != auth }
    }
}
