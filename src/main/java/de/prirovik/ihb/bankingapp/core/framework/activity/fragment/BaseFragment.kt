/*
 * Base fragment for screens shown through a FragmentNavigator. It keeps an optional navigator of
 * its own and otherwise falls back to the hosting NavigatorActivity's navigator. Each
 * onActivityCreated sets the action bar title for top-level fragments and calls onFirstStart once,
 * then onFollowingStart on later passes; both log the navigator's current fragment class. Back
 * handling, finishing and startActivityForResult go through the navigator or its activity, and
 * subclasses can fill a separate Bundle through the custom state hooks.
 */
package de.prirovik.ihb.bankingapp.core.framework.activity.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.annotation.CallSuper
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import app.diagnostics.NavigationLog

import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.core.framework.activity.AppActivity
import de.prirovik.ihb.bankingapp.core.framework.activity.NavigatorActivity
import de.prirovik.ihb.bankingapp.core.framework.activity.navigator.FragmentNavigator
import de.prirovik.ihb.bankingapp.core.util.HtmlFormatter
import de.prirovik.ihb.mobile.app.R

open class BaseFragment : Fragment() {

    /**
     * Set through setFragmentNavigator. While it is null, getFragmentNavigator and
     * navigatorActivity use the hosting activity instead.
     */
    private var fragmentNavigator: FragmentNavigator? = null

    /**
     * Public and mutable, so each instance can carry its own transition resources. Nothing in this
     * class reads these four fields.
     */
    var enterForwardAnimation = R.anim.slide_in_to_front

    var exitForwardAnimation = R.anim.scale_out_to_back

    var enterBackwardAnimation = R.anim.scale_in_from_back

    var exitBackwardAnimation = R.anim.slide_out_from_front

    override fun getContext(): Context {
        // Falls back to the navigator's activity and then to App.CONTEXT, so callers get a
        // non-null Context even before attach or after detach.
        return super.getContext() ?: navigatorActivity ?: App.CONTEXT
    }

    /*
     * first time fragment start done
     */
    private var firstStart = true

    /**
     * Logs "<suffix> Start" with the class name of the navigator's current fragment, which need
     * not be this fragment. It does nothing when no own navigator is set or that navigator has no
     * current fragment.
     */
    private fun activateAppCenterLog(suffix: String) {
        fragmentNavigator?.let { fragmentNavigator ->
            fragmentNavigator.currentFragment?.let {
                NavigationLog.log("$suffix Start", it::class.java.name)
            }
        }
    }


    /**
     * A non-null result becomes the action bar title in onActivityCreated, but only when this
     * fragment has no parent fragment.
     */
    open fun getDisplayTitle(): String? = null

    /**
     * This method and beforeFollowingStart only log, and this class never calls them.
     */
    fun beforeFirstStart() {
        activateAppCenterLog("Before first")
    }

    fun beforeFollowingStart() {
        activateAppCenterLog("Before following")
    }

    open fun onInstantiate() {
    }

    /**
     * Overrides that skip super also skip the log entry.
     */
    open fun onFirstStart() {
        activateAppCenterLog("First")
    }


    open fun onFollowingStart() {
        activateAppCenterLog("Following")
    }

    private fun updateTitle() {
        getDisplayTitle()?.let {
            setDisplayTitle(it)
        }
    }

    /**
     * Returns true when the back press was handled. With isDisplayHomeAsClose true, back finishes
     * the whole activity instead of leaving it to the caller.
     */
    open fun onBackPressed(): Boolean {
        if (isDisplayHomeAsClose()) {
            requireActivity().finish()
            return true
        }
        return false
    }

    open fun isDisplayHomeAsUpEnabled(): Boolean = true

    open fun finishFragment() {
        // If the navigator pops nothing, the hosting activity is finished instead.
        if (!getFragmentNavigator().popFragment()) {
            requireActivity().finish()
        }
    }

    open fun isDisplayHomeAsClose(): Boolean = false

    /**
     * Silently does nothing when there is no action bar.
     */
    fun setDisplayTitle(title: String) {
        actionBar?.let {
            it.title = title
        }
    }

    open fun onDelete() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // retainInstance false means the instance is not kept across configuration changes, so
        // firstStart starts as true again on a recreated fragment.
        setHasOptionsMenu(true)
        retainInstance = false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Nested fragments skip this so they do not overwrite the title set by their parent.
        if (parentFragment == null) {
            updateTitle()
        }
        // firstStart is per instance, so when onActivityCreated runs again on the same instance,
        // onFollowingStart is called instead.
        if (firstStart) {
            firstStart = false
            onFirstStart()
        } else {
            onFollowingStart()
        }
    }

    fun getStringBoldParameter(@StringRes stringResource: Int, parameter: String) =
        HtmlFormatter.getFormattedString(stringResource, parameter)

    fun getSpannedBoldParameter(@StringRes stringResource: Int, parameter: String) =
        HtmlFormatter.getHtmlFormatted(stringResource, parameter)

    /** Nur zum Speichern eigener Bedürfnisse, nicht für automatischen Status **/
    fun saveCustomState(): Bundle {
        // A fresh Bundle on each call, filled only by onSaveCustomState overrides, kept apart from
        // the framework's saved state.
        val customState = Bundle()
        onSaveCustomState(customState)
        return customState
    }

    fun loadCustomState(customState: Bundle?) {
        onLoadCustomState(customState)
    }

    /**
     * Marked CallSuper so that overrides in a subclass chain all add their entries.
     */
    @CallSuper
    protected open fun onSaveCustomState(customState: Bundle?) {
    }

    @CallSuper
    protected open fun onLoadCustomState(customState: Bundle?) {
    }

    val hostActivity: Activity?
        get() = activity

    /**
     * Prefers the activity held by the own navigator, then the host activity if it is a
     * NavigatorActivity. Returns null when neither applies.
     */
    val navigatorActivity: NavigatorActivity?
        get() = fragmentNavigator?.let {
            it.navigatorActivity
        } ?: (activity as? NavigatorActivity)

    val toolBar: Toolbar?
        get() = navigatorActivity?.toolbar

    val actionBar: ActionBar?
        get() = (activity as AppActivity).supportActionBar

    fun setFragmentNavigator(fragmentNavigator: FragmentNavigator?) {
        this.fragmentNavigator = fragmentNavigator
    }

    val activityFragmentNavigator: FragmentNavigator
        get() {
            // Requires a NavigatorActivity; the !! throws when navigatorActivity is null.
            return navigatorActivity!!.fragmentNavigator
        }

    open fun getFragmentNavigator(): FragmentNavigator {
        // The own navigator wins; otherwise the activity's navigator is used, with the same
        // precondition.
        return fragmentNavigator ?: activityFragmentNavigator
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        // Started from the activity, so the result is delivered to the activity, not to this
        // fragment. Nothing is started when navigatorActivity is null.
        navigatorActivity?.startActivityForResult(intent, requestCode)
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    @SuppressLint("RestrictedApi")
    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        navigatorActivity?.startActivityForResult(intent, requestCode, options)
    }
}
