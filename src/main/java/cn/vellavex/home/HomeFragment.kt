/*
 * Home screen with two tabs, each showing a child fragment in a pager. ViewPageFrTabTool links the
 * tab bar to the pager and calls back here to draw each tab as selected or unselected.
 */
package cn.vellavex.home

import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import cn.evmemex.recipe.databinding.FragmentFileMyBinding
import cn.evmemex.recipe.databinding.ItemMainTabBinding
import cn.vellavex.root.fragment.Vp2Fragment
import cn.vellavex.util.ViewPageFrTabTool

class HomeFragment : BaseFragment<FragmentFileMyBinding>() {


    private lateinit var tool: ViewPageFrTabTool<ItemMainTabBinding>

    //fragment
    private val fragments = mutableListOf<Fragment>()

    private val tabText = mutableListOf<String>()

    override fun initData() {
        //注册需要的fragment
        fragments.clear()
        tabText.clear()
        fragments.addAll(
            listOf<Vp2Fragment>(
                HotTypeFragment.newInstance(),
                CarteTypeFragment.newInstance()
            )
        )
        tabText.addAll(listOf("热门", "分类"))
        tool = ViewPageFrTabTool(
            childFragmentManager, requireActivity(), binding.tabLayout, binding.viewPager,
            { ItemMainTabBinding.inflate(layoutInflater) },
            { mView, select, position ->
                val tabBinding = ItemMainTabBinding.bind(mView)
                tabBinding.itemHomeText.text = tabText[position]
                // The selected tab shows its underline and dark text; the others hide the line but
                // keep its space, and use grey text.
                tabBinding.bottomLine.visibility = if (select) View.VISIBLE else View.INVISIBLE
                tabBinding.itemHomeText.setTextColor(
                    Color.parseColor(
                        if (select) {
                            "#222222"
                        } else {
                            "#999999"
                        }
                    )
                )
            }
        )
        tool.setContent(fragments, tabText)
        // Users cannot swipe between pages, so the tabs are how pages change.
        binding.viewPager.isUserInputEnabled = false
    }
}
