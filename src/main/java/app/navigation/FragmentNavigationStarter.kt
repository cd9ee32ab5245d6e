/*
 * Starts fragments inside a NavigatorActivity. A FragmentNavigation is serialized into a Bundle
 * and passed, together with the navigation's own fragment class, to the activity's
 * FragmentNavigator. Going the other way, a fragment's arguments bundle is parsed back into a
 * navigation of the requested class. Contexts that are not a NavigatorActivity are ignored.
 */
package app.navigation

import android.content.Context
import android.os.Bundle

import app.animation.AnimationPair
import app.navigation.bundle.FragmentNavigationParser
import app.navigation.bundle.FragmentNavigationSerializer
import de.prirovik.ihb.bankingapp.core.framework.activity.NavigatorActivity
import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.BaseFragment
import de.prirovik.ihb.bankingapp.core.framework.activity.navigator.FragmentNavigator
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.FragmentNavigation

class FragmentNavigationStarter constructor(private val getBundleByFragmentNavigation: FragmentNavigationSerializer,
                                            private val getFragmentNavigationByBundle: FragmentNavigationParser) {

    private fun startFragmentWithBundle(fragmentNavigator: FragmentNavigator, fragment: Class<out BaseFragment>, fragmentBundle: Bundle, animation: AnimationPair?) {

        // A null animation selects the two-argument overload; otherwise the pair's forward and
        // backward resource ids are passed on.
        if(animation == null) fragmentNavigator.startFragment(fragment, fragmentBundle)
        else fragmentNavigator.startFragment(fragment, fragmentBundle, animation.forwardAnimResId, animation.backwardAnimResId)
    }

    private fun startFragmentFromActivity(context: NavigatorActivity, navigation: FragmentNavigation, animation: AnimationPair?) {
        // The navigation is serialized before the start, so the bundle reflects the navigation's
        // values at the time of this call.
        val attributes: Bundle = getBundleByFragmentNavigation.toBundle(navigation)

        // The fragment class to show comes from the navigation itself, not from the caller.
        startFragmentWithBundle(context.fragmentNavigator, navigation.fragmentClass, attributes, animation)
    }

    fun startFragment(context: Context, fragmentNavigation: FragmentNavigation, animation: AnimationPair?) {
        if(context is NavigatorActivity) {
            // A context that is not a NavigatorActivity is silently skipped, and no fragment is
            // started.
            startFragmentFromActivity(context, fragmentNavigation, animation)
        }
    }

    private fun <T : FragmentNavigation> getNavigationFromBundle(fragmentArguments: Bundle, navigationClass: Class<T>): T {

        return getFragmentNavigationByBundle.fromBundle(fragmentArguments, navigationClass)
    }

    fun <T : FragmentNavigation> getFragmentNavigation(fragment: BaseFragment, navigationClass: Class<T>): T? {
        // Returns null when the fragment has no arguments; otherwise it asks the parser for an
        // instance of navigationClass.
        return fragment.arguments?.let {getNavigationFromBundle(it, navigationClass)}
    }
}
