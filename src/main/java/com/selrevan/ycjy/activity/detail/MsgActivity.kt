/*
 * Routes a tapped message to the screen for its type, and shows the reply view for meeting
 * messages. start marks the message read, then dispatches on msgType. For type 1 it fetches the
 * meeting and launches this screen with both the message and the meeting. onCreate reads these
 * back via MsgStateSaver and binds them into a MessageReply.
 */
package com.selrevan.ycjy.activity.detail

import android.os.Bundle
import app.api.getMeetingInfo
import app.api.markMessageRead
import app.binding2.FooterBinding
import util.BindingInflater
import app.detail.MessageReply
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.R
import com.selrevan.ycjy.activity.detail.ProductActivity
import com.selrevan.ycjy.activity.detail.ProjectActivity
import com.selrevan.ycjy.bean.Article
import com.selrevan.ycjy.bean.Msg
import detailnav.MsgIntentBuilder
import detailnav.MsgStateSaver

class MsgActivity : BaseActivity() {

    var msg: Msg? = null

    var meet: Article? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null)
            MsgStateSaver.restore(this, savedInstanceState)
        else
            MsgStateSaver.init(this)
        super.onCreate(savedInstanceState)
        if (msg == null) {
            finish()
            return
        }

        val binding = BindingInflater.inflate<FooterBinding>(this, R.layout.activity_msg_detail)
        binding.setItem(MessageReply(this, msg!!, meet))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        MsgStateSaver.save(this, outState)
        super.onSaveInstanceState(outState)
    }

    companion object {

        fun start(activity: BaseActivity, msg: Msg) {
            // This runs before the type check, so every message is marked read. That includes
            // types the when below does not match, which open nothing.
            markMessageRead(msg.id)
            //2-项目，3-产品，4-课程
            when (msg.msgType) {
                1 -> {
                    // The builder already holds the message. The fetched meeting is added in the
                    // callback, and the screen starts only once that request returns.
                    val builder = MsgIntentBuilder(activity)
                            .withMsg(msg)
                    activity.getMeetingInfo(msg.businessId ?: "") {
                        builder.withArticle(it)
                        activity.startActivity(builder.build())
                    }
                }
                2 -> {
                    ProjectActivity.startById(activity, msg.businessId)
                }
                3 -> {
                    ProductActivity.startById(activity, msg.businessId)
                }
                4 -> {
                    CourseActivity.start(activity, msg.businessId ?: "")
                }
            }
        }
    }
}
