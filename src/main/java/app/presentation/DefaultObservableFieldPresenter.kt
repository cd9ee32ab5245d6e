/*
 * Narrows ObservableFieldPresenter so subclasses only implement onValue: a null field value is
 * ignored, and the secondary constructor observes an ObservableService's success field.
 */
package app.presentation

import androidx.databinding.ObservableField
import app.service.ObservableService

abstract class DefaultObservableFieldPresenter<T>(
        observableField: ObservableField<T>,
        updateOnConnect: Boolean = true) : ObservableFieldPresenter<T>(observableField, updateOnConnect) {

    constructor(
            observableService: ObservableService<T>,
            updateOnConnect: Boolean = true
    ) : this(
            observableService.observableSuccess,
            updateOnConnect
    )

    override fun onNoValue() = Unit
}
