/*
 * Tag picker with two RecyclerView lists: available tags in `tags` and chosen tags in `myTags`,
 * each shown by an ItemListAdapter over that ArrayList. Tapping an entry removes it from its list
 * and adds it to the other through addTag and addMyTag, which hand entries back and forth. The
 * chosen list starts with three fixed entries that the drag callback keeps at positions 0 to 2,
 * and the other entries can be reordered by drag. The right title button saves the chosen tags in
 * their current order and then finishes. launch fetches all tags and the user's tags, drops the
 * already chosen ones from the full list, and starts the activity.
 */
package com.selrevan.ycjy.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.api.getAllTags
import app.api.getUserTags
import app.api.saveUserTags
import app.base.PageViewModel
import binding.binding
import app.binding2.TagListBindingBase
import app.feed.ItemListAdapter
import app.intent.UserTagsIntentBuilder
import app.intent.UserTagsState
import app.ui.item.TagSelectItem
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.R
import com.selrevan.ycjy.bean.Tag

class UserTagsActivity : BaseActivity() {
    /**
     * Tags offered for adding; onCreate turns each into an entry of `tags`, and null leaves that
     * list empty.
     */
    var list: ArrayList<Tag>? = null
    /**
     * The user's current tags; onCreate appends them to `myTags` after the three fixed entries.
     */
    var userList: ArrayList<Tag>? = null

    /**
     * Appends an entry to `myTags` and announces it at the old size, which is the new entry's
     * index. For example, with 5 entries the new one is inserted at index 5.
     */
    fun addMyTag(tag: Tag) {
        val size = myTags.size
        myTags.add(TagSelectItem(R.layout.item_tag_act_del, tag) {
            // The index is looked up when the entry is clicked rather than captured, because drags
            // and removals shift positions after the entry is created.
            val indexOf = myTags.indexOf(it)
            if (indexOf in myTags.indices) {
                myTags.removeAt(indexOf)
                binding?.myTagsList?.adapter?.notifyItemRemoved(indexOf)
            }
            addTag(tag)
        })
        // During onCreate the adapter is not attached yet, so this call does nothing and the
        // adapter later receives the whole list when it is attached.
        binding?.myTagsList?.adapter?.notifyItemInserted(size)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // On recreation the fields come from the saved bundle, otherwise from the launch intent,
        // and both cases run before super.onCreate.
        if (savedInstanceState != null) {
            UserTagsState.restoreFromBundle(this, savedInstanceState)
        } else {
            UserTagsState.restoreFromIntent(this)
        }
        super.onCreate(savedInstanceState)
        val tagsBinding = this.binding<TagListBindingBase>(R.layout.activity_user_tags)
        binding = tagsBinding
        tagsBinding.setViewModel(object : PageViewModel(this) {
            init {
                titleText = "选择标签"
                rightText = "确定"
            }

            // Builds the list in `myTags` order, so a dragged order is what gets saved. Entries
            // whose tag id is null are left out. Each kept tag gets the current user's uid written
            // onto the same Tag object, and the activity finishes only in the save callback.
            override fun onRightClick(v: View) {
                val list = ArrayList<Tag>()
                for (item in myTags) {
                    val tag = item.tag
                    tag.id?.let { tag.userId = app.api.user?.uid; list.add(tag) }
                }
                saveUserTags(list) { finish() }
            }
        })

        // Filled before the adapter is set, so the notify calls in addTag reach no adapter.
        list?.forEach { addTag(it) }
        tagsBinding.tagsList.adapter = tagsAdapter

        // These three entries must stay first: getMovementFlags and onMove treat positions 0 to 2
        // as fixed, and user tags start at position 3.
        myTags.add(TagSelectItem(R.layout.item_tag_act_fixed, Tag(tagName = "关注"), FollowTagClick))
        myTags.add(TagSelectItem(R.layout.item_tag_act_fixed, Tag(tagName = "推荐"), RecommendTagClick))
        myTags.add(TagSelectItem(R.layout.item_tag_act_fixed, Tag(tagName = "热门"), HotTagClick))
        userList?.forEach { addMyTag(it) }
        tagsBinding.myTagsList.adapter = myTagsAdapter

        attachItemTouchHelper(tagsBinding)
    }

