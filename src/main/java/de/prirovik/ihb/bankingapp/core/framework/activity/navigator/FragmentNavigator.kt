package de.prirovik.ihb.bankingapp.core.framework.activity.navigator

import android.content.Context
import android.os.Bundle
import androidx.annotation.AnimRes
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import de.prirovik.ihb.bankingapp.core.framework.activity.NavigatorActivity
import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.BaseFragment
import de.prirovik.ihb.mobile.app.R

/**
 * Abstract class for a navigator of [BaseFragment]s
 */
abstract class FragmentNavigator(val navigatorActivity: NavigatorActivity,
                                 protected val manager: FragmentManager,
                                 @param:IdRes @field:IdRes protected val resId: Int) {


    /**
     * Listeners are only added, never removed, and are notified in the order they were added.
     */
    private val fragmentListener = ArrayList<OnFragmentListener>()

    val context: Context
        get() = navigatorActivity

    abstract val fragmentSize: Int

    abstract val currentFragment: BaseFragment?

    abstract val isHistoryEmpty: Boolean

    abstract val isHistoryOnRoot: Boolean

    abstract fun clearHistory()

    /**
     * The history is cleared first, so the new fragment becomes the only entry and isHistoryOnRoot
     * holds afterwards; the instant animations make the switch appear without a visible
     * transition.
     */
    fun startRootFragment(cls: Class<out BaseFragment>, bundle: Bundle? = null) {
        clearHistory()
        startFragment(cls, bundle, R.anim.show_instant, R.anim.hide_instant)
    }

    /**
     * Passing -1 for all four animations keeps whatever animations the new fragment already
     * defines.
     */
    fun startFragment(cls: Class<out BaseFragment>, bundle: Bundle?) {
        startFragment(cls, bundle, -1, -1, -1, -1)
    }

    fun startFragment(cls: Class<out BaseFragment>,
                      bundle: Bundle?,
                      @AnimRes enterAnimation: Int,
                      @AnimRes exitAnimation: Int) {

        // The backward animations stay -1, so the fragment's own defaults are used when it is
        // later popped.
        startFragment(cls, bundle, enterAnimation, exitAnimation, -1, -1)
    }

    /**
     * @param cls                    [BaseFragment] class to startFragment
     * @param enterForwardAnimation  animation resource for entering forwards (-1 for no replacement)
     * @param exitForwardAnimation   animation resource for exiting forward (-1 for no replacement)
     * @param enterBackwardAnimation animation resource for entering backwards (-1 for no replacement)
     * @param exitBackwardAnimation  animation resource for exiting backwards (-1 for no replacement)
     */
    abstract fun startFragment(cls: Class<out BaseFragment>,
                               bundle: Bundle?,
                               @AnimRes enterForwardAnimation: Int,
                               @AnimRes exitForwardAnimation: Int,
                               @AnimRes enterBackwardAnimation: Int,
                               @AnimRes exitBackwardAnimation: Int)

    /**
     * Returns false when nothing was popped, for example when only the root remains.
     */
    fun popFragment(): Boolean {
        return popFragment(-1, -1)
    }

    abstract fun popFragment(@AnimRes enterAnimation: Int, @AnimRes exitAnimation: Int): Boolean

    fun popToRoot() {
        popToRoot(-1, -1)
    }

    /**
     * Pop all following fragments and jump to root fragment with animation
     */
    abstract fun popToRoot(@AnimRes enterAnimation: Int, @AnimRes exitAnimation: Int)

    /**
     * Popup the current fragment and jump back to [BaseFragment] with animation.
     *
     * @param currentFragment  fragment to disconnect from activity
     * @param oldFragment      old fragment to connect to activity
     * @param enterAnimation   override animation between current and backward fragments
     * @param exitAnimation    override animation between current and backward fragments
     */
    abstract fun popFragment(currentFragment: BaseFragment,
                             oldFragment: BaseFragment,
                             @AnimRes enterAnimation: Int,
                             @AnimRes exitAnimation: Int)

    /**
     * Pops fragments until given fragment is positioned on top on the history stack
     * @return true if fragment would be found and popup operation can be executed
     */
    abstract fun popFragmentsUntil(cls: Class<out BaseFragment>): Boolean

    /**
     * Pops fragments until given fragment is positioned on top on the history stack
     * @param listener optional listener to get history stack access
     * @return true if fragment would be found and popup operation can be executed
     */
    abstract fun <T : BaseFragment> popFragmentsUntil(cls: Class<T>, listener: FragmentHistoryListener<T>?): Boolean

    fun addFragmentListener(onFragmentListener: OnFragmentListener) {
        fragmentListener.add(onFragmentListener)
    }

    /**
     * Called after the fragment transaction is committed, so listeners see the fragment that was
     * just shown.
     */
    protected fun notifyFragmentStarted(fragment: BaseFragment) {
        for (listener in fragmentListener) {
            listener.onFragmentStarted(fragment)
        }
    }

    interface FragmentHistoryListener<in T : BaseFragment> {

        fun onSelect(fragment: T)
    }

    interface OnFragmentListener {

        fun onFragmentStarted(fragment: BaseFragment)
    }

    companion object {

        /**
         * Sentinel meaning "keep the fragment's own animation"; the overloads below pass -1
         * literally for the same purpose.
         */
        const val NODEF_ANIMATION = -1
    }
}
