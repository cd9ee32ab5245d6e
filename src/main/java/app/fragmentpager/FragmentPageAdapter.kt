/*
 * Serves pager pages from a fixed list of FragmentPage entries. Each fragment is built only on its
 * first request and then cached by position. Titles come from each entry's string resource.
 * clearFragments disconnects every cached fragment from the navigator and empties the cache, so
 * the next request for a position builds a new instance.
 */
package app.fragmentpager

import android.content.Context
import android.os.Bundle
import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.BaseFragment
import de.prirovik.ihb.bankingapp.core.framework.activity.navigator.SingleFragmentNavigator
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.FragmentNavigation
import de.prirovik.ihb.bankingapp.core.framework.navigation_bundler.FragmentNavigationBundler

class FragmentPageAdapter(
    private val context: Context,
    private val fragmentNavigator: SingleFragmentNavigator,
    private val fragmentBundleList: List<FragmentPage>
) {
    private val fragmentCache = mutableMapOf<Int, BaseFragment>()

    private fun createFragment(fragmentNavigation: FragmentNavigation): BaseFragment {
        // The navigation target is turned into the argument bundle that the navigator passes to
        // the new fragment.
        val bundle: Bundle = FragmentNavigationBundler.serialize(fragmentNavigation)

        return fragmentNavigator.instantiateFragment(
            fragmentNavigation.fragmentClass,
            bundle
        )
    }

    fun clearFragments() {
        fragmentCache.forEach { (_, fragment) -> disconnect(fragment) }
        fragmentCache.clear()
    }

    fun getFragment(position: Int): BaseFragment {
        // The lambda runs only on a cache miss. Position 1 therefore creates its fragment once,
        // and later calls return that same instance. A position outside 0 until getCount() throws
        // from the list lookup.
        return fragmentCache.getOrPut(position) {
            createFragment(fragmentBundleList[position].fragmentNavigation)
        }
    }

    private fun disconnect(fragment: BaseFragment) {
        fragmentNavigator.disconnectFragment(fragment)
    }

    fun getCount(): Int {
        return fragmentBundleList.size;
    }

    fun getPageTitle(position: Int): String {
        return context.getString(fragmentBundleList[position].fragmentTitle)
    }
}
