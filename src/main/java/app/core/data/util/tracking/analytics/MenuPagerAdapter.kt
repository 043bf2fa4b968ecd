package app.core.data.util.tracking.analytics

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The menu pager's pages (MenuFragment.vpMenu): one category fragment per tab, in tab order. */
class MenuPagerAdapter(fragment: Fragment, val fragments: List<Fragment>) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
