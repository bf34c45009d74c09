/*
 * Inflates every layout listed in the four data-binding mapper tables through DataBindingUtil and
 * runs its pending bindings. Each failure, whether no binding or an exception, is collected under
 * the layout's resource name, and one assertion at the end reports them all.
 */
package com.selrevan.ycjy

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.selrevan.mylibrary.BaseActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** The hand-written binding classes and mappers against the hand-written layouts. */
class BindingInflateTest : AppTestBase() {

    @Test
    fun everyMappedLayoutInflatesThroughItsBinding() {
        // A set-up activity supplies a themed context for inflation and the resources used to name
        // each id.
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val maps = listOf(
            DataBinderMapperImpl.layoutIds,
            com.selrevan.base.DataBinderMapperImpl.layoutIdMap,
            com.selrevan.image.DataBinderMapperImpl.layoutIdMap,
            com.selrevan.mylibrary.DataBinderMapperImpl.layoutIds,
        )
        val inflater = LayoutInflater.from(activity)
        val failed = ArrayList<String>()
        for (map: SparseIntArray in maps) for (i in 0 until map.size()) {
            val id = map.keyAt(i)
            val name = activity.resources.getResourceEntryName(id)
            try {
                // attachToParent is false: the FrameLayout only supplies layout params, and
                // nothing is added to it.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, id, FrameLayout(activity), false)
                if (binding == null) failed += "$name: no binding" else binding.executePendingBindings()
            } catch (e: Exception) {
                failed += "$name: $e"
            }
        }
        // The message lists every failed layout, so a single run shows all the broken ones.
        assertTrue(failed.joinToString("\n"), failed.isEmpty())
    }
}
