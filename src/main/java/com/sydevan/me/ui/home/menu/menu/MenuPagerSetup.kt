/*
 * A Runnable that, if the fragment still has an activity and view when it runs, links the
 * fragment's tab layout to its ViewPager2 with a tab strategy built from the categories and
 * registers a page callback. On each page selection the callback looks at the page's category, its
 * displayed items and its loading flag, then chooses between reloading, showing an empty state or
 * loading products.
 */
package com.sydevan.me.ui.home.menu.menu

import androidx.viewpager2.widget.ViewPager2
import app.core.data.util.tracking.analytics.TaskCallbacks
import com.google.android.material.tabs.TabLayoutMediator

class MenuPagerSetup(
    private val fragment: MenuFragment,
    private val categories: List<*>,
    private val pageList: List<*>
) : Runnable {
    override fun run() {
        if (fragment.activity == null || fragment.view == null) return
        val vpMenu = fragment.vpMenu
        if (vpMenu != null) {
            val strategy: TabLayoutMediator.TabConfigurationStrategy = TaskCallbacks(categories)
            TabLayoutMediator(fragment.tabLayout!!, vpMenu, strategy).attach()
            // ViewPager2 rejects a limit of zero, so an empty page list keeps the pager default.
            if (pageList.size > 0) vpMenu.offscreenPageLimit = pageList.size
            vpMenu.registerOnPageChangeCallback(MenuPageChangeCallback())
        }
    }

    private inner class MenuPageChangeCallback : ViewPager2.OnPageChangeCallback() {

        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageSelected(position: Int) {
            val page = fragment.pagerAdapter?.fragments?.get(position) ?: return
            // Every page is a MenuListFragment; this cast throws otherwise.
            page as MenuListFragment
            if (page.activity == null || page.view == null) return
            val catId = page.categoryId
            val displayedItems = page.displayedItems
            // Category 5000 re-observes its data when the favorite count is above what is shown,
            // e.g. 3 favorites with 2 displayed items; otherwise, with nothing displayed, it shows
            // the error state.
            if (catId == 5000) {
                if (displayedItems == null && page.viewModel.getFavoriteCount() > 0 ||
                    displayedItems != null && page.viewModel.getFavoriteCount() > displayedItems.size
                ) {
                    page.observeMenuData()
                } else if (displayedItems == null || displayedItems.size == 0) {
                    page.showErrorState(true)
                    page.showNoInternet(false)
                }
            } else if ((displayedItems == null || displayedItems.size == 0) && !page.loading) {
                page.loadProducts()
            }
        }
    }
}
