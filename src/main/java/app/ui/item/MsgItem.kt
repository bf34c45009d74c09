/*
 * Derives the display fields of one message row from Msg at construction. The fields are a type
 * label and icon, read and attendance flags, a time and the message content parts. A click opens
 * MsgActivity for the message.
 */
package app.ui.item

import android.view.View
import app.api.getMsgTypeIcon
import app.feed.ItemListAdapter
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.R
import com.selrevan.ycjy.activity.detail.MsgActivity
import com.selrevan.ycjy.bean.Msg

class MsgItem(activity :BaseActivity,val msg: Msg) : ItemListAdapter.BindingItem(activity) {
    override val layoutRes =  R.layout.item_msg
    // data binding variable id of the item
    override val variableId = 38
    val icon = getMsgTypeIcon(msg.msgType)
    val isSystemMsg = msg.msgType == 5
    /**
     * Any isRead other than 1, null included, counts as unread.
     */
    val isUnread = msg.isRead != 1
    /**
     * Set only for msgType 1 with attendStatus 4.
     */
    val isAttendanceFlagged = msg.msgType == 1 && msg.attendStatus == 4
    val typeLabel: String
    val timeText: String?
    val bodyText: String?
    val imageUrl: String?
    val titleText2: String?
    val describeText: String?

    init {
        // Types 1 to 5 get their own label, and every other type, null included, gets the generic
        // one.
        typeLabel = when (msg.msgType) {
            1 -> "会议通知"
            2 -> "项目通知"
            3 -> "产品通知"
            4 -> "课程通知"
            5 -> "系统消息"
            else -> "其它消息"
        }

        // updateTime wins when present, else createTime.
        timeText = msg.updateTime ?: msg.createTime
        // A null messageContent leaves body, image, title and describe all null.
        bodyText = msg.messageContent?.msg
        imageUrl = msg.messageContent?.image
        titleText2 = msg.messageContent?.title
        describeText = msg.messageContent?.describe
    }

    fun onClick(view: View) {
        MsgActivity.start(activity!!, msg)
    }
}
