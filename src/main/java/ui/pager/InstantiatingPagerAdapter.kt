/*
 * Adapts a FragmentPageAdapter to Android's FragmentPagerAdapter, forwarding the page count, the
 * fragment for each position and the titles unchanged. The public constructor binds the pager to
 * the given fragment's childFragmentManager. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the
 * visible page reach the resumed state.
 */
package ui.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.fragmentpager.FragmentPageAdapter
import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.BaseFragment

class InstantiatingPagerAdapter private constructor(fragmentManager: FragmentManager, private val fragmentPageInstantiator: FragmentPageAdapter) : FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    constructor(baseFragment: BaseFragment, fragmentPageInstantiator: FragmentPageAdapter) : this(baseFragment.childFragmentManager, fragmentPageInstantiator)

    override fun getCount() = fragmentPageInstantiator.getCount()
    override fun getItem(position: Int): Fragment = fragmentPageInstantiator.getFragment(position)
    override fun getPageTitle(position: Int) = fragmentPageInstantiator.getPageTitle(position)
}
