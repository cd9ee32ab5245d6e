/*
 * Adapts data-binding fields of any type to plain callbacks: each helper registers a
 * property-changed callback that reads the field and passes its value on, and observeAllFields
 * joins several fields so one change reports all values.
 */
package observable

import androidx.databinding.ObservableField
import app.observable2.TypedObservableCallback

// Calls the function with the current values of all fields whenever any of them changes.
private fun observeAllFields(list: List<ObservableField<*>>, function: (List<Any?>) -> Unit) {
    // Every field is reread on each change, so list positions match the input order.
    val callback: (Any?) -> Unit = {
        function.invoke(list.map { it.get() })
    }
    list.forEach { field -> observeField(field, callback) }
}

@Suppress("UNCHECKED_CAST")
fun <T1, T2> ObservablePair<ObservableField<T1>, ObservableField<T2>>.observePair(function: (T1, T2) -> Unit) {
    // Values come back as Any? and are cast to T1 and T2 by position; the cast is unchecked.
    observeAllFields(listOf(first, second)) { function(it[0] as T1, it[1] as T2) }
}

fun <T> observeWithDefault(field: ObservableField<T>, default: T, function: (T) -> Unit) {
    field.addOnPropertyChangedCallback(object : TypedObservableCallback<ObservableField<T>>() {
        override fun onSenderChanged(sender: ObservableField<T>) {
            // A null field value is replaced by the given default before the call.
            function(sender.get() ?: default)
        }
    })
}

@Suppress("UNCHECKED_CAST")
fun <T> observeField(field: ObservableField<T>, function: (T) -> Unit) {
    field.addOnPropertyChangedCallback(object : TypedObservableCallback<ObservableField<T>>() {
        override fun onSenderChanged(sender: ObservableField<T>) {
            function(sender.get() as T)
        }
    })
}
