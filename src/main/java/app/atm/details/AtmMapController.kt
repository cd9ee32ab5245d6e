/*
 * Drives the ATM map screen as a chain of callbacks. The caller injects every UI, permission,
 * location and search step as a function, and each outcome passed back picks the next step.
 * startPermissionCheck leads from permission status to GPS status, then to a last known or freshly
 * requested position, and finally to the map. It falls back to the search form whenever one of
 * these steps fails. Once the map shows a location, each reported visible rectangle is searched
 * for ATMs and the results become markers, while State keeps what later callbacks need.
 */
package app.atm.details

import app.atm.map.AddressSearchState
import app.atm.map.AreaAvailability
import app.atm.map.DialogChoice
import app.atm.map.HuaweiSearchOutcome
import app.atm.map.LocationUpdate
import app.atm.map.MapRect
import app.atm.map.PermissionState
import app.atm.map.SearchAction
import app.atm.map.SearchMode
import app.atm.map.SearchOutcome
import app.atm.mapping.AtmSearchAddress
import app.atm.mapping.AtmSearchParams
import app.atm.mapping.bankTypes
import app.atm.mapping.toGeoPoint
import de.prirovik.ihb.bankingapp.core.util.GeoLocation
import de.prirovik.ihb.bankingapp.feature.geldautomaten.BranchSearchService.BranchCode
import de.prirovik.ihb.bankingapp.json.yellowmap.AddressSearchResult
import java.time.Duration

