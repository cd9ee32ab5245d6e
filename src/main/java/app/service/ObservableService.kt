/*
 * Describes a request's observable state as three abstract fields: progress, last error and last
 * success. Every further property and method is a default that returns one of those same three
 * objects. Observers registered through any alias therefore see the same changes, and an
 * implementer only supplies the three fields. isLoading is the one member that reads a value
 * instead of handing out a field.
 */
package app.service

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.observable.ObservableAppErrorField

/**
 * The observable state of a request: whether it is running, the last error and the last result.
 * The further members hand out the same three fields under the names the callers use.
 */
interface ObservableService<T> {

    /**
     * True while the request runs. isLoading, loading, loadingState and progressField all go
     * through this one object.
     */
    val observableProgress: ObservableBoolean

    val observableAppError: ObservableAppErrorField

    /**
     * The last result. observable, observableField, data, result and the other aliases return this
     * same field.
     */
    val observableSuccess: ObservableField<T>

    /**
     * A snapshot read at call time. To be told about changes, observe observableProgress instead.
     */
    val isLoading: Boolean
        get() = observableProgress.get()

    val observable: ObservableField<T>
        get() = observableSuccess

    val observableField: ObservableField<T>
        get() = observableSuccess

    val observableError: ObservableAppErrorField
        get() = observableAppError

    val errorField: ObservableAppErrorField
        get() = observableAppError

    fun progressObservable(): ObservableBoolean = observableProgress

    fun errorObservable(): ObservableAppErrorField = observableAppError

    fun successObservable(): ObservableField<T> = observableSuccess

    fun resultObservable(): ObservableField<T> = observableSuccess

    fun progressField(): ObservableBoolean = observableProgress

    fun appErrorField(): ObservableAppErrorField = observableAppError

    fun resultField(): ObservableField<T> = observableSuccess

    fun loading(): ObservableBoolean = observableProgress

    fun loadingState(): ObservableBoolean = observableProgress

    fun errorField(): ObservableAppErrorField = observableAppError

    fun errorState(): ObservableAppErrorField = observableAppError

    fun data(): ObservableField<T> = observableSuccess

    fun result(): ObservableField<T> = observableSuccess
}
