/*
 * Lets the user pick one enum constant in a single-choice dialog and writes the confirmed constant
 * into an ObservableField. setItems must run before showDialog. It fixes the item order and builds
 * the matching labels through the translator, and the confirmed index is looked up in that same
 * list.
 */
package app.dialogs

import android.content.Context
import androidx.annotation.StringRes
import androidx.databinding.ObservableField
import app.enums.EnumResourceTranslator

open class EnumChoiceDialog<T : Enum<T>>(
    context: Context,
    dialogTitle: CharSequence,
    private val translator: EnumResourceTranslator<T>,
    private val observableField: ObservableField<T>
) :
    SingleChoiceDialog(context, dialogTitle) {

    private var labels: List<String> = emptyList()
    private var items: List<T> = emptyList()


    constructor(
        context: Context,
        @StringRes titleRes: Int,
        translator: EnumResourceTranslator<T>,
        observableField: ObservableField<T>
    ) :
            this(context, context.getString(titleRes), translator, observableField)


    fun setItems(list: List<T>) {
        items = list
        labels = list.map(translator::translateToString)
    }


    /**
     * The row checked first is the last committed index, which setCurrentItem can preset to a
     * position in the setItems list.
     */
    fun showDialog() {
        choose(labels, object : SingleChoiceListener {
            override fun onItemPicked(position: Int) {
            }

            override fun onConfirm(selectedItem: Int) {
                observableField.set(items[selectedItem])
            }

            override fun onCancel() {
            }
        })
    }
}
