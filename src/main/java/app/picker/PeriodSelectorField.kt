/*
 * Turns a label into a single-choice dialog over the Ausfuehrungsperiode values. A list position
 * equals the enum ordinal. Labels are built once, in declaration order. The field starts at
 * Months1. Confirming a choice re-applies it through setPeriod, which updates the label and
 * notifies the change listener.
 */
package app.picker

import android.content.Context
import android.view.View
import app.confirmation.DetailFormatter
import app.dialogs.SingleChoiceDialog
import de.prirovik.ihb.bankingapp.core.view.FloatingLabelTriggerView
import de.prirovik.ihb.bankingapp.json.Ausfuehrungsperiode

class PeriodSelectorField(context: Context, private val label: FloatingLabelTriggerView) :
        SingleChoiceDialog(context, label.hint) {

    private val periodLabels: List<String>
    private var changeListener: PeriodChangeListener? = null

    fun interface PeriodChangeListener {

        fun onPeriodChanged(ausfuehrungsPeriode: Ausfuehrungsperiode)
    }

    init {
        // Must run before setup(), because setPeriod indexes into periodLabels.
        periodLabels = getPeriodLabels(context)
        setup()
    }

    private fun setup() {
        // No change listener exists yet, so the default period is not reported.
        this.setPeriod(defaultPeriod)
        label.setOnClickListener { onLabelClick(it) }
    }

    fun setPeriod(ausfuehrungsperiode: Ausfuehrungsperiode) {
        // The label is looked up by the committed index, so this relies on periodLabels following
        // the values() order.
        this.commitItem(ausfuehrungsperiode.ordinal)
        this.label.setText(periodLabels[this.getSelectedItem()])
        changeListener?.onPeriodChanged(ausfuehrungsperiode)
    }

    private fun onLabelClick(@Suppress("UNUSED_PARAMETER") view: View) {
        this.showPicker()
    }

    val period: Ausfuehrungsperiode
        get() = Ausfuehrungsperiode.values()[this.getSelectedItem()]

    fun setChangeListener(onChangedListener: PeriodChangeListener?) {
        changeListener = onChangedListener
    }

    fun showPicker() {
        choose(periodLabels, object : SingleChoiceListener {
            override fun onItemPicked(position: Int) {} // ignored

            override fun onConfirm(selectedItem: Int) {
                // Applies the period at the dialog's selected item; the listener fires even when
                // the choice is unchanged.
                setPeriod(period)
            }

            override fun onCancel() {} // ignored
        })
    }

    companion object {
        private val defaultPeriod = Ausfuehrungsperiode.Months1

        @JvmStatic
        fun getPeriodLabels(context: Context): List<String> {
            val list = mutableListOf<String>()

            for (ausfuehrungsPeriode in Ausfuehrungsperiode.values()) {
                val labelResId = DetailFormatter.periodStringRes(ausfuehrungsPeriode)
                val string = context.getString(labelResId)
                list += string
            }

            return list
        }
    }
}
