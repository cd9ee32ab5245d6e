/*
 * Treats an ObservableBoolean as a one-shot trigger: when it reads true, it is reset to false and
 * onChanged runs once. The check runs at construction, and between connect and disconnect it runs
 * on every change, through one callback instance so that removal matches registration.
 */
package app.presenters

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean

abstract class BooleanTriggerPresenter(private val observableBoolean: ObservableBoolean) : BindingBase() {

    private var changeCallback: Observable.OnPropertyChangedCallback? = null

    init {
        initCallback()
        dispatchIfSet()
    }

    // Consumes the flag: resets it and notifies the subclass once
    private fun dispatchIfSet() {
        if (observableBoolean.get()) {
            // Resetting first matters because set(false) notifies the registered callback, which
            // re-enters dispatchIfSet, reads false and returns.
            observableBoolean.set(false)
            onChanged()
        }
    }

    private fun initCallback() {
        changeCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                dispatchIfSet()
            }
        }
    }

    override fun connect() {
        observableBoolean.addOnPropertyChangedCallback(changeCallback!!)
    }

    override fun disconnect() {
        observableBoolean.removeOnPropertyChangedCallback(changeCallback!!)
    }

    protected abstract fun onChanged()
}
