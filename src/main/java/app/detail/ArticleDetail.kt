/*
 * Turns an Article bean into display state for a detail page: title, content, an author card, a
 * page title chosen by cid and, for meetings (cid "5"), an attendance state and attendee cards.
 * Setters update state and call notifyPropertyChanged so bound views refresh. Collecting flips the
 * flag before setCollectStatus runs and passes it a lambda that flips the flag back. Sign-up sets
 * attendState to 1 through attendMeeting's callback, and getStatusColor and getStatusText style
 * the meeting button from attendState.
 */
package app.detail

import android.content.res.ColorStateList
import android.view.View
import app.api.attendMeeting
import app.api.setCollectStatus
import app.base.PageViewModel
import app.ui.item.ArticleAuthorViewModel
import util.AppContext
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.R
import com.selrevan.ycjy.activity.ShareActivity
import com.selrevan.ycjy.bean.Article
import com.selrevan.ycjy.bean.ShareBean

class ArticleDetail(activity: BaseActivity, val article: Article) : PageViewModel(activity) {
    /**
     * Either the numeric collection flag or the boolean collectFlag counts as collected.
     */
    var isCollected = article.collection == 1 || article.collectFlag == true
        private set
    val title: String
    val content: String?
    val isMeeting = article.cid == "5"
    val card: ArticleAuthorViewModel
    val attendees = ArrayList<ArticleAuthorViewModel>()
    /**
     * Stays -1 for non-meeting articles, which getStatusText maps to an empty label and
     * getStatusColor maps to null.
     */
    var attendState = -1
        private set

    init {
        title = article.title ?: ""
        content = article.content
        val author = if (article.publishRole == "20")
            article.author
        else
            article.enterpriseName
        // The receiver 0 is unused, and the block only builds the card subtitle. With publishRole
        // "20" the subtitle is enterpriseName, two spaces, then createTime. Otherwise it is the
        // grade label, the grade, the type value and createTime, separated by single spaces.
        val desc = 0.let {
            val sb = StringBuilder()
            if (article.publishRole == "20") {
                sb.append(article.enterpriseName).append("  ")
            } else {
                sb.append("评级：").append(article.enterpriseGrade).append(' ')
                sb.append(article.enterpriseTypeValue).append(' ')
            }
            sb.append(article.createTime)
            sb.toString()
        }
        card = ArticleAuthorViewModel(activity, article.uid, article.publishIcon, article.publishRole,
                author, desc)
        card.isFocused = article.fucos == 1
        titleText = when (article.cid) {
            "1" -> "文章详情"
            "2" -> "信息详情"
            "3" -> "公告详情"
            "4" -> "直播详情"
            "5" -> "会议详情"
            else -> "详情"
        }
        if (isMeeting) {
            val status = article.attendStatus
            val recStatus = article.status
            // The first match wins. attendStatus 4 gives 3 and attendStatus 3 gives 2, whatever
            // status is. attendStatus 1 or 2 gives 1 only when status is 0 or 1, and any other
            // attendStatus with status 0 or 1 gives 0. For example, attendStatus 2 with status 1
            // gives 1 (application pending).
            val attend = when {
                status == 4 -> 3
                status == 3 -> 2
                (status == 1 || status == 2) && (recStatus == 0 || recStatus == 1) -> 1
                recStatus == 0 || recStatus == 1 -> 0
                else -> -1
            }
            setAttendState(attend)
            article.attendMeetingsUsers?.forEach {
                attendees += ArticleAuthorViewModel(activity, it.uid, it.avatar, it.userRole,
                        it.nickname, it.certification, R.layout.item_user_header)
            }
        }
    }

    fun setAttendState(state: Int) {
        attendState = state
        notifyPropertyChanged(9)
        notifyPropertyChanged(10)
        notifyPropertyChanged(8)
    }

    fun setCollected(collected: Boolean) {
        isCollected = collected
        notifyPropertyChanged(29)
    }

    fun share(view: View) {
        val articleType = article.articleType
        val type = if (articleType == 5 || article.cid == "5") "meeting" else "information"
        val url = "https://APP_KEY.jgmlink.cn/LINK_KEY?${type}=${article.id}"
        if (articleType == 5 || article.cid == "5") {
            ShareActivity.start(activity!!, ShareBean(article.title, article.descr, article.imageInput,
                    url, "会议时间：${article.beginTime}-${article.endTime}", "会议地点：${article.address}"
            ))
        } else {
            ShareActivity.start(activity!!, ShareBean(article.title, article.descr, article.imageInput,
                    url))
        }
    }

    /**
     * The flag is flipped before the request, and the new value is what gets sent. Type 5 is used
     * for meetings and type 3 otherwise.
     */
    override fun onRightClick(view: View) {
        setCollected(!isCollected)
        val collected = isCollected
        val type = if (isMeeting) 5 else 3
        setCollectStatus(collected, type, article.id ?: "") {
            setCollected(!isCollected)
        }
    }

    fun onSignUp(view: View) {
        attendMeeting(article.id) { setAttendState(1) }
    }

    fun getStatusColor(): ColorStateList? {
        return when (attendState) {
            0 -> null
            1 -> AppContext.getColorStateList(R.color.color_yellow)
            2 -> AppContext.getColorStateList(R.color.text_tag_checked)
            3 -> AppContext.getColorStateList(R.color.text_gray)
            else -> null
        }
    }

    fun getStatusText(): String {
        return when (attendState) {
            0 -> "我要参会"
            1 -> "参会申请中"
            2 -> "确认参会"
            3 -> "已参会"
            else -> ""
        }
    }

}
