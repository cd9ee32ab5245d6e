/*
 * Runs the subclass setup hooks once the fragment's view exists.
 */
package de.prirovik.ihb.bankingapp.core.databinding.fragment

import android.os.Bundle
import android.view.View

/**
 * A CallbackFragment whose subclasses set up their views, actions and presenters once the view
 * has been created, in that order, followed by the presets.
 */
abstract class BindingFragment : CallbackFragment() {

    /**
     * The actual order is views, presenters, actions, then presets, so each hook sees what the
     * earlier ones set up and presets are applied last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initPresenters()
        initActions()
        initPresets()
    }

    protected abstract fun initViews()

    protected abstract fun initPresenters()

    protected abstract fun initActions()

    /**
     * Empty by default. Override it only when values must be set after the actions are bound.
     */
    protected open fun initPresets() {
    }
}
