/*
 * Checks the main screen's bottom tabs and its unread badge. Taps and pager swipes must keep the
 * radio buttons and the ViewPager in step. The badge shows the server's unread count, and an
 * account with setup still to do is sent on to the role list.
 */
package com.selrevan.ycjy.activity

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.alibaba.fastjson.JSONArray
import com.selrevan.ycjy.AppTestBase
import com.selrevan.ycjy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class MainTabsTest : AppTestBase() {

    @Test
    fun tabsFollowTapsAndSwipesAndTheBadgeCountsUnread() {
        val a = main("13800000002")
        // The badge value comes from the first entry of the unread list returned by the server.
        val unread = (data("/message/unread") as JSONArray).getJSONObject(0).getString("noReadCount")
        val badge = a.findViewById<TextView>(R.id.tv_msg_num)
        waitFor { badge.visibility == View.VISIBLE }
        assertEquals(unread, badge.text.toString())
        val pager = a.findViewById<ViewPager>(R.id.vp)
        tap(a.findViewById(R.id.me))
        // The "me" tab is pager item 4.
        assertEquals(4, pager.currentItem)
        // Moving the pager by code, as a swipe would, must check the matching course button in the
        // tab bar.
        pager.currentItem = 2
        waitFor { true }
        assertTrue(a.findViewById<RadioButton>(R.id.course).isChecked)
        // a finished account stays on the main screen
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun anUnfinishedAccountIsRoutedAwayAndNoUnreadHidesTheBadge() {
        // Account 13800000004 has setup still to do, so opening the main screen starts the role
        // list, and with no unread messages the badge stays GONE.
        val a = main("13800000004")
        started(RoleListActivity::class.java)
        assertEquals(View.GONE, a.findViewById<View>(R.id.tv_msg_num).visibility)
    }
}
