/*
 * Adapts data-binding boolean observables to plain Kotlin callbacks. observeChanges registers a
 * property-changed callback on one observable. observeAllValues attaches a single shared callback
 * to each observable in a list. The single and triple helpers then unpack the resulting list into
 * positional arguments.
 */
package observable

import androidx.databinding.ObservableBoolean
import app.observable2.TypedObservableCallback

// Calls the function with the current values of all observables whenever any of them changes.
private fun observeAllValues(list: List<ObservableBoolean>, function: (List<Boolean>) -> Unit) {
    // Ignores the value that changed and rereads every observable, so the function gets a full,
    // current snapshot in list order.
    val callback: (Boolean) -> Unit = {
        function.invoke(list.map { it.get() })
    }
    list.forEach { observable -> observeChanges(observable, callback) }
}

fun ObservableSingle<ObservableBoolean>.observeSingle(function: (Boolean) -> Unit) {
    observeAllValues(listOf(value)) { function(it[0]) }
}

fun observeTriple(triple: ObservableTriple<ObservableBoolean, ObservableBoolean, ObservableBoolean>, function: (Boolean, Boolean, Boolean) -> Unit) {
    observeAllValues(listOf(triple.first, triple.second, triple.third)) { function(it[0], it[1], it[2]) }
}

fun observeChanges(observable: ObservableBoolean, function: (Boolean) -> Unit) {
    observable.addOnPropertyChangedCallback(object : TypedObservableCallback<ObservableBoolean>() {
        override fun onSenderChanged(sender: ObservableBoolean) {
            function(sender.get())
        }
    })
}
