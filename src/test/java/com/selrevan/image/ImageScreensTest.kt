/*
 * Opens PreviewActivity on image URLs from the test server and checks its behaviour. This covers
 * the page counter, arrow paging with its end-of-list toast, and the download of each page to a
 * file. It also covers reuse of a page's view when that page returns, and the one-image and
 * zero-image cases.
 */
package com.selrevan.image

import android.view.View
import app.binding.PagerBinding
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.selrevan.ycjy.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import java.io.File

class ImageScreensTest : AppTestBase() {
    /**
     * The activity is built from the intent that start launched.
     */
    private fun preview(urls: List<String>, index: Int): PreviewActivity {
        PreviewActivity.start(RuntimeEnvironment.getApplication(), ArrayList(urls), index)
        return open(started(PreviewActivity::class.java)) as PreviewActivity
    }

    @Test
    fun previewPagesThroughTheDownloadedImages() {
        val a = preview(listOf(server.imageHost() + "seed/blue.png", server.imageHost() + "seed/orange.png"), 1)
        val b = a.binding<PagerBinding>()
        // Index 1 of two images shows as 2/2.
        assertEquals("2/2", b.titleLabel.text.toString())
        b.rightImage.performClick()
        // Pressing right on the last page shows a toast that there are no more.
        toast("没有更多了...")
        b.leftImage.performClick()
        waitFor { b.pager.currentItem == 0 }
        assertEquals("1/2", b.titleLabel.text.toString())
        val page = b.pager.tree().filterIsInstance<SubsamplingScaleImageView>().first()
        // A page's tag becomes its downloaded File once loading ends.
        waitFor { page.tag is File }
        assertTrue((page.tag as File).length() > 0)
    }

    @Test
    fun aDownloadedImageShowsAgainWhenItsPageComesBack() {
        val b = preview(listOf("blue", "orange", "green").map { server.imageHost() + "seed/$it.png" }, 0).binding<PagerBinding>()
        val first = b.pager.tree().filterIsInstance<SubsamplingScaleImageView>().first()
        waitFor { first.tag is File }
        // Jumping to page 2 without animation moves page 0 out of the pager.
        b.pager.setCurrentItem(2, false) // the first page leaves the pager
        b.pager.setCurrentItem(0, false)
        assertEquals("1/3", b.titleLabel.text.toString())
        // The same view instance is back in the pager after returning to page 0.
        assertTrue(first.parent === b.pager)
    }

    @Test
    fun oneImageHidesThePagingAndNoImageClosesTheScreen() {
        val b = preview(listOf(server.imageHost() + "seed/green.png"), 0).binding<PagerBinding>()
        assertEquals(View.GONE, b.leftImage.visibility)
        assertEquals(View.GONE, b.titleLabel.visibility)
        // An empty list finishes the screen at once.
        assertTrue(preview(emptyList(), 0).isFinishing)
    }
}
