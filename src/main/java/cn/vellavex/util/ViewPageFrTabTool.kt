/*
 * Wires a fragment list into a ViewPager2 and keeps a TabLayout's custom tab views in step with
 * it. setContent installs the adapter before attaching TabLayoutMediator, which needs the pager's
 * adapter already set. The mediator then builds one tab per page, and the selection listener
 * rebinds a tab's view whenever it gains or loses selection.
 */
package cn.vellavex.util

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Fragment pages in a ViewPager2 with one custom tab view per page. createTab makes each tab's
 * view; bindTab fills it with (view, selected, position) at start and on every select/unselect.
 */
class ViewPageFrTabTool<V : ViewBinding>(
    private val fragmentManager: FragmentManager,
    private val activity: FragmentActivity,
    private val tabLayout: TabLayout,
    private val viewPager: ViewPager2,
    private val createTab: () -> V,
    private val bindTab: (view: View, select: Boolean, position: Int) -> Unit
) {

    /**
     * fragments and titles are read by the same position, so titles needs at least as many entries
     * as fragments or the tab callback throws IndexOutOfBoundsException; each call adds one more
     * selection listener.
     */
    fun setContent(fragments: MutableList<Fragment>, titles: MutableList<String>) {
        viewPager.adapter = object : FragmentStateAdapter(fragmentManager, activity.lifecycle) {
            override fun getItemCount(): Int = fragments.size

            // Hands back the list's own instance for each position rather than making a new one.
            override fun createFragment(position: Int): Fragment = fragments[position]
        }
        // Runs for each tab on attach and again when the adapter's data changes, so each run
        // inflates a fresh binding and replaces the tab's custom view.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = titles[position]
            val view = createTab().root
            tab.customView = view
            // Only the tab at the pager's current item starts selected, e.g. position 0 on a fresh
            // pager.
            bindTab(view, position == viewPager.currentItem, position)
        }.attach()
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.let { bindTab(it, true, tab.position) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.let { bindTab(it, false, tab.position) }
            }

            // A tap on the tab already selected changes nothing, so no rebind is needed.
            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }
}
