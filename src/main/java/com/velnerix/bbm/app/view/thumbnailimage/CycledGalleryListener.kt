/*
 * Keeps a looping ViewPager gallery in step with its thumbnail list. The adapter's first and last
 * pages are copies that stand in for the opposite ends. onPageSelected records in targetPage the
 * real page to jump to, and onPageScrollStateChanged makes that jump without animation once
 * scrolling settles. Thumbnail indices are pager pages minus one. Both callback properties must be
 * set before the pager fires any event.
 */
package com.velnerix.bbm.app.view.thumbnailimage

import androidx.viewpager.widget.ViewPager
import com.velnerix.bbm.app.view.ProductGalleryAdapter

class CycledGalleryListener (private val adapter: ProductGalleryAdapter) : ViewPager.OnPageChangeListener {

    lateinit var sideScrollThumbnailsCallback: SideScrollThumbnailsCallback
    lateinit var cycledGalleryViewPagerCallback: CycledGalleryViewPagerCallback
    private val firstRealPage = 1

    // Private field that will contain the scroll page if necessary to meet cycled gallery mechanism
    private var targetPage: Int = -1

    override fun onPageScrollStateChanged(state: Int) {
        // Waiting for the idle state lets the swipe onto the copy page finish before the silent
        // jump, and resetting to -1 stops the jump from repeating on the next idle state.
        if (targetPage >= 0 && state == ViewPager.SCROLL_STATE_IDLE) {
            cycledGalleryViewPagerCallback.scrollPagerTo(targetPage, false)
            targetPage = -1
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { }

    /**
     * Cycled gallery pages
     * _______________________________________________
     * |  page0  |  page1  |  page2  |  page3  |  page4 |
     * |  LAST   |    P1   |    P2   |    P3   |  P1        |
     * | --> 0   |   1     |      2   |      3   |   4  None
     * -----------------------------------------------
     */
    override fun onPageSelected(position: Int) {
        val noTargetPage = -1
        val pagerPosition = position
        val lastPageIndex = adapter.count - 1
        val firstPageInPager = firstRealPage

        // With a count of 5 (pages 0 to 4), page 0 gives target 3 and page 4 gives target 1, so
        // thumbnails 2 and 0 are selected; a plain page 2 selects thumbnail 1.
        if (pagerPosition == 0) { targetPage = lastPageIndex - 1 }
        if (pagerPosition == lastPageIndex) { targetPage = firstPageInPager }

        if (targetPage == noTargetPage) {
            sideScrollThumbnailsCallback.selectThumbnail(pagerPosition - 1)
            cycledGalleryViewPagerCallback.scrollThumbnailsTo(pagerPosition - 1)
        } else {
            sideScrollThumbnailsCallback.selectThumbnail(targetPage - 1)
            cycledGalleryViewPagerCallback.scrollThumbnailsTo(targetPage - 1)
        }
    }

    interface SideScrollThumbnailsCallback {
        fun selectThumbnail(position: Int)
    }

    interface CycledGalleryViewPagerCallback {
        fun scrollPagerTo(page: Int, animate: Boolean)
        fun scrollThumbnailsTo(position: Int)
    }
}
