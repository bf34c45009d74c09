package com.selrevan.ycjy.activity.detail

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.binding2.ClassSectionItemBinding
import app.binding2.CourseDetailBindingImpl
import app.binding2.VodListBaseBinding
import com.alibaba.fastjson.JSONObject
import com.aliyun.player.alivcplayerexpand.view.more.SpeedValue
import com.aliyun.player.nativeclass.TrackInfo
import com.selrevan.ycjy.AppTestBase
import com.selrevan.ycjy.R
import com.selrevan.ycjy.activity.detail.DetailScreensTest.Companion.binding
import com.selrevan.ycjy.activity.detail.DetailScreensTest.Companion.idleFor
import com.selrevan.ycjy.activity.detail.DetailScreensTest.Companion.call
import com.selrevan.ycjy.activity.detail.DetailScreensTest.Companion.flips
import com.selrevan.ycjy.activity.detail.DetailScreensTest.Companion.login
import com.selrevan.ycjy.activity.detail.DetailScreensTest.Companion.open
import com.selrevan.ycjy.activity.detail.DetailScreensTest.Companion.signUp
import com.selrevan.ycjy.activity.detail.DetailScreensTest.Companion.started
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Course detail and the player screen it opens. */
class CourseScreensTest : AppTestBase() {

    @Test
    fun joinUnlocksTheSectionsAndCollectIsStored() {
        val token = signUp("13600000202")
        val screen = open<CourseActivity> { CourseActivity.start(it, "2") }
        val b = binding<CourseDetailBindingImpl>(screen)
        assertEquals("施工现场安全管理", b.titleView.text)
        assertEquals("25:00", DataBindingUtil.getBinding<ClassSectionItemBinding>(b.likeView.getChildAt(0))!!.teacherView.text)
        b.likeView.getChildAt(0).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "请先参与课程" }

        b.joinView.performClick()
        waitFor { b.joinView.text == "已  参  与" }
        assertEquals(1, (call("/curriculum/info?id=2", token) as JSONObject)["isParticipation"])
        b.likeView.getChildAt(0).performClick()
        assertEquals(PlayCourseActivity::class.java.name, started(screen))
        flips(token, "/curriculum/info?id=2", "isCollect", b.collectView)
    }

    @Test
    fun playerPlaysTheChosenSectionMovesOnAndRefreshesAnExpiredAuth() {
        login("13800000002")
        val course = open<CourseActivity> { CourseActivity.start(it, "1") }
        binding<CourseDetailBindingImpl>(course).likeView.getChildAt(1).performClick()
        val controller = Robolectric.buildActivity(PlayCourseActivity::class.java, shadowOf(course).nextStartedActivity).setup()
        val player = binding<VodListBaseBinding>(controller.get()).playerView
        assertEquals("视频 vod-1002", state(player).lineSequence().first())

        idleFor(61)
        assertEquals("视频 vod-1001", state(player).lineSequence().first())

        button(player, "更多").performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.rb_speed_twice).performClick()
        assertEquals(SpeedValue.Twice, player.currentSpeed)
        button(player, "码率").performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.auto_bitrate).performClick()
        assertNull(player.currentTrack(TrackInfo.Type.TYPE_VIDEO))

        val section = controller.get().items[0].section
        val auth = section.videoPlay!!.playAuth
        controller.pause().stop()
        idleFor(101)
        controller.start().resume()
        waitFor { section.videoPlay!!.playAuth != auth && state(player).contains("播放中") }
        assertNotEquals(auth, section.videoPlay!!.playAuth)
    }

    private fun state(player: ViewGroup) = (player.getChildAt(0) as TextView).text.toString()

    private fun button(player: ViewGroup, text: String): View {
        val bar = player.getChildAt(1) as ViewGroup
        return (0 until bar.childCount).map { bar.getChildAt(it) }.first { (it as TextView).text == text }
    }
}
