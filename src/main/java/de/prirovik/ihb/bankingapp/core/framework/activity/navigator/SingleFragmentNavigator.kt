/*
 * Shows one BaseFragment at a time in the container resId and keeps its own Stack as the history,
 * instead of the FragmentManager back stack. Going forward creates a fragment through the fragment
 * factory, connects it, pushes it and replaces the container. Going back pops entries, shows the
 * entry below and then disconnects the fragment that left. Each fragment shown is reported to the
 * registered listeners and then gets its beforeFirstStart or beforeFollowingStart hook.
 */
package de.prirovik.ihb.bankingapp.core.framework.activity.navigator

import android.os.Bundle
import androidx.annotation.AnimRes
import androidx.annotation.IdRes
import de.prirovik.ihb.bankingapp.core.framework.activity.NavigatorActivity
import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.BaseFragment
import de.prirovik.ihb.mobile.app.R
import java.util.Stack

/**
 * Navigator to handle only one open [BaseFragment] at a time. Each [BaseFragment] will be disconnected from
 * the persistent activity state. By navigating forwards is the last [BaseFragment] put onto the stack and
 * navigated backwards again.
 */
class SingleFragmentNavigator(activity: NavigatorActivity, @IdRes resId: Int) : FragmentNavigator(activity, activity.supportFragmentManager, resId) {

    /**
     * The last element is the fragment on screen, and index 0 is the root.
     */
    val history = Stack<BaseFragment>()

    /**
     * lastElement throws on an empty stack, so emptiness is checked first.
     */
    override val currentFragment: BaseFragment?
        get() = if (!isHistoryEmpty) history.lastElement() else null

    override val fragmentSize: Int
        get() = history.size

    override val isHistoryEmpty: Boolean
        get() = history.isEmpty()

    /**
     * Exactly one entry counts as root; popFragment and popToRoot do nothing from there.
     */
    override val isHistoryOnRoot: Boolean
        get() = history.size == 1

    /**
     * Only runs disconnect hooks and empties the stack; the container keeps its view until the
     * next startFragment replaces it, as startRootFragment does.
     */
    override fun clearHistory() {
        for (fragment in history) {
            disconnectFragment(fragment)
        }
        history.clear()
    }

    fun instantiateFragment(cls: Class<out BaseFragment>, bundle: Bundle?): BaseFragment {
        val newFragment = this.manager.fragmentFactory.instantiate(cls.classLoader, cls.name) as BaseFragment
        // Arguments are set before connecting, so onInstantiate can read them.
        newFragment.arguments = bundle
        connectFragment(newFragment)
        return newFragment
    }

    fun connectFragment(fragment: BaseFragment) {
        // The navigator is set before onInstantiate, and in disconnectFragment it is cleared only
        // after onDelete, so both hooks can still reach it.
        fragment.setFragmentNavigator(this)
        fragment.onInstantiate()
    }

    fun disconnectFragment(fragment: BaseFragment) {
        fragment.onDelete()
        fragment.setFragmentNavigator(null)
    }

    override fun startFragment(cls: Class<out BaseFragment>,
                               bundle: Bundle?,
                               enterForwardAnimation: Int,
                               exitForwardAnimation: Int,
                               enterBackwardAnimation: Int,
                               exitBackwardAnimation: Int) {

        val newFragment = instantiateFragment(cls, bundle)
        startFragment(newFragment, enterForwardAnimation, exitForwardAnimation, enterBackwardAnimation, exitBackwardAnimation)
    }

    /**
     * @param newFragment            [BaseFragment] to startFragment
     * @param enterForwardAnimation  animation resource for entering forwards (-1 for no replacement)
     * @param exitForwardAnimation   animation resource for exiting forward (-1 for no replacement)
     * @param enterBackwardAnimation animation resource for entering backwards (-1 for no replacement)
     * @param exitBackwardAnimation  animation resource for exiting backwards (-1 for no replacement)
     */
    fun startFragment(newFragment: BaseFragment,
                      enterForwardAnimation: Int,
                      exitForwardAnimation: Int,
                      enterBackwardAnimation: Int,
                      exitBackwardAnimation: Int) {
        // Pushed before the transaction, so currentFragment already returns the new fragment
        // during the listener calls and beforeFirstStart.
        history.add(newFragment)
        // A value of -1 keeps the fragment's own default. For example, the four-argument
        // startFragment passes -1 for both backward animations, so a later pop uses the fragment's
        // defaults.
        if (enterForwardAnimation != -1) {
            newFragment.enterForwardAnimation = enterForwardAnimation
        }
        if (exitForwardAnimation != -1) {
            newFragment.exitForwardAnimation = exitForwardAnimation
        }
        if (enterBackwardAnimation != -1) {
            newFragment.enterBackwardAnimation = enterBackwardAnimation
        }
        if (exitBackwardAnimation != -1) {
            newFragment.exitBackwardAnimation = exitBackwardAnimation
        }
        // The FragmentManager back stack is not used, so back navigation works through history
        // alone; commitAllowingStateLoss also commits after the activity state has been saved.
        val transaction = this.manager.beginTransaction()
        transaction.disallowAddToBackStack()
        transaction.setCustomAnimations(newFragment.enterForwardAnimation,
                newFragment.exitForwardAnimation)
        transaction.replace(this.resId, newFragment)
        transaction.commitAllowingStateLoss()

        notifyFragmentStarted(newFragment)
        newFragment.beforeFirstStart()
    }

