/*
 * Overrides every lifecycle hook except onAttach and onDetach, so registered callbacks never
 * receive attach or detach events.
 */
package app.fragment

import androidx.annotation.CallSuper

import de.prirovik.ihb.bankingapp.core.databinding.fragment.CallbackManager
import de.prirovik.ihb.bankingapp.core.databinding.fragment.FragmentCallback

/**
 * Basisklasse für Fragments mit nicht-trivialer Lebenszeit. Leitet im Gegensatz zu
 * [BaseFragment2] die Lebenszyklus-Ereignisse an [FragmentCallback]s weiter.
 */
abstract class LifecycleFragment : BaseFragment2() {

    /**
     * Created together with the fragment, so callbacks added before onCreate still receive that
     * event.
     */
    private val lifecycleHelper = CallbackManager()

    @CallSuper
    override fun onActivityCreated() {
        // In every forwarded event the base hook runs before the registered callbacks; a subclass
        // overriding one of these hooks must call super, or the callbacks miss the event.
        super.onActivityCreated()
        lifecycleHelper.onActivityCreated()
    }

    @CallSuper
    override fun onCreate() {
        super.onCreate()
        lifecycleHelper.onCreate()
    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        lifecycleHelper.onDestroy()
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        lifecycleHelper.onDestroyView()
    }

    @CallSuper
    override fun onPause() {
        super.onPause()
        lifecycleHelper.onPause()
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        lifecycleHelper.onResume()
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        lifecycleHelper.onStart()
    }

    @CallSuper
    override fun onStop() {
        super.onStop()
        lifecycleHelper.onStop()
    }

    fun addFragmentCallback(fragmentCallback: FragmentCallback) {
        lifecycleHelper.addCallback(fragmentCallback)
    }
}
