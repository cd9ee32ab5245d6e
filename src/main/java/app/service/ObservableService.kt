package app.service

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.observable.ObservableAppErrorField

/**
 * The observable state of a request: whether it is running, the last error and the last result.
 */
interface ObservableService<T> {

    val observableProgress: ObservableBoolean

    val observableAppError: ObservableAppErrorField

    val observableSuccess: ObservableField<T>

    val isLoading: Boolean
        get() = observableProgress.get()
}
