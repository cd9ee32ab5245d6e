/*
 * Base fragment that passes each lifecycle method it overrides on to a private CallbackManager, so
 * FragmentCallback objects registered here follow the fragment's lifecycle. Every override calls
 * super first and only then forwards, so callbacks run after the fragment's own handling. On
 * activity creation it also tracks the analytics event named by getEventName before the callbacks
 * hear about it. Adding, removing and clearing go straight to the manager, which sends onAttach
 * and onDetach itself and detaches everything once onDestroy has been forwarded.
 */
package de.prirovik.ihb.bankingapp.core.databinding.fragment

import android.os.Bundle
import app.analytics.AnalyticsTracker
import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.BaseFragment
import app.region.SettingsAction

open class CallbackFragment : BaseFragment() {
    /**
     * One manager per fragment instance, holding the registered callbacks in registration order.
     */
    private val callbackManager: CallbackManager = CallbackManager()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initUserMetrics()
        callbackManager.onActivityCreated()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callbackManager.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        callbackManager.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        callbackManager.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        callbackManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        callbackManager.onResume()
    }

    override fun onStart() {
        super.onStart()
        callbackManager.onStart()
    }

    override fun onStop() {
        super.onStop()
        callbackManager.onStop()
    }

    private fun initUserMetrics() {
        val eventName = getEventName()
        if (eventName != null) {
            AnalyticsTracker.trackEvent(eventName)
        }
    }

    fun addFragmentCallback(fragmentCallback: FragmentCallback) {
        callbackManager.addCallback(fragmentCallback)
    }

    /**
     * The default null makes initUserMetrics track nothing; subclasses override this to name their
     * event.
     */
    open fun getEventName(): SettingsAction? {
        return null
    }

    fun clearFragmentCallbacks() {
        callbackManager.clearCallbacks()
    }

    protected fun containsFragmentCallback(fragmentCallback: FragmentCallback): Boolean {
        return callbackManager.containsCallback(fragmentCallback)
    }

    fun removeFragmentCallback(fragmentCallback: FragmentCallback) {
        callbackManager.removeCallback(fragmentCallback)
    }
}
