/*
 * Formats one class section for a list row and hands clicks back to onPlay with this item. The
 * clock string and the labels are fixed at construction.
 */
package app.ui.item

import android.view.View
import app.feed.ItemListAdapter
import util.orDefault
import com.selrevan.ycjy.R
import com.selrevan.ycjy.bean.ClassSectionResponse

class ClassItem(val section: ClassSectionResponse, override val layoutRes: Int = R.layout.item_class, val onPlay: (ClassItem) -> Unit)
    : ItemListAdapter.BindingItem(null){
    // data binding variable id of the item
    override val variableId = 38

    val duration: String
    val durationLabel: String
    val teacherLabel: String

    init {
        // A missing duration becomes 0 and shows "00:00"; toInt drops any fraction.
        val dur = section.videoPlay?.videoMeta?.duration?.toInt() ?: 0
        val s = dur % 60
        val m = dur / 60 % 60
        val h = dur / 60 / 60
        // 3725 s gives h=1, m=2, s=5, shown as "01:02:05". 125 s has no hours and shows "02:05".
        duration = if (h > 0)
            String.format("%02d:%02d:%02d", h, m, s)
        else
            String.format("%02d:%02d", m, s)

        // Minutes are truncated, so 125 s reads as 2 minutes.
        durationLabel = "时长：${dur / 60}分钟"
        teacherLabel = "讲师：${section.classTeacher?.name.orDefault("未知")}"
    }

    fun onClick(view: View?) {
        onPlay(this)
    }
}
