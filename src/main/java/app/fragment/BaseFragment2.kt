/*
 * Provides a base FragmentCallback for fragment-like classes that hold their own view and context.
 * Every lifecycle callback is empty here, subclasses supply the widget through createView, and
 * setView stores it for getView.
 */
package app.fragment

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.CallSuper

import de.prirovik.ihb.bankingapp.core.databinding.fragment.FragmentCallback

abstract class BaseFragment2 : FragmentCallback {
    private var view: View? = null

    fun getView(): View? = view

    @CallSuper
    open fun setView(view: View) {
        this.view = view
    }

    // Hooks für Unterklassen, standardmäßig ohne Wirkung.
    open fun onViewReady() {}

    open fun onViewDestroyed() {}
    lateinit var context: Context
    /**
     * The getter throws a ClassCastException if context is not an Activity, and an
     * UninitializedPropertyAccessException if context was never assigned.
     */
    val activity: Activity
        get() = context as Activity

    override fun onAttach() {
    }

    override fun onDetach() {
    }

    override fun onActivityCreated() {
    }

    override fun onCreate() {
    }

    override fun onDestroy() {
    }

    override fun onDestroyView() {
    }

    override fun onPause() {}
    override fun onResume() {}
    override fun onStart() {
    }

    override fun onStop() {}

    /**
     * Muss das Layout inflaten und ein fertig eingerichtetes Widget zurückgeben.
     */
    abstract fun createView(inflater: LayoutInflater, container: ViewGroup?): View?
}
