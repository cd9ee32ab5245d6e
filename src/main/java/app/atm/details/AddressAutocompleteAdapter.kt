/*
 * Shows address suggestions for a search field and fetches them from the autocomplete service as
 * the user types. Filtering does no work in the background: publishResults records the latest
 * query and schedules a request on the main thread 300 ms later, cancelling any request still
 * waiting. Each request carries its own query, and the callback uses currentQuery to drop answers
 * that arrive after the text has changed.
 */
package app.atm.details

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import app.atm.mapping.AtmSearchAddress
import app.binding.TextOnlyBinding
import app.callbacks.ResultCallback2
import app.errors2.AppError
import app.ui.adapter.SortableListAdapter
import de.prirovik.ihb.bankingapp.feature.geldautomaten.AutocompleteService
import de.prirovik.ihb.bankingapp.json.yellowmap.AutocompleteResult
import de.prirovik.ihb.mobile.app.R

internal class AddressAutocompleteAdapter(
  context: Context,
  private val yellowMapAutocompleteService: AutocompleteService,
) : SortableListAdapter<AtmSearchAddress>(context), Filterable {

  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
    val binding = TextOnlyBinding.bind(inflateCached(convertView, R.layout.item_geldautomaten_adresse, parent))

    // The adapter only holds items that setItems placed there, so a valid position always has an
    // item.
    val address = getItem(position)!!

    binding.text.text = address.name

    return binding.root
  }

  private val mainHandler = Handler(Looper.getMainLooper())
  /**
   * Written only by publishResults and read by AddressCallback to tell whether a response is
   * stale.
   */
  private var currentQuery = ""

  override fun getFilter(): Filter {
    return object : Filter() {
      override fun performFiltering(constraint: CharSequence?): FilterResults {
        // The empty result only leads the framework on to publishResults, where the real work is
        // done.
        return FilterResults()
      }

      override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        val newQuery = constraint?.toString().orEmpty()
        currentQuery = newQuery

        if (newQuery.isBlank()) {
          setItems(mutableListOf())
          // A blank query clears the list and cancels any pending request, so an earlier delayed
          // lookup cannot refill it.
          mainHandler.removeCallbacksAndMessages(null)
        } else {
          mainHandler.removeCallbacksAndMessages(null)
          // Typing "Ber", "Berl", "Berli" within 300 ms sends only "Berli", because each new query
          // removes the previous posted runnable.
          mainHandler.postDelayed({
                                    requestSuggestions(newQuery)
                                  }, 300)
        }
      }
    }
  }

  private fun requestSuggestions(newQuery: String) {
    yellowMapAutocompleteService.autocomplete(
      search = newQuery,
      count = 5,
      callback = AddressCallback(newQuery, this)
    )
  }

  private class AddressCallback(
    private val query: String,
    private val adapter: AddressAutocompleteAdapter,
  ) : ResultCallback2<AutocompleteResult> {

    override fun onSuccess(result: AutocompleteResult) {
      // Only apply results that still belong to the latest query
      if (query == adapter.currentQuery) {
        // Suggestions without a display value, or with a blank one, are dropped, and missing zip,
        // city or street become empty strings.
        adapter.setItems(
          result.addresses
          .mapNotNull { suggestion ->
            suggestion.displayValue?.takeIf { it.isNotBlank() }?.let { displayValue ->
              AtmSearchAddress(
                displayValue,
                suggestion.zip.orEmpty(),
                suggestion.city.orEmpty(),
                suggestion.street.orEmpty())
            }
          }.toMutableList()
        )
      }
    }

    /**
     * On error or cancellation the current suggestions stay as they are.
     */
    override fun onError(appError: AppError) {}

    override fun onCancelled() {}
  }

  companion object
}
