/*
 * Checks the message tab, which filters by type and by unread, shows per-type unread counts, and
 * opens the linked screen for a tapped message. The fragment's model holds the shown items and the
 * count texts, and ids() fetches the matching server page so the two can be compared in order.
 * Opening a message must mark it read on the server, and the main screen's badge must follow once
 * that screen is started again. A meeting invitation opens a reply screen whose receipt is stored
 * and stays shown as done.
 */
package com.selrevan.ycjy.activity

import android.widget.EditText
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.selrevan.ycjy.AppTestBase
import com.selrevan.ycjy.activity.detail.MsgActivity
import org.robolectric.Robolectric
import app.ui.tab.MsgFragment
import com.alibaba.fastjson.JSONArray
import com.selrevan.ycjy.R
import com.selrevan.ycjy.activity.detail.ProjectActivity
import com.selrevan.ycjy.bean.Project
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MsgTabTest : AppTestBase() {

    /**
     * Builds the ids of the first server page of 20 messages for the given filters, in server
     * order.
     */
    private fun ids(query: String) = page("/message/list?limit=20&page=1&$query").map { (it as Map<*, *>)["id"].toString() }

    @Test
    fun messagesByTypeAndUnreadShowAndATapReadsAndOpensTheMessage() {
        val a = main("13800000002", R.id.msg)
        val msg = fragment<MsgFragment>(a)
        val root = msg.requireView()
        val m = msg.model
        fun shown() = m.items.map { it.msg.id }

        val all = ids("isRead=0&msgType=0")
        waitFor { shown() == all && all.isNotEmpty() }
        // A count of "0" is turned into an empty string because the model shows nothing for zero,
        // so "3" stays "3" while "0" becomes "".
        val counts = (data("/message/unread") as JSONArray).map { (it as Map<*, *>)["noReadCount"].toString().replace(Regex("^0$"), "") }
        // The six count texts must match the unread entries in the order the server returns them.
        waitFor { listOf(m.footerText, m.titleText, m.subtitleText, m.hintText, m.statusText, m.tipText) == counts }

        tapText(root, "只看未读")
        val unread = ids("isRead=2&msgType=0")
        waitFor { shown() == unread }
        tapText(root, "项目")
        val projectUnread = ids("isRead=2&msgType=2")
        waitFor { shown() == projectUnread }

        val item = m.items[0]
        // The first shown project message is tapped by its body text, and the activity it starts
        // is checked rather than run.
        val opened = tapOpens(root, item.bodyText!!)
        assertEquals(ProjectActivity::class.java.name, opened.component!!.className)
        assertEquals(item.msg.businessId, (opened.getSerializableExtra("project") as Project).id)
        // Opening the message marks it read, so it leaves the head of the unread project list.
        waitFor { ids("isRead=2&msgType=2") == projectUnread.drop(1) }
        // back on the main screen, its start asks for the unread count again
        screen.pause().stop().restart().start().resume()
        // The badge must show the unread total minus the one message just read: if 5 were unread,
        // it shows "4".
        waitFor { a.findViewById<TextView>(R.id.tv_msg_num).text == "${unread.size - 1}" }
    }

    @Test
    fun aMeetingInvitationOpensItsReceiptAndTheReplyIsStored() {
        val root = fragment<MsgFragment>(main("13800000002", R.id.msg)).requireView()
        tapText(root, "会议")
        val invite = page("/message/list?limit=20&page=1&isRead=0&msgType=1")[0] as JSONObject
        val opened = tapOpens(root, invite.getJSONObject("messageContent").getString("msg"))
        val reply = Robolectric.buildActivity(MsgActivity::class.java, opened).setup().get().window.decorView
        // The reply screen is expected to hold two text fields, taken in layout order as the count
        // and the remark.
        val (count, remark) = reply.views().filterIsInstance<EditText>()
        count.setText("2")
        remark.setText("两人参会")
        tapText(reply, "回执")
        val meeting = invite.getString("businessId")
        // The receipt is checked on the server: attendStatus must become 4 and the remark must be
        // stored as typed.
        waitFor { (data("/article/meetingInfo?id=$meeting") as JSONObject).let { it.getIntValue("attendStatus") == 4 && it.getString("remark") == "两人参会" } }
        waitFor { "已参会" in reply.texts() && "回执" !in reply.texts() }
        // A second screen built from the same intent must load the replied state from the server,
        // not from the first screen's views.
        val again = Robolectric.buildActivity(MsgActivity::class.java, opened).setup().get().window.decorView
        waitFor { "已参会" in again.texts() && "回执" !in again.texts() }
        // The invitation must no longer be among the unread meeting messages.
        assertTrue(ids("isRead=2&msgType=1").none { it == invite.getString("id") })
    }
}
