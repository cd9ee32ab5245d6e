/*
 * Builds the ATM search bottom sheet: an address field with autocomplete and a set of filter
 * checkboxes, filled in from the incoming search parameters. The address typed in the field and
 * the address picked from the list are tracked apart, so free text is never mistaken for a chosen
 * suggestion. The search button builds new parameters and passes them to onSearchClicked. It then
 * closes the sheet without calling onClosed, and onClosed runs only when the sheet is dismissed
 * some other way.
 */
@file:JvmName("SearchService")

package app.atm.details

import android.content.Context
import android.view.View
import android.widget.Checkable
import androidx.core.widget.doAfterTextChanged
import app.atm.mapping.AtmSearchParams
import app.binding.AtmSearchSheetBinding
import app.di.FeatureServices
import app.ui.views.applyLightStatusBar
import app.ui.views.visibilityOfFlag
import com.google.android.material.bottomsheet.BottomSheetDialog
import de.prirovik.ihb.bankingapp.core.util.KeyboardUtils
import de.prirovik.ihb.mobile.app.R

fun createSheet(
  context: Context,
  parameter: AtmSearchParams,
  onSearchClicked: (AtmSearchParams) -> Unit,
  onClosed: () -> Unit,
): BottomSheetDialog {
  // Cleared by the search button before dismiss, so the dismiss listener can tell a search apart
  // from a plain close.
  var shouldNotifyClosed = true

  val adapter = AddressAutocompleteAdapter(
    context = context,
    yellowMapAutocompleteService = FeatureServices.instance.geldautomatenSupport()
  )

  val bottomSheet = BottomSheetDialog(context, R.style.BottomSheetDialogTheme)

  val binding = AtmSearchSheetBinding.inflate(bottomSheet.layoutInflater).also {
    bottomSheet.setContentView(it.root)
    bottomSheet.applyLightStatusBar()
  }

  var gewaehlteAdresse = parameter.address

  // This runs before the text listener is attached, so the prefilled text keeps the incoming
  // address selected.
  binding.searchEdit.setText(parameter.address?.name)
  binding.searchEdit.setInstantSuggest(true)
  binding.searchEdit.setAdapter(adapter)
  // Any edit drops the chosen address, because the text may no longer match it.
  binding.searchEdit.doAfterTextChanged { text ->
    gewaehlteAdresse = null
    binding.searchErase.visibility = when (text.isNullOrEmpty()) {
      true -> View.GONE
      false -> View.VISIBLE
    }
  }
  binding.searchEdit.setOnItemClickListener { parent, view, position, id ->
    val searchAddress = adapter.getItem(position)
    // setText fires the text listener, which sets the chosen address to null, so it must be
    // assigned again after that call.
    binding.searchEdit.setText(searchAddress?.name)
    gewaehlteAdresse = searchAddress
    KeyboardUtils.hideKeyboard(binding.searchEdit)
  }
  binding.searchErase.setOnClickListener {
    binding.searchEdit.setText("")
  }

  val initialFilter = parameter.filter.toResult()

  binding.bankCheckbox.isChecked = initialFilter.spardaBank
  binding.cashpoolCheckbox.isChecked = initialFilter.cashpool
  binding.otherCheckbox.isChecked = initialFilter.andere
  binding.cashCheckbox.isChecked = initialFilter.spardaBargeld

  val availableFilter = parameter.filter.toAvailability()

  binding.bankCheckbox.visibility = availableFilter.spardaBank.visibilityOfFlag()
  binding.cashpoolCheckbox.visibility = availableFilter.cashpool.visibilityOfFlag()
  binding.otherCheckbox.visibility = availableFilter.andere.visibilityOfFlag()
  binding.cashCheckbox.visibility = availableFilter.spardaBargeld.visibilityOfFlag()

  // Returns true when at least one normal option (bank, cashpool, other) is checked, and leaves
  // out the cash option.
  val willNothingBeChecked: () -> Boolean = {
    binding.bankCheckbox.isChecked ||
    binding.cashpoolCheckbox.isChecked ||
    binding.otherCheckbox.isChecked
  }

  // With only bank checked, clicking bank turns it off, no normal option is left, and bank is
  // checked again, so the last normal option cannot be cleared.
  val onOptionCheckClicked = { clicked: View ->
    require(clicked is Checkable)
    clicked.isChecked = !clicked.isChecked

    if (clicked.isChecked) {
      // Exklusive Optionen ausschalten
      binding.cashCheckbox.isChecked = false
    } else if (! willNothingBeChecked()) {
      clicked.isChecked = true
    }
  }

  // The cash option excludes the normal ones: checking it clears all three. Unchecking it while no
  // normal option is on turns it back on.
  val onExclusiveOptionCheckClicked = { clicked: View ->
    require(clicked is Checkable)
    clicked.isChecked = !clicked.isChecked

    if (clicked.isChecked) {
      // Normale Optionen ausschalten
      binding.bankCheckbox.isChecked = false
      binding.cashpoolCheckbox.isChecked = false
      binding.otherCheckbox.isChecked = false
    } else if (! willNothingBeChecked()) {
      clicked.isChecked = true
    }
  }

  binding.bankCheckbox.setOnClickListener(onOptionCheckClicked)
  binding.cashpoolCheckbox.setOnClickListener(onOptionCheckClicked)
  binding.otherCheckbox.setOnClickListener(onOptionCheckClicked)
  binding.cashCheckbox.setOnClickListener(onExclusiveOptionCheckClicked)

  binding.searchButton.setOnClickListener {
    shouldNotifyClosed = false

    // With blank text no address is sent; otherwise the chosen suggestion is used, or else the
    // first suggestion shown, or null if there is none.
    val newAddress = if (binding.searchEdit.text.isNotBlank()) {
      gewaehlteAdresse ?: adapter.items.firstOrNull()
    } else {
      null
    }

    val newFilter = parameter.filter.withOptions(
      binding.bankCheckbox.isChecked,
      binding.cashpoolCheckbox.isChecked,
      binding.otherCheckbox.isChecked,
      binding.cashCheckbox.isChecked
    )

    onSearchClicked(
      AtmSearchParams(
        address = newAddress,
        filter = newFilter
      )
    )

    bottomSheet.dismiss()
  }

  bottomSheet.setOnDismissListener {
    if (shouldNotifyClosed) {
      onClosed()
    }
  }

  return bottomSheet
}

fun showSheet(
  context: Context,
  parameter: AtmSearchParams,
  onSearchClicked: (AtmSearchParams) -> Unit,
  onClosed: () -> Unit,
) {
  // Shows the sheet at once; use createSheet directly to get the dialog before it is shown.
  createSheet(context, parameter, onSearchClicked, onClosed).show()
}