class AtmMapController(
    suchparameter: AtmSearchParams,
    private val getPermissionStatus: (((PermissionState) -> Unit)) -> Unit,
    private val requestPermission: (((PermissionState) -> Unit)) -> Unit,
    private val showPermissionExplanationDialog: (((DialogChoice) -> Unit)) -> Unit,
    private val showAppSettings: (() -> Unit),
    private val getGpsProviderStatus: (((SearchMode) -> Unit)) -> Unit,
    private val getLastKnownLocation: (((LocationUpdate) -> Unit)) -> Unit,
    private val requestCurrentLocation: ((timeout: Duration, ((AreaAvailability) -> Unit)) -> Unit),
    private val showSearchForm: ((AtmSearchParams, ((SearchAction) -> Unit)) -> Unit),
    private val showSearchError: (((SearchOutcome) -> Unit)) -> Unit,
    private val showMapLocation: (GeoLocation, ((MapRect) -> Unit)) -> Unit,
    private val showMapItems: ((List<HuaweiSearchOutcome>) -> Unit),
    private val requestYellowMapAddressSearch: (zip: String, city: String, street: String, bankTypes: Set<BranchCode>, onResult: (AddressSearchState) -> Unit) -> Unit,
    private val requestYellowMapRectSearch: (northwest: GeoLocation, southeast: GeoLocation, bankTypes: Set<BranchCode>, onResult: (AddressSearchState) -> Unit) -> Unit,
    private val mapAddressSearchToMapItem: ((AddressSearchResult) -> List<HuaweiSearchOutcome>)
) {
    /**
     * Mutable and public, shared by all flows. Callbacks read it when they fire, so later form
     * changes apply to map updates that arrive afterwards.
     */
    data class State(
        var lastSuchparameter: AtmSearchParams,
        var lastSearchedLocation: GeoLocation?,
        var lastMapRectChange: MapRect?,
        var userLeavedForSystemSettings: Boolean
    )

    val state = State(suchparameter, null, null, false)

    /**
     * Used only for the fresh-location request, which is tried after no last known location is
     * available.
     */
    private val locationTimeout = Duration.ofSeconds(10)

    /**
     * Geocodes the form address and centres the map on the first geo item. A success without
     * usable coordinates is handled like Empty, and any other state is ignored, leaving the map
     * unchanged.
     */
    private fun searchByAddress(address: AtmSearchAddress, bankTypes: Set<BranchCode>) {
        requestYellowMapAddressSearch(
            address.zip, address.city, address.street, bankTypes,
        ) { searchState ->
            when (searchState) {
                is AddressSearchState.Success -> {
                    val addressCoord = searchState.result.geoItems
                        ?.firstOrNull()
                        ?.toGeoPoint()

                    if (addressCoord != null) {
                        state.lastSearchedLocation = addressCoord
                        showMapAt(addressCoord)
                    } else {
                        clearLastLocation()
                        showSearchError()
                    }
                }

                AddressSearchState.Empty -> {
                    clearLastLocation()
                    showSearchError()
                }

                else -> {}
            }
        }
    }

    private fun openAppSettings() {
        // Set before leaving, so that checkPermissionAfterSettings, called on return, rechecks the
        // permission once.
        state.userLeavedForSystemSettings = true
        showAppSettings()
    }

    private fun clearLastLocation() {
        state.lastSearchedLocation = null
        // Only the address is dropped. The filter and its bank types stay, so the next form keeps
        // the same filter with no address.
        state.lastSuchparameter = state.lastSuchparameter.copy(address = null)
    }

    private fun showAddressResults(result: AddressSearchResult) {
        // The searched point, if any, comes first. For example, a stored location plus three
        // results gives four markers, and no stored location gives three.
        val markers = listOfNotNull(state.lastSearchedLocation?.let {
            HuaweiSearchOutcome.LocationFound(it)
        }) + mapAddressSearchToMapItem(result)
        showMapItems(markers)
    }

    fun checkPermissionAfterSettings() {
        if (state.userLeavedForSystemSettings) {
            // Cleared before the status request, so a repeated call does nothing.
            state.userLeavedForSystemSettings = false
            // Unlike startPermissionCheck, Denied goes straight to the form instead of asking
            // again, so the user is not sent back into the settings loop.
            getPermissionStatus { permState ->
                when (permState) {
                    PermissionState.Granted -> checkGpsEnabled()
                    PermissionState.Denied -> showSearchForm()
                    PermissionState.Unknown -> showSearchForm()
                }
            }
        }
    }

    private fun checkGpsEnabled() {
        // Nearby continues with the device position; Manual lets the user enter an address
        // instead.
        getGpsProviderStatus { result ->
            when (result) {
                SearchMode.Nearby -> requestLastKnownLocation()
                SearchMode.Manual -> showSearchForm()
            }
        }
    }

    private fun showMapAt(location: GeoLocation) {
        // Runs for each reported rectangle. Bank types are read from the state at that moment, and
        // the rectangle is kept so a later form submit without a new address can search it again.
        showMapLocation(location) { change ->
            state.lastMapRectChange = change
            val bankTypes = state.lastSuchparameter.filter.bankTypes
            searchInRect(change.northwest, change.southeast, bankTypes)
        }
    }

    private fun showSearchError() {
        // Completed reopens the form with the last parameters; Cancelled ends the flow here.
        showSearchError { errorState ->
            when (errorState) {
                SearchOutcome.Completed -> observeSearchForm()
                SearchOutcome.Cancelled -> {}
            }
        }
    }

    private fun observeSearchForm() {
        showSearchForm(state.lastSuchparameter) { action ->
            when (action) {
                is SearchAction.Query2 -> {
                    // Read before the state is overwritten; otherwise the comparison below would
                    // always see the new address.
                    val oldAddress = state.lastSuchparameter.address
                    val newAddress = action.searchParameter.address
                    val bankTypes = action.searchParameter.filter.bankTypes
                    state.lastSuchparameter = action.searchParameter

                    // a new address instance triggers an address search, otherwise the last map area is searched again
                    val addressChanged = newAddress != null && newAddress !== oldAddress
                    if (addressChanged) {
                        searchByAddress(requireNotNull(newAddress), bankTypes)
                    } else {
                        // If the map has never reported a rectangle, nothing is searched.
                        state.lastMapRectChange?.let { searchInRect(it.northwest, it.southeast, bankTypes) }
                    }
                }

                SearchAction.ClearSearch -> {}
            }
        }
    }

    private fun searchInRect(
        northwest: GeoLocation, southeast: GeoLocation,
        bankTypes: Set<BranchCode>
    ) {
        // Only a success updates the markers. Empty and other results leave the markers currently
        // shown untouched.
        requestYellowMapRectSearch(
            northwest, southeast, bankTypes
        ) { result ->
            when (result) {
                is AddressSearchState.Success -> {
                    showAddressResults(result.result)
                }

                AddressSearchState.Empty -> {}

                else -> {}
            }
        }
    }

    private fun requestLastKnownLocation() {
        // A cached position is tried first. A fresh fix, bounded by locationTimeout, is requested
        // only when none is available.
        getLastKnownLocation { lastOrNull ->
            when (lastOrNull) {
                is LocationUpdate.Available -> showLocation(lastOrNull.location)
                LocationUpdate.Unavailable -> requestCurrentLocation()
            }
        }
    }

    private fun requestCurrentLocation() {
        requestCurrentLocation(locationTimeout) { locationState ->
            when (locationState) {
                is AreaAvailability.Available -> showLocation(locationState.location)
                AreaAvailability.Unavailable -> showSearchForm()
            }
        }
    }

    private fun showLocation(location: GeoLocation) {
        showMapAt(location)
    }

    private fun showSearchForm() {
        observeSearchForm()
    }

    private fun requestLocationPermission() {
        // A denial after an explicit request leads to the explanation dialog, whose confirm button
        // opens the app settings.
        requestPermission { state ->
            when (state) {
                PermissionState.Granted -> checkGpsEnabled()
                PermissionState.Denied -> showLocationExplanation()
                PermissionState.Unknown -> showSearchForm()
            }
        }
    }

    private fun showLocationExplanation() {
        showPermissionExplanationDialog { choice ->
            when (choice) {
                DialogChoice.Confirmed -> openAppSettings()
                DialogChoice.Cancelled -> showSearchForm()
            }
        }
    }

    /**
     * Reopens the form with the stored parameters, without going through the permission and
     * location checks.
     */
    fun observeSearchFormAgain() {
        observeSearchForm()
    }

    fun startPermissionCheck() {
        // Entry point of the location flow. Granted checks GPS, Denied asks for the permission,
        // and Unknown goes straight to the search form.
        getPermissionStatus { status ->
            when (status) {
                PermissionState.Granted -> checkGpsEnabled()
                PermissionState.Denied -> requestLocationPermission()
                PermissionState.Unknown -> showSearchForm()
            }
        }
    }

    /**
     * Forgets the searched point and the address but keeps the map rectangle and the filter. A
     * later submit without an address therefore searches the last area again.
     */
    fun resetSearch() {
        clearLastLocation()
    }
}
