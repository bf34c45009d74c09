/*
 * Holds the state behind a message screen: the selected type button, an unread-only switch, and
 * the loaded MsgItem rows shown through adapter with a load-more footer. Changing either setting
 * resets paging and loads page 1, and the footer asks for later pages through loadPage. Each reply
 * is checked against the type and switch captured when the request was made, so replies for a
 * stale setting are ignored. Unread counts arrive through msgRedList and are exposed as six text
 * properties, one per message type.
 */
package app.category

import androidx.databinding.BaseObservable
import app.api.getMessageList
import app.api.msgRedList
import app.base.UnderDevelopmentFragment
import app.feed.ItemListAdapter
import app.feed.LoadMoreFooter
import app.ui.item.MsgItem
import com.selrevan.ycjy.R
import com.selrevan.ycjy.bean.MsgRed

/**
 * 消息列表：按类型分页，可只看未读；六个类型按钮上显示未读数
 */
class MessageListPresenter(private val fragment: UnderDevelopmentFragment) : BaseObservable() {
    private val typeIds = arrayListOf(R.id.rb_msg_type_0, R.id.rb_msg_type_1, R.id.rb_msg_type_2,
            R.id.rb_msg_type_3, R.id.rb_msg_type_4, R.id.rb_msg_type_5)
    val items = ArrayList<MsgItem>()
    private val footer = LoadMoreFooter { loadPage() }
    val adapter = ItemListAdapter(items, footer)
    private var pageIndex = 0
    private var unread: List<MsgRed> = emptyList()

    /**
     * 只看未读
     */
    var isChecked = false
        set(value) {
            if (field == value) return
            field = value
            notifyPropertyChanged(70)
            resetPage()
            loadPage()
        }

    var selectedId = R.id.rb_msg_type_0
        set(value) {
            // Ids outside the six type buttons are ignored, as is selecting the current one again.
            if (field == value || value !in typeIds) return
            field = value
            notifyPropertyChanged(16)
            resetPage()
            loadPage()
        }

    init {
        msgRedList.observe(fragment) {
            unread = it
            // data binding ids of the six unread counts
            listOf(5, 44, 58, 54, 20, 74).forEach { id -> notifyPropertyChanged(id) }
        }
    }

    private fun unreadText(type: Int): String {
        val n = unread.find { it.msgType == type }?.noReadCount ?: 0
        // A missing or zero count gives an empty string rather than "0".
        return if (n > 0) "$n" else ""
    }

    val footerText get() = unreadText(0)
    val titleText get() = unreadText(1)
    val subtitleText get() = unreadText(2)
    val hintText get() = unreadText(3)
    val statusText get() = unreadText(4)
    val tipText get() = unreadText(5)

    fun resetPage() {
        pageIndex = 0
    }

    fun loadPage() {
        // type is the button's position, 0 to 5, and is passed on as the message type.
        val type = typeIds.indexOf(selectedId)
        val onlyUnread = isChecked
        val page = ++pageIndex
        footer.state = LoadMoreFooter.LoadMoreState.LOADING
        (if (page == 1) fragment else null).getMessageList(!onlyUnread, page, type) { result ->
            if (type != typeIds.indexOf(selectedId) || onlyUnread != isChecked) return@getMessageList
            if (result == null) {
                // A failed reply rolls pageIndex back, so the next loadPage asks for the same
                // page. ENABLE lets the footer retry it.
                pageIndex = page - 1
                footer.state = LoadMoreFooter.LoadMoreState.ENABLE
                return@getMessageList
            }
            pageIndex = result.page ?: page
            // Example: totalPage 3 with page 3 gives DISABLE, and page 2 gives ENABLE. totalPage 0
            // gives NO. A missing totalPage counts as 0 and gives DISABLE.
            footer.state = when {
                result.totalPage == 0 -> LoadMoreFooter.LoadMoreState.NO
                pageIndex >= (result.totalPage ?: 0) -> LoadMoreFooter.LoadMoreState.DISABLE
                else -> LoadMoreFooter.LoadMoreState.ENABLE
            }
            // start is read before clearing and matters only for appended pages.
            val start = items.size
            if (pageIndex == 1) items.clear()
            result.list?.forEach { items.add(MsgItem(fragment.baseActivity!!, it)) }
            if (pageIndex == 1) {
                adapter.notifyDataSetChanged()
                // data binding id of the items
                notifyPropertyChanged(39)
            } else adapter.notifyItemRangeInserted(start, result.list?.size ?: 0)
        }
    }
}
