/*
 * Shows the transaction search form for one account and opens the result screen with the built
 * filter. The fragment owns one SearchModel and a TransactionFilterBuilder created with it at
 * construction, so the period and date listeners exist before any view does. initPresenters links
 * each view to a model field, onFirstStart sets the dates from the incoming navigation, and the
 * button builds the filter and starts the result navigation with the account from that navigation.
 */
package app.transactionsearch

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import androidx.databinding.ObservableField
import app.amount.PlainAmountInput
import app.binding.TransactionSearchBinding
import app.binding2.ToggleGroupBinding
import app.date.CalendarDate
import app.presenters.BindingBase
import app.ui.binding.FloatingLabelEditTextPresenter
import app.ui.binding.TextViewPresenter
import de.prirovik.ihb.bankingapp.core.databinding.fragment.BindingFragment
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.util.DeviceUtils
import de.prirovik.ihb.bankingapp.feature.umsatz.suche.WelredexNavigation
import de.prirovik.ihb.bankingapp.feature.umsatz.suchergebnis.UmsatzsuchErgebnisNavigation
import de.prirovik.ihb.bankingapp.json.Buchungsart
import de.prirovik.ihb.mobile.app.R
import dialog.DatePickerController

class WelredexFragment : BindingFragment() {
    /**
     * Each callback added here connects one view to one model field; the two date rows share
     * DisplayBinding, and the radio groups map enum values to button positions.
     */
    override fun initPresenters() {
        this.addFragmentCallback(FloatingLabelEditTextPresenter(
                this.binding.searchTermLayout, model.searchTerm))

        this.addFragmentCallback(DisplayBinding(requireContext(), this.binding.zeitraumVon, this.model.periodStart))
        this.addFragmentCallback(DisplayBinding(requireContext(), this.binding.zeitraumBis, this.model.periodEnd))

        this.addFragmentCallback(PeriodRadioBinding(this.binding.zeitraumGroup, this.model.periodSelection))

        this.addFragmentCallback(PlainAmountInput(this.binding.betragVon,
                this.model.amountFrom))
        this.addFragmentCallback(PlainAmountInput(this.binding.betragBis,
                this.model.amountTo))

        this.addFragmentCallback(BookingTypeRadioBinding(
                this.binding.buchungsartGroup, this.model.bookingType))
    }

    private lateinit var navigation: WelredexNavigation

    private val model = SearchModel()
    private val presenter: TransactionFilterBuilder

    private lateinit var binding: TransactionSearchBinding

    init {
        // Building the presenter here registers its listeners on the model fields for the life of
        // the fragment.
        this.presenter = TransactionFilterBuilder(model)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        navigation = Navigator
                .retrieveNavigation(this, WelredexNavigation::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        DeviceUtils.setAdjustResize(requireActivity())

        binding = TransactionSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onFirstStart() {
        super.onFirstStart()

        // Each set fires the date listener, which clears the period preset; buildFilter later
        // swaps the two dates if the start is after the end.
        model.periodStart.set(navigation.endDate)
        model.periodEnd.set(navigation.startDate)

    }

    override fun initViews() {
    }

    override fun getDisplayTitle(): String {
        return getString(R.string.welredex_title)
    }

    override fun initActions() {
        binding.button.setOnClickListener {
            DeviceUtils.clearFocus2(requireActivity())
            // buildFilter throws if either date or the booking type is unset; the first-start
            // dates and the booking type default guard against that.
            val filter = presenter.buildFilter()


            val nav = UmsatzsuchErgebnisNavigation(
                    navigation.konto, filter)

            Navigator.startNavigation(context, nav)
        }
    }

    private class DateTextBinding(textView: TextView, observableField: ObservableField<CalendarDate>) : TextViewPresenter<CalendarDate>(textView, observableField) {
        /**
         * A null date shows as an empty string; otherwise the text comes from formatGerman.
         */
        override fun toDisplayText(value: CalendarDate?): String {
            var formatted: String? = ""
            if (value != null) {
                formatted = value.formatGerman()
            }
            return formatted ?: ""
        }
    }

    private class DisplayBinding(context: Context, textView: TextView, observableField: ObservableField<CalendarDate>) : BindingBase() {
        private val dateTextBinding = DateTextBinding(textView, observableField)
        private val fieldBinding: DatePickerController

        init {
            this.fieldBinding = DatePickerController(context, textView, observableField)
            // The maximum is today's date at the time the binding is built, not at the time the
            // picker opens.
            this.fieldBinding.setMaxDate(CalendarDate.today())
        }

        /**
         * Start and stop pass on to both inner bindings, connecting the text and the picker in
         * onStart and disconnecting them in onStop.
         */
        override fun onStart() {
            this.dateTextBinding.connect()
            this.fieldBinding.onStart()
        }

        override fun onStop() {
            this.dateTextBinding.disconnect()
            this.fieldBinding.onStop()
        }
    }

    private class PeriodRadioBinding(group: RadioGroup, period: ObservableField<SearchModel.Period>) : ToggleGroupBinding<SearchModel.Period>(group, period) {
        /**
         * Radio positions are the enum ordinals, so the buttons in the group must follow the
         * Period declaration order; moving a constant changes which preset a button selects.
         */
        override fun indexOf(value: SearchModel.Period): Int {
            return value.ordinal
        }

        override fun valueAt(index: Int): SearchModel.Period {
            // An index at or beyond the number of Period constants throws from the array access.
            return SearchModel.Period.values()[index]
        }
    }

    private class BookingTypeRadioBinding(group: RadioGroup, type: ObservableField<Buchungsart>) : ToggleGroupBinding<Buchungsart>(group, type) {
        /**
         * Uses the same ordinal mapping as the periods, so the buttons must follow the Buchungsart
         * constant order.
         */
        override fun indexOf(value: Buchungsart): Int {
            return value.ordinal
        }

        override fun valueAt(index: Int): Buchungsart {
            return Buchungsart.values()[index]
        }
    }
}