    /**
     * Mirror of addMyTag for the available list. Clicking an entry moves its tag to the chosen
     * list.
     */
    fun addTag(tag: Tag) {
        val size = tags.size
        tags.add(TagSelectItem(R.layout.item_tag_act_add, tag) {
            val indexOf = tags.indexOf(it)
            if (indexOf in tags.indices) {
                tags.removeAt(indexOf)
                binding?.tagsList?.adapter?.notifyItemRemoved(indexOf)
            }
            addMyTag(tag)
        })
        binding?.tagsList?.adapter?.notifyItemInserted(size)
    }

    private var binding: TagListBindingBase? = null

    /**
     * Enables dragging only on the chosen-tags list. The entry grows to 1.1 times its size while
     * it is held, and clearView restores it.
     */
    fun attachItemTouchHelper(tagsBinding: TagListBindingBase) {
        val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder?.itemView?.scaleX = 1.1f
                    viewHolder?.itemView?.scaleY = 1.1f
                }
            }

            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                viewHolder.itemView.scaleX = 1f
                viewHolder.itemView.scaleY = 1f
            }

            override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                // Items at positions 0 to 2 cannot be dragged. The swipe flags are 0, so onSwiped
                // is never called.
                return if (viewHolder.adapterPosition > 2) {
                    makeMovementFlags(ItemTouchHelper.DOWN or ItemTouchHelper.UP or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)
                } else makeMovementFlags(0, 0)
            }

            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                val newPos = target.adapterPosition
                // Nothing may be dropped onto positions 0 to 2.
                if (newPos < 3) return false
                // `myTags` is reordered here so that the adapter's backing list matches the move
                // announced below.
                val pos = viewHolder.adapterPosition
                if (pos == newPos) return true
                val indices = if (pos < newPos) pos..newPos else pos downTo newPos
                // Example: pos 3 and newPos 5 holding A, B, C become B, C, A. Moving upward
                // rotates the run the other way. pre!! is non-null because the first index visited
                // is always pos.
                var mov: TagSelectItem? = null
                var pre: Int? = null
                // shift every item between the two positions one step toward the dragged item's old slot
                for (i in indices) {
                    if (i == pos) {
                        mov = myTags[i]
                    } else {
                        myTags[pre!!] = myTags[i]
                        if (i == newPos) {
                            myTags[i] = mov!!
                        }
                    }
                    pre = i
                }
                recyclerView.adapter?.notifyItemMoved(pos, newPos)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }
        })
        itemTouchHelper.attachToRecyclerView(tagsBinding.myTagsList)
    }

    /**
     * Backing list of myTagsAdapter. Every change to it must be followed by a matching adapter
     * notify, as addMyTag and onMove do.
     */
    private val myTags = ArrayList<TagSelectItem>()
    private val myTagsAdapter: ItemListAdapter = ItemListAdapter(myTags)
    /**
     * Backing list of tagsAdapter, updated with the same notify rule as `myTags`.
     */
    private val tags = ArrayList<TagSelectItem>()
    private val tagsAdapter: ItemListAdapter = ItemListAdapter(tags)

    override fun onSaveInstanceState(outState: Bundle) {
        UserTagsState.saveToBundle(this, outState)
        super.onSaveInstanceState(outState)
    }

    companion object {
        /**
         * Runs the two fetches one after the other and starts the activity from inside the inner
         * callback.
         */
        fun launch(activity: BaseActivity) {
            activity.getAllTags { list ->
                getUserTags(activity) { userList ->
                    for (userTag in userList) {
                        for (tag in list) {
                            if (userTag.id == tag.id) {
                                list.remove(tag)
                                break
                            }
                        }
                    }
                    // The intent is started only when topActivity().last() is a MainActivity;
                    // otherwise the fetched lists are dropped.
                    if (topActivity().last() is MainActivity) {
                        activity.startActivity(UserTagsIntentBuilder(activity).setList(list).setUserList(userList).build())
                    }
                }
            }
        }
    }
}
