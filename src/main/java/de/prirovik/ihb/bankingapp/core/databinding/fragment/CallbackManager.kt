package de.prirovik.ihb.bankingapp.core.databinding.fragment

/**
 * Keeps an ordered list of callbacks with no duplicates and fans each lifecycle call out to them
 * in insertion order.
 */
class CallbackManager : FragmentCallback {
    private val callbacks: MutableList<FragmentCallback>

    init {
        this.callbacks = ArrayList()
    }

    override fun onActivityCreated() {
        for (callback in callbacks) {
            callback.onActivityCreated()
        }
    }

    fun addCallback(fragmentCallback: FragmentCallback) {
        // A callback already present is ignored, so onAttach fires only once per registration.
        if (!containsCallback(fragmentCallback)) {
            callbacks.add(fragmentCallback)
            fragmentCallback.onAttach()
        }
    }

    fun clearCallbacks() {
        // Every callback gets onDetach before the list is emptied; an empty list does nothing.
        for (callback in callbacks) {
            callback.onDetach()
        }
        callbacks.clear()
    }

    fun containsCallback(fragmentCallback: FragmentCallback): Boolean {
        return callbacks.contains(fragmentCallback)
    }

    /**
     * The manager is itself never attached or detached, so these are no-ops.
     */
    override fun onAttach() {
    }

    override fun onCreate() {
        for (callback in callbacks) {
            callback.onCreate()
        }
    }

    override fun onDestroy() {
        for (callback in callbacks) {
            callback.onDestroy()
        }
        // Clearing after the onDestroy loop means callbacks still see onDestroy before onDetach.
        clearCallbacks()
    }

    override fun onDestroyView() {
        for (callback in callbacks) {
            callback.onDestroyView()
        }
    }

    override fun onDetach() {
    }

    override fun onPause() {
        for (callback in callbacks) {
            callback.onPause()
        }
    }

    override fun onResume() {
        for (callback in callbacks) {
            callback.onResume()
        }
    }

    override fun onStart() {
        for (callback in callbacks) {
            callback.onStart()
        }
    }

    override fun onStop() {
        for (callback in callbacks) {
            callback.onStop()
        }
    }

    fun removeCallback(fragmentCallback: FragmentCallback) {
        // Removing an unregistered callback is a no-op and does not call onDetach.
        if (containsCallback(fragmentCallback)) {
            callbacks.remove(fragmentCallback)
            fragmentCallback.onDetach()
        }
    }
}
