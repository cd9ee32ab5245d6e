/*
 * Binds a group of checkable child views to an enum ObservableField in both directions.
 * Construction collects the Checkable direct children in layout order and checks the one that
 * matches the field's current value. Subclasses map enum values to positions in that list through
 * indexOf and valueAt. After bind, a click sets the field to the value at the clicked view's
 * position, and each field change rechecks so that only the matching view, if any, stays checked.
 * unbind removes the click listeners and the callback.
 */
package app.binding2

import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import app.presenters.BindingBase

abstract class ToggleGroupBinding<T : Enum<T>>(
    groupLayout: ViewGroup,
    val observableField: ObservableField<T>
) : BindingBase() {
    /**
     * Positions count only Checkable direct children, not raw child indexes. For children
     * [TextView, RadioButton, RadioButton], index 0 is the first RadioButton and index 1 the
     * second.
     */
    private val checkableViews: MutableList<View>
    private val groupLayout: ViewGroup
    private lateinit var clickListener: View.OnClickListener
    private lateinit var changedCallback: Observable.OnPropertyChangedCallback

    init {
        checkableViews = ArrayList<View>()
        this.groupLayout = groupLayout
        collectCheckableViews()
        bindClickListeners()
        // indexOf is already called here, during superclass construction, so subclass
        // implementations must not rely on the subclass's own properties.
        refreshSelection()
    }

    protected abstract fun indexOf(value: T): Int

    protected abstract fun valueAt(index: Int): T

    private fun bindClickListeners() {
        clickListener = object : View.OnClickListener {
            override fun onClick(v: View) = indexOfView(v).let { index ->
                if (index != -1) {
                    // null is set only when the clicked view is not one of the collected views.
                    observableField.set(valueAt(index))
                } else {
                    observableField.set(null)
                }
            }

            private fun indexOfView(view: View): Int {
                val count = checkableViews.size
                for (i in 0..< count) {
                    // Identity comparison, so the exact view instance is matched rather than an
                    // equal one.
                    if (checkableViews.get(i) === view) {
                        return i
                    }
                }
                return -1
            }
        }
        // The sender is ignored; the field is re-read, which keeps the checked view in step with
        // its current value.
        changedCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) =
                refreshSelection()
        }
    }

    private fun collectCheckableViews() {
        val count = groupLayout.getChildCount()
        for (i in 0..< count) {
            groupLayout.getChildAt(i).let {
                if (it is Checkable) {
                    checkableViews.add(it)
                }
            }
        }
    }

    /**
     * Index -1, or any index at or above the list size, unchecks every view. Index 1 of three
     * views checks only the second. The cast holds because only Checkable children were collected.
     */
    private fun updateCheckedState(index: Int) {
        val count = checkableViews.size
        for (i in 0..< count) {
            (checkableViews.get(i) as Checkable)
                .setChecked(index == i)
        }
    }

    private fun updateChecked(value: T?) {
        val index: Int =
            if (value == null) {
                -1
            } else {
                indexOf(value)
            }
        updateCheckedState(index)
    }

    private fun refreshSelection() = updateChecked(observableField.get())

    override fun bind() {
        for (view in checkableViews) {
            view.setOnClickListener(clickListener)
        }
        observableField.addOnPropertyChangedCallback(changedCallback)
    }

    override fun unbind() {
        for (view in checkableViews) {
            view.setOnClickListener(null)
        }
        observableField.removeOnPropertyChangedCallback(changedCallback)
    }

    companion object
}
