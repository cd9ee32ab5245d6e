/*
 * Edits an EditText's input filters in builder style. The current filters are copied into a list
 * at construction, and the chaining methods change only that list. apply writes the list back as
 * the new filter array; until it is called, the EditText keeps its old filters.
 */
package app.ui.dialog

import android.text.InputFilter
import android.widget.EditText
import de.prirovik.ihb.bankingapp.core.view.FloatingLabelView

open class EditTextFilters(private val editText: EditText) {

    private var filters: MutableList<InputFilter> = editText.filters.toMutableList()

    constructor(floatingLabelView: FloatingLabelView) : this(floatingLabelView.editText!!)

    fun apply() {
        editText.filters = filters.toTypedArray()
    }

    fun filter(filterFunction: (InputFilter?) -> Boolean): EditTextFilters {
        filters = filters.filter(filterFunction).toMutableList()
        return this
    }

    fun addFilter(inputFilter: InputFilter): EditTextFilters {
        filters.add(inputFilter)
        return this
    }

    fun addFilterFirst(inputFilter: InputFilter): EditTextFilters {
        filters.add(0, inputFilter)
        return this
    }
}
