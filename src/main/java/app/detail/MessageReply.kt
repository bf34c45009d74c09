/*
 * Backs a meeting receipt form, or a plain message view when no article is given, taking image,
 * title and description from the article first and from the message content otherwise.
 * onRightClick checks, in order, that the count is present, that the remark is present and that
 * the count parses as an integer. Only then does it send the receipt and disable further replies.
 */
package app.detail

import android.view.View
import app.api.sendMeetingReceipt
import app.base.PageViewModel
import util.AppContext
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.bean.Article
import com.selrevan.ycjy.bean.Msg

class MessageReply(activity: BaseActivity, private val msg: Msg,
                   val article: Article?) : PageViewModel(activity) {
    val image = article?.imageInput ?: msg.messageContent?.image
    val title = article?.title ?: msg.messageContent?.title
    val description = article?.content ?: msg.messageContent?.describe
    /**
     * True when article is null. setCanReply(false) writes attendStatus 4 back, so this stays
     * false for the same article.
     */
    var canReply = article?.attendStatus != 4
        private set
    var remark = article?.remark ?: ""
        private set
    var attendCount = article?.attendNum?.toString() ?: ""
        private set

    init {
        titleText = if (article == null) "消息详情" else "参会回执"
    }

    fun setCanReply(value: Boolean){
        canReply = value
        notifyPropertyChanged(6)
        if(!value){
            article?.attendStatus = 4
        }
    }

    fun setRemark(value: String) {
        remark = value
    }

    fun setAttendCount(value: String) {
        attendCount = value
    }

    override fun onRightClick(view: View) {
        if (attendCount.isEmpty()) {
            AppContext.showToast("请输入参会人数")
        } else if (remark.isEmpty()) {
            AppContext.showToast("请输入备注信息")
        } else if (attendCount.toIntOrNull() == null) {
            AppContext.showToast("参会人数必须是一个合法的数字")
        } else {
            sendMeetingReceipt(msg.businessId, msg.id, attendCount, remark) {
                setCanReply(false)
            }
        }
    }
}
