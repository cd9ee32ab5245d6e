/*
 * Single entry point for starting navigations and reading them back, delegating every call to one
 * NavigationFacade fetched when the object is first initialized. Overloads vary by navigation type
 * (activity, fragment, base or intern, extern), by callback type, and by whether two animation
 * resource ids are given. Given ids are packed as AnimationPair(forward, backward), and the forms
 * without ids pass null in their place. ResultCallback and ResultOrCancelCallback reach separate
 * facade methods, and extern navigations take only ExternResultCallback. Overloads are picked at
 * compile time from static argument types, so the declared type of a navigation variable decides
 * which facade method runs.
 */
package de.prirovik.ihb.bankingapp.core.framework

import android.app.Activity
import android.content.Context
import androidx.annotation.AnimRes
import app.animation.AnimationPair
import app.navigation.NavigationFacade
import app.navigation.NavigatorProvider
import de.prirovik.ihb.bankingapp.core.framework.activity.ModalFragmentActivity
import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.BaseFragment
import de.prirovik.ihb.bankingapp.core.framework.activity.result.ExternResultCallback
import de.prirovik.ihb.bankingapp.core.framework.activity.result.ResultCallback
import de.prirovik.ihb.bankingapp.core.framework.activity.result.ResultOrCancelCallback
import de.prirovik.ihb.bankingapp.core.framework.navigation.BaseNavigation
import de.prirovik.ihb.bankingapp.core.framework.navigation.extern.ExternActivityNavigation
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.ActivityNavigation
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.FragmentNavigation
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.InternNavigation
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalFragmentActivityNavigation

object Navigator {
    /**
     * Fetched once, during object initialization; every call below reuses this same instance, so a
     * facade changed in the provider later is not picked up.
     */
    private val navigatorImpl: NavigationFacade = NavigatorProvider.getProvider().get()

    /**
     * Starts an activity navigation with null passed for the animation pair.
     */
    fun startNavigation(context: Context, activityNavigation: ActivityNavigation) {
        this.navigatorImpl.startActivityNavigation(
            context,
            activityNavigation,
            null as AnimationPair?
        )
    }

    /**
     * Fragment counterpart of the method above; no animation pair is given either.
     */
    fun startNavigation(context: Context, fragmentNavigation: FragmentNavigation) {
        this.navigatorImpl.startFragmentNavigation(
            context,
            fragmentNavigation,
            null as AnimationPair?
        )
    }

    /**
     * A value whose static type is BaseNavigation lands here, in startBaseNavigation, whatever its
     * runtime class, because overload choice happens at compile time.
     */
    fun startNavigation(context: Context, navigation: BaseNavigation) {
        this.navigatorImpl.startBaseNavigation(context, navigation, null as AnimationPair?)
    }

    /**
     * Extern activity navigation without animations goes to startExternNavigation.
     */
    fun startNavigation(context: Context, externActivityNavigation: ExternActivityNavigation) {
        this.navigatorImpl.startExternNavigation(
            context,
            externActivityNavigation,
            null as AnimationPair?
        )
    }

    /**
     * Animated form: the first id becomes the pair's forward value and the second its backward
     * value, so passing ids A then B yields AnimationPair(A, B), and swapping the arguments swaps
     * the pair.
     */
    fun startNavigation(
        context: Context,
        activityNavigation: ActivityNavigation,
        @AnimRes forwardAnimationResId: Int,
        @AnimRes backwardAnimationResId: Int
    ) {
        this.navigatorImpl.startActivityNavigation(
            context,
            activityNavigation,
            AnimationPair(forwardAnimationResId, backwardAnimationResId)
        )
    }

    /**
     * Same packing of the two ids as the animated activity form, but routed to
     * startFragmentNavigation.
     */
    fun startNavigation(
        context: Context,
        fragmentNavigation: FragmentNavigation,
        @AnimRes forwardAnimationResId: Int,
        @AnimRes backwardAnimationResId: Int
    ) {
        this.navigatorImpl.startFragmentNavigation(
            context,
            fragmentNavigation,
            AnimationPair(forwardAnimationResId, backwardAnimationResId)
        )
    }

    /**
     * Animated catch-all for BaseNavigation; the static-type rule from the non-animated overload
     * applies here too.
     */
    fun startNavigation(
        context: Context,
        navigation: BaseNavigation,
        @AnimRes forwardAnimationResId: Int,
        @AnimRes backwardAnimationResId: Int
    ) {
        this.navigatorImpl.startBaseNavigation(
            context,
            navigation,
            AnimationPair(forwardAnimationResId, backwardAnimationResId)
        )
    }

