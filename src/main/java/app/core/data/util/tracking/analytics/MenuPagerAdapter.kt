package app.core.data.util.tracking.analytics

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The menu pager's pages (MenuFragment.vpMenu): one category fragment per tab, in tab order. Each adapter's pages
 * have ids of their own, so a menu view made again (back from the cart) shows the pages in [fragments], not those
 * that the pager's saved state holds, which are dropped.
 */
class MenuPagerAdapter(fragment: Fragment, val fragments: List<Fragment>) : FragmentStateAdapter(fragment) {

    private val firstId = nextId.also { nextId += fragments.size }

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]

    override fun getItemId(position: Int): Long = firstId + position

    override fun containsItem(itemId: Long): Boolean = itemId - firstId in 0 until fragments.size

    private companion object {
        var nextId = 0L
    }
}