    private fun popFragment(currentFragment: BaseFragment, oldFragment: BaseFragment) {
        popFragment(currentFragment, oldFragment, -1, -1)
    }

    override fun popFragment(currentFragment: BaseFragment, oldFragment: BaseFragment, @AnimRes enterAnimation: Int, @AnimRes exitAnimation: Int) {
        val transaction = this.manager.beginTransaction()
        transaction.disallowAddToBackStack()

        // Backward animations come from the fragment that is leaving, not the one that returns,
        // unless the caller overrides them.
        val enterAnim = if (enterAnimation == -1) {
            currentFragment.enterBackwardAnimation
        } else {
            enterAnimation
        }

        val exitAnim = if (exitAnimation == -1) {
            currentFragment.exitBackwardAnimation
        } else {
            exitAnimation
        }

        transaction.setCustomAnimations(enterAnim, exitAnim)
        transaction.replace(this.resId, oldFragment)
        transaction.commitAllowingStateLoss()

        notifyFragmentStarted(oldFragment)
        oldFragment.beforeFollowingStart()

        // Disconnected last, after the returning fragment's hook has run.
        disconnectFragment(currentFragment)
    }

    fun isFragmentInHistory(cls: Class<out BaseFragment>): Boolean {
        for (fragment in history) {
            // Only an exact class match counts; a subclass of cls does not.
            if (fragment.javaClass == cls) {
                return true
            }
        }
        return false
    }

    /**
     * Example: history [A, B, C] pops C and shows B, then returns true; with [A] it returns false
     * and nothing changes.
     */
    override fun popFragment(enterAnimation: Int, exitAnimation: Int): Boolean {
        if (!isHistoryOnRoot) {
            val currentFragment = history.pop()
            val oldFragment = history.lastElement()
            popFragment(currentFragment, oldFragment, enterAnimation, exitAnimation)
            return true
        }
        return false
    }

    override fun popFragmentsUntil(cls: Class<out BaseFragment>): Boolean {
        return popFragmentsUntil(cls, null)
    }

    /**
     * @param listener optional listener to get history stack access
     */
    override fun <T : BaseFragment> popFragmentsUntil(cls: Class<T>, listener: FragmentHistoryListener<T>?): Boolean {
        // Does nothing and returns false if cls is absent or already on top. Example: [A, B, C, D]
        // with cls B pops D as the leaving fragment, disconnects C, and shows B instantly. If cls
        // appears more than once, the topmost match is chosen.
        if (isFragmentInHistory(cls) && history.lastElement().javaClass != cls) {
            val currentFragment = history.pop()

            // Disconnect fragments
            while (history.lastElement().javaClass != cls) {
                disconnectFragment(history.pop())
            }

            val oldFragment = history.lastElement()
            if (listener != null) {
                // The listener gets the target fragment before it is shown again.
                listener.onSelect(oldFragment as T)
            }
            popFragment(currentFragment, oldFragment, R.anim.show_instant, R.anim.hide_instant)
            return true
        }
        return false
    }

    /**
     * Example: [A, B, C] takes C as the leaving fragment, disconnects B and shows A; -1 animations
     * fall back to C's backward animations.
     */
    override fun popToRoot(@AnimRes enterAnimation: Int, @AnimRes exitAnimation: Int) {
        if (isHistoryOnRoot) {
            return
        }

        val currentFragment = history.pop()
        // The root stays in the stack, so the loop below stops once it is the only entry left.
        val rootFragment = history[0]

        // Disconnect fragments
        while (history.size >= 2) {
            disconnectFragment(history.pop())
        }

        popFragment(currentFragment, rootFragment, enterAnimation, exitAnimation)
    }
}