    /**
     * Animated extern form; the pair is built in the same forward, backward order.
     */
    fun startNavigation(
        context: Context,
        externActivityNavigation: ExternActivityNavigation,
        @AnimRes forwardAnimationResId: Int,
        @AnimRes backwardAnimationResId: Int
    ) {
        this.navigatorImpl.startExternNavigation(
            context,
            externActivityNavigation,
            AnimationPair(forwardAnimationResId, backwardAnimationResId)
        )
    }

    /**
     * Result variant: resultCallback goes to the facade together with the navigation, and null
     * stands in for the animation pair.
     */
    fun startNavigationForResult(
        context: Context,
        activityNavigation: ActivityNavigation,
        resultCallback: ResultCallback
    ) {
        this.navigatorImpl.startActivityNavigationForResult(
            context,
            activityNavigation,
            resultCallback,
            null as AnimationPair?
        )
    }

    /**
     * Fragment result form, mirroring the activity one but calling
     * startFragmentNavigationForResult.
     */
    fun startNavigationForResult(
        context: Context,
        fragmentNavigation: FragmentNavigation,
        resultCallback: ResultCallback
    ) {
        this.navigatorImpl.startFragmentNavigationForResult(
            context,
            fragmentNavigation,
            resultCallback,
            null as AnimationPair?
        )
    }

    /**
     * Accepts any InternNavigation and calls startInternNavigationForResult; the result overloads
     * take InternNavigation where startNavigation takes BaseNavigation.
     */
    fun startNavigationForResult(
        context: Context,
        navigation: InternNavigation,
        resultCallback: ResultCallback
    ) {
        this.navigatorImpl.startInternNavigationForResult(
            context,
            navigation,
            resultCallback,
            null as AnimationPair?
        )
    }

    /**
     * Animated result form; the callback comes before the two animation ids in the parameter list.
     */
    fun startNavigationForResult(
        context: Context,
        activityNavigation: ActivityNavigation,
        resultCallback: ResultCallback,
        @AnimRes forwardAnimationResId: Int,
        @AnimRes backwardAnimationResId: Int
    ) {
        this.navigatorImpl.startActivityNavigationForResult(
            context,
            activityNavigation,
            resultCallback,
            AnimationPair(forwardAnimationResId, backwardAnimationResId)
        )
    }

    /**
     * Animated fragment result form, forwarding the callback and AnimationPair(forward, backward).
     */
    fun startNavigationForResult(
        context: Context,
        fragmentNavigation: FragmentNavigation,
        resultCallback: ResultCallback,
        @AnimRes forwardAnimationResId: Int,
        @AnimRes backwardAnimationResId: Int
    ) {
        this.navigatorImpl.startFragmentNavigationForResult(
            context,
            fragmentNavigation,
            resultCallback,
            AnimationPair(forwardAnimationResId, backwardAnimationResId)
        )
    }

    /**
     * Animated intern result form; the static-type rule decides between this and the activity or
     * fragment forms.
     */
    fun startNavigationForResult(
        context: Context,
        navigation: InternNavigation,
        resultCallback: ResultCallback,
        @AnimRes forwardAnimationResId: Int,
        @AnimRes backwardAnimationResId: Int
    ) {
        this.navigatorImpl.startInternNavigationForResult(
            context,
            navigation,
            resultCallback,
            AnimationPair(forwardAnimationResId, backwardAnimationResId)
        )
    }

    /**
     * Passing a ResultOrCancelCallback rather than a ResultCallback selects
     * startActivityNavigationForResultOrCancel; the callback's static type picks the overload.
     */
    fun startNavigationForResult(
        context: Context,
        activityNavigation: ActivityNavigation,
        resultOrCancelCallback: ResultOrCancelCallback
    ) {
        this.navigatorImpl.startActivityNavigationForResultOrCancel(
            context,
            activityNavigation,
            resultOrCancelCallback,
            null as AnimationPair?
        )
    }

    /**
     * Fragment form of the result-or-cancel path, with null in place of the animation pair.
     */
    fun startNavigationForResult(
        context: Context,
        fragmentNavigation: FragmentNavigation,
        resultOrCancelCallback: ResultOrCancelCallback
    ) {
        this.navigatorImpl.startFragmentNavigationForResultOrCancel(
            context,
            fragmentNavigation,
            resultOrCancelCallback,
            null as AnimationPair?
        )
    }

