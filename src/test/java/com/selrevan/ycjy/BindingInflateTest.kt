package com.selrevan.ycjy

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding2.CommentDetailBinding
import app.binding2.CommentItemBinding
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.activity.WebActivity
import memodel.CommentItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The hand-written binding classes and mappers against the hand-written layouts. */
class BindingInflateTest : AppTestBase() {

    private val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()

    @Test
    fun setContentViewReturnsTheBindingAndItFollowsTheModel() {
        val binding = DataBindingUtil.setContentView<CommentDetailBinding>(activity, R.layout.activity_about)
        val model = CommentItem(activity)
        binding.setViewModel(model)
        binding.executePendingBindings()
        val title = binding.commentTitle as CommentItemBinding
        assertEquals(model.title, binding.titleView.text.toString())
        assertEquals("关于我们", title.contentView.text.toString())

        model.titleText = "用户协议"
        binding.executePendingBindings()
        assertEquals("用户协议", title.contentView.text.toString())

        binding.headerLayout.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun everyMappedLayoutInflatesThroughItsBinding() {
        val maps = listOf(
            DataBinderMapperImpl.layoutIds,
            com.selrevan.base.DataBinderMapperImpl.layoutIdMap,
            com.selrevan.image.DataBinderMapperImpl.layoutIdMap,
            com.selrevan.mylibrary.DataBinderMapperImpl.layoutIds,
        )
        val inflater = LayoutInflater.from(activity)
        val failed = ArrayList<String>()
        var count = 0
        for (map: SparseIntArray in maps) for (i in 0 until map.size()) {
            val id = map.keyAt(i)
            val name = activity.resources.getResourceEntryName(id)
            count++
            try {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, id, FrameLayout(activity), false)
                if (binding == null) failed += "$name: no binding" else binding.executePendingBindings()
            } catch (e: Exception) {
                failed += "$name: $e"
            }
        }
        assertEquals(84, count)
        assertTrue(failed.joinToString("\n"), failed.isEmpty())
    }
}
