/*
 * Keeps a seek bar's progress and an enum held in an ObservableField in step both ways,
 * translating through EnumOrderMap order ids. The constructor builds both listeners and sets the
 * progress from the field's current value; bind attaches them and unbind removes them.
 */
package app.binding3

import android.widget.SeekBar
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import app.enums.EnumOrderMap
import app.presenters.BindingBase

/**
 * A binding between the progress of a [SeekBar] and an enum value held in an [ObservableField].
 *
 */
class SeekBarEnumBinding<T : Enum<T>>(
    private val seekBar: SeekBar,
    val observableField: ObservableField<T>,
    private val enumOrderMapTranslator: EnumOrderMap<T>
) : BindingBase() {

    private lateinit var changeListener: SeekBar.OnSeekBarChangeListener
    private lateinit var changedCallback: Observable.OnPropertyChangedCallback

    init {
        initListeners()
        syncProgress()
    }

    override fun bind() {
        seekBar.setOnSeekBarChangeListener(changeListener)
        observableField.addOnPropertyChangedCallback(changedCallback)
    }

    override fun unbind() {
        observableField.removeOnPropertyChangedCallback(changedCallback)
        seekBar.setOnSeekBarChangeListener(null)
    }


    private fun initListeners() {
        changeListener = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar2: SeekBar, progress: Int, fromUser: Boolean) {
                // Runs on every progress change, whether from the user or from code;
                // ObservableField.set notifies only when the value differs, so writing back a
                // matching value does not echo.
                observableField.set(fromProgress(progress))
            }

            override fun onStartTrackingTouch(seekBar2: SeekBar) {}
            override fun onStopTrackingTouch(seekBar2: SeekBar) {}
        }
        changedCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                syncProgress()
            }
        }
    }


    protected fun toProgress(t: T): Int {
        return enumOrderMapTranslator.getOrderIdOf(t)
    }

    protected fun fromProgress(index: Int): T {
        // Throws NullPointerException when no enum has this order id, so every reachable progress
        // value must map to an entry.
        return enumOrderMapTranslator.getEnumByOrderId(index)!!
    }

    private fun syncProgress() {
        val t: T? = observableField.get()
        applyValue(t)
    }

    private fun applyValue(t: T?) {
        // A null field resets the bar to 0; otherwise the enum's order id becomes the progress.
        seekBar.progress = if (t == null) 0 else toProgress(t)
    }

}
