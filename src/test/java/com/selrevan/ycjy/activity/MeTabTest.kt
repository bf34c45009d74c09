/*
 * Exercises the "me" tab of the main screen: the profile header counts, the collection and follow
 * lists, the project and meeting lists, and the menu entries. Each list is opened by tapping the
 * header to get an intent, which list() then checks and turns into a running ListActivity.
 * On-screen texts are compared with pages fetched from the server, so a list passes only when it
 * shows what the server holds. Follow and unfollow taps are checked both in the list and on the
 * server.
 */
package com.selrevan.ycjy.activity

import android.content.Intent
import android.view.View
import app.ui.tab.MeFragment
import com.alibaba.fastjson.JSONObject
import com.selrevan.ycjy.AppTestBase
import com.selrevan.ycjy.R
import com.selrevan.ycjy.activity.detail.UserInfoActivity
import com.selrevan.ycjy.activity.me.AboutActivity
import com.selrevan.ycjy.activity.me.MessageNotificationActivity
import com.selrevan.ycjy.activity.me.SettingActivity
import com.selrevan.ycjy.model.FocusUserList
import com.selrevan.ycjy.model.main.Me
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class MeTabTest : AppTestBase() {

    /** Starts the list screen [intent] opens for [model]. */
    private fun list(intent: Intent, model: Class<*>): View {
        // The intent names the model class in its "clazz" extra, and the list screen is built from
        // exactly that intent.
        assertEquals(model.name, intent.getStringExtra("clazz"))
        return Robolectric.buildActivity(ListActivity::class.java, intent).setup().get().window.decorView
    }

    @Test
    fun profileCountsCollectionsAndFollowsShowAndAFollowIsStored() {
        val a = main("13800000002", R.id.me)
        val root = fragment<MeFragment>(a).requireView()
        val info = data("/focusUserInfo?uid=1002") as JSONObject
        val menu = data("/menu/user") as JSONObject
        // The header must show the enterprise name from the user info, plus the collection count
        // and the fucosNum count from the user menu.
        waitFor { root.texts().containsAll(listOf(info.getString("enterpriseName"), menu.getString("collectionNum"), menu.getString("fucosNum"))) }

        val collections = list(tapOpens(root, "收藏"), Me.Collection::class.java)
        val collected = page("/myCollection?type=0", "title")
        // Without the isNotEmpty check, an empty server list would pass at once and prove nothing.
        waitFor { collections.texts().containsAll(collected) && collected.isNotEmpty() }
        tapText(collections, "产品")
        val products = page("/myCollection?type=2", "title")
        // Only texts that also appear in the full collection are compared, so labels and tab names
        // do not interfere. After the product tab is tapped, exactly the type-2 titles must
        // remain.
        waitFor { collections.texts().filter { it in collected } == products }

        val follows = list(tapOpens(root, "关注"), FocusUserList::class.java)
        fun followed() = page("/queryFocusUser").map { (it as JSONObject).getString("enterpriseName") }
        val before = followed()
        waitFor { follows.texts().filter { it in before } == before && before.isNotEmpty() }
        // each followed user shows as followed: a tap on the last one unfollows, the next follows again
        assertEquals(before.size, follows.find("已关注").size)
        tapText(follows, "已关注")
        // The server list must lose only its last entry, and the list must show one fewer followed
        // badge.
        waitFor { followed() == before.dropLast(1) && follows.find("已关注").size == before.size - 1 }
        tapText(follows, "关注")
        // The lists are compared as sets, so the user who is followed again may come back at any
        // position.
        waitFor { followed().toSet() == before.toSet() }
    }

    @Test
    fun projectsAndMeetingsOpenOnTheTappedTabAndTheMenuOpensItsScreens() {
        val a = main("13800000003", R.id.me)
        val root = fragment<MeFragment>(a).requireView()
        val scoring = list(tapOpens(root, "评分中"), Me.Project::class.java)
        val projects = page("/project/getProjectList?scoreStatus=2&uid=1003", "projectTitle")
        val mine = page("/project/getProjectList?scoreStatus=4&uid=1003", "projectTitle")
        // The list is narrowed to titles from the scoreStatus=4 page, and the titles left must
        // equal the scoreStatus=2 page in the same order.
        waitFor { scoring.texts().filter { it in mine } == projects }

        val meetings = list(tapOpens(root, "待参会"), Me.Meeting::class.java)
        val toAttend = page("/meeting/queryMyMeeting?status=2", "title")
        val all = page("/meeting/queryMyMeeting?status=0", "title")
        waitFor { meetings.texts().filter { it in all } == toAttend && toAttend.isNotEmpty() }

        for ((text, opens) in listOf("市政设计研究院" to UserInfoActivity::class.java, "消息通知" to MessageNotificationActivity::class.java,
                "设置" to SettingActivity::class.java, "关于我们" to AboutActivity::class.java)) {
            // Each menu text must start the named activity, which is checked by the class name in
            // the intent's component.
            assertEquals(opens.name, tapOpens(root, text).component!!.className)
        }
    }
}