    /**
     * Intern form of the result-or-cancel path, routed to startInternNavigationForResultOrCancel.
     */
    fun startNavigationForResult(
        context: Context,
        navigation: InternNavigation,
        resultOrCancelCallback: ResultOrCancelCallback
    ) {
        this.navigatorImpl.startInternNavigationForResultOrCancel(
            context,
            navigation,
            resultOrCancelCallback,
            null as AnimationPair?
        )
    }

    /**
     * Animated result-or-cancel form for activities, packing the ids in forward, backward order.
     */
    fun startNavigationForResult(
        context: Context,
        activityNavigation: ActivityNavigation,
        resultOrCancelCallback: ResultOrCancelCallback,
        @AnimRes forwardAnimationResId: Int,
        @AnimRes backwardAnimationResId: Int
    ) {
        this.navigatorImpl.startActivityNavigationForResultOrCancel(
            context,
            activityNavigation,
            resultOrCancelCallback,
            AnimationPair(forwardAnimationResId, backwardAnimationResId)
        )
    }

    /**
     * Animated result-or-cancel form for fragments.
     */
    fun startNavigationForResult(
        context: Context,
        fragmentNavigation: FragmentNavigation,
        resultOrCancelCallback: ResultOrCancelCallback,
        @AnimRes forwardAnimationResId: Int,
        @AnimRes backwardAnimationResId: Int
    ) {
        this.navigatorImpl.startFragmentNavigationForResultOrCancel(
            context,
            fragmentNavigation,
            resultOrCancelCallback,
            AnimationPair(forwardAnimationResId, backwardAnimationResId)
        )
    }

    /**
     * Animated result-or-cancel form for any InternNavigation.
     */
    fun startNavigationForResult(
        context: Context,
        navigation: InternNavigation,
        resultOrCancelCallback: ResultOrCancelCallback,
        @AnimRes forwardAnimationResId: Int,
        @AnimRes backwardAnimationResId: Int
    ) {
        this.navigatorImpl.startInternNavigationForResultOrCancel(
            context,
            navigation,
            resultOrCancelCallback,
            AnimationPair(forwardAnimationResId, backwardAnimationResId)
        )
    }

    /**
     * Extern navigations return results only through ExternResultCallback; no overload takes a
     * ResultCallback or ResultOrCancelCallback for them.
     */
    fun startNavigationForResult(
        context: Context,
        externActivityNavigation: ExternActivityNavigation,
        externResultCallback: ExternResultCallback
    ) {
        this.navigatorImpl.startExternNavigationForResult(
            context,
            externActivityNavigation,
            externResultCallback,
            null as AnimationPair?
        )
    }

    /**
     * Animated extern result form, the last of the start methods; the ids follow the callback, as
     * in the intern forms.
     */
    fun startNavigationForResult(
        context: Context,
        externActivityNavigation: ExternActivityNavigation,
        externResultCallback: ExternResultCallback,
        @AnimRes forwardAnimationResId: Int,
        @AnimRes backwardAnimationResId: Int
    ) {
        this.navigatorImpl.startExternNavigationForResult(
            context,
            externActivityNavigation,
            externResultCallback,
            AnimationPair(forwardAnimationResId, backwardAnimationResId)
        )
    }

    /**
     * Reads the ActivityNavigation of class T for the given activity back from the facade and
     * returns it unchanged, with no null check of its own.
     */
    fun <T : ActivityNavigation> retrieveNavigation(
        activity: Activity,
        navigationClass: Class<T>
    ): T {
        return this.navigatorImpl.getActivityNavigation(activity, navigationClass)
    }

    /**
     * Fragment counterpart; the requested class fixes T, so the caller gets the concrete
     * navigation type without casting.
     */
    fun <T : FragmentNavigation> retrieveNavigation(
        fragment: BaseFragment,
        navigationClass: Class<T>
    ): T {
        // The !! turns a null from the facade into a NullPointerException, so a caller that
        // returns normally always holds a non-null T.
        return this.navigatorImpl.getFragmentNavigation(fragment, navigationClass)!!
    }

    /**
     * Modal activities need no class argument; the facade returns their
     * ModalFragmentActivityNavigation directly.
     */
    fun retrieveNavigation(modalFragmentActivity: ModalFragmentActivity): ModalFragmentActivityNavigation {
        return this.navigatorImpl.getModalNavigation(modalFragmentActivity)
    }
}
