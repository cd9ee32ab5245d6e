package app.atm.details

import app.atm.map.AddressSearchState
import app.atm.map.DialogChoice
import app.atm.map.HuaweiMapRect
import app.atm.map.LastLocation
import app.atm.map.LocationAvailability
import app.atm.map.PermissionState
import app.atm.map.ScreenState
import app.atm.map.SearchCommand
import app.atm.map.SearchOutcome2
import app.atm.map.SearchStatus
import app.atm.mapping.AtmSearchAddress
import app.atm.mapping.AtmSearchParams
import app.atm.mapping.toAtmOperators
import app.atm.mapping.toHmsGeoPoint
import de.prirovik.ihb.bankingapp.core.util.HmsLocation
import de.prirovik.ihb.bankingapp.feature.geldautomaten.BranchSearchService
import de.prirovik.ihb.bankingapp.json.yellowmap.AddressSearchResult
import java.time.Duration

/**
 * Diese Klasse verwaltet den Zustand der Suche nach ATM-Standorten auf der Karte.
 * Sie steuert sowohl die Suche nach einer bestimmten Adresse als auch die Suche anhand
 * des aktuell sichtbaren Kartenausschnitts.
 *
 * Zusätzlich behandelt sie Standortberechtigungen, GPS-Status und den Wechsel in die
 * Systemeinstellungen.
 *
 */
class AtmMapController2(
        suchparameter: AtmSearchParams,
        private val getPermissionStatus: ((PermissionState) -> Unit) -> Unit,
        private val requestPermission: ((PermissionState) -> Unit) -> Unit,
        /**
         * Zeigt einen Erklärdialog an, der den Nutzer über die Notwendigkeit der
         * Standortfreigabe informiert.
         *
         */
        private val showPermissionExplanationDialog: ((DialogChoice) -> Unit) -> Unit,
        /**
         * Öffnet die Systemeinstellungen der App.
         * Wird verwendet, wenn der Nutzer die Berechtigung explizit erteilen soll.
         *
         */
        private val showAppSettings: () -> Unit,
        private val getGpsProviderStatus: ((ScreenState) -> Unit) -> Unit,
        private val getLastKnownLocation: ((LastLocation) -> Unit) -> Unit,
        private val requestCurrentLocation: (Duration, (LocationAvailability) -> Unit) -> Unit,
        private val showSearchForm: (
                AtmSearchParams, (SearchCommand) -> Unit) -> Unit,
        private val showSearchError: ((SearchStatus) -> Unit) -> Unit,
        private val showMapLocation: (HmsLocation, (HuaweiMapRect) -> Unit) -> Unit,
        private val showMapItems: (List<SearchOutcome2>) -> Unit,
        private val requestYellowMapAddressSearch:
            (String, String, String, Set<BranchSearchService.BranchCode>,
                    callback: (AddressSearchState) -> Unit) -> Unit,
        private val requestYellowMapRectSearch:
            (HmsLocation, HmsLocation, Set<BranchSearchService.BranchCode>,
                    (AddressSearchState) -> Unit) -> Unit,
        private val mapAddressSearchToMapItem: (AddressSearchResult) -> List<SearchOutcome2>,
) {

    /**
     * Enthält die letzten bekannten Zustände der Suche.
     * Wird verwendet um:
     * - Mehrfache Suchanfragen am selben Ort zu vermeiden
     * - Rückkehr aus Systemeinstellungen korrekt zu behandeln
     *
     * @property userLeftForSystemSettings gibt an ob der Nutzer die App verlassen hat,
     *   um die Systemeinstellungen zu öffnen.
     */
    data class State(
            var lastSuchparameter: AtmSearchParams,
            var lastSearchedLocation: HmsLocation?,
            var lastMapRectChange: HuaweiMapRect?,
            var userLeftForSystemSettings: Boolean
    )

    /*aktueller Zustand der Suche*/
    val state = State(
            lastSuchparameter = suchparameter,
            lastSearchedLocation = null,
            lastMapRectChange = null,
            userLeftForSystemSettings = false,
    )

    /**
     * Timeout für die Anfrage des aktuellen GPS-Standorts.
     *
     *    Default 10 Sekunden
     */
    private val searchCurrentLocationForDuration = Duration.ofSeconds(10L)

    /**
     * Startet die Suche nach einer bestimmten Zieladresse.
     *
     * Nach erfolgreicher Suche wird der Ergebnisbereich (yellow map rect)
     * beobachtet um anschließend passende ATMs auf der Karte anzuzeigen.
     *
     *  Wird die Zieladresse nicht gefunden, wird der Suchstatus zurückgesetzt und ein Fehler angezeigt.*/
    private fun searchBranchAddress(
            address: AtmSearchAddress,
            atmOperators: Set<BranchSearchService.BranchCode>,
    ) {
        requestYellowMapAddressSearch(
                address.zip,
                address.city,
                address.street,
                atmOperators
        ) { result ->
            when (result) {
                AddressSearchState.Empty -> {
                    // Dropping the address keeps the failed address from being offered or compared
                    // again when the search form reopens.
                    clearSearchState()
                    // The error view leads back to the search form once it reports Idle.
                    observeSearchError()
                }

                is AddressSearchState.Success -> {
                    // Only the first geo item is used; a missing list, an empty list or a
                    // non-convertible item is handled like an empty result.
                    val searchLocation = result.result.geoItems?.firstOrNull()?.toHmsGeoPoint()
                    if (searchLocation != null) {
                        // Stored so publishAddressResults can put the searched point in front of
                        // the ATM results.
                        state.lastSearchedLocation = searchLocation
                        observeMapRectChange(searchLocation)
                    } else {
                        clearSearchState()
                        observeSearchError()
                    }
                }
            }
        }
    }

    /**
     * Öffnet die Systemeinstellungen der App.
     * Falls der Nutzer zurückkehrt wird der Standortzugriff erneut geprüft.
     */
    private fun openAppSettings() {
        // Set before leaving the app so checkPermissionAfterSettings can tell a return from
        // settings apart from any other resume.
        state.userLeftForSystemSettings = true
        showAppSettings.invoke()
    }

    /**
     * Setzt den gespeicherten Suchstatus zurück.
     *
     * Entfernt: lastSearchedLocation
     *          aktuelle Adresse
     *
     */
    private fun clearSearchState() {
        state.lastSearchedLocation = null
        // Only the address is removed; the operator filter in lastSuchparameter is kept.
        state.lastSuchparameter = state.lastSuchparameter.copy(address = null)
    }

    /**
     * Übermittelt das Ergebnis einer Adress-Suche an die Karte.
     * Es fügt die letzte Such-Koordinate (wenn vorhanden) und alle gefundenen
     * Geräte zuammen und schickt sie an [showMapItems].
     */
    private fun publishAddressResults(result: AddressSearchResult) {
        val searchLocation = state.lastSearchedLocation?.let {
            SearchOutcome2.LocationFound(it)
        }
        val addMapLocation = mapAddressSearchToMapItem(result)
        // The searched location, when set, always comes first, followed by the mapped results;
        // with no searched location the list holds only the results, and may be empty.
        val mapItems = listOfNotNull(searchLocation) + addMapLocation
        showMapItems(mapItems)
    }

    /*Erneute Berechtigungsprüfung nach Rückkehr aus den Systemeinstellungen*/
    fun checkPermissionAfterSettings() {
        if (state.userLeftForSystemSettings) {
            // Reset before the async status query so a second resume while the callback is pending
            // does not run the check twice.
            state.userLeftForSystemSettings = false

            getPermissionStatus { next ->
                when (next) {
                    PermissionState.Granted -> observeGpsStatus()
                    // After returning from settings a denial is not asked again; the search form
                    // is shown instead, so the user is never looped back into the dialog.
                    PermissionState.Denied -> onGpsEnabled()
                    PermissionState.Unknown -> onGpsEnabled()
                }
            }
        }
    }

    /**
     * Beobachtet den GPS-Status des Geräts.
     *
     * - Wenn GPS aktiv ist, wird der letzte bekannte Standort geladen.
     * - Wenn GPS deaktiviert ist, wird direkt zur Suchmaske gewechselt.
     */
    private fun observeGpsStatus() {
        // Inactive GPS skips location lookup entirely and goes straight to the search form.
        getGpsProviderStatus { next ->
            when (next) {
                ScreenState.Active -> observeLastKnownLocation()
                ScreenState.Inactive -> onGpsEnabled()
            }
        }
    }

    /**
     * Beobachtet Änderungen des sichtbaren Kartenbereichs auf der Map.
     * Die neue Bounding Box wird in [State.lastMapRectChange] gespeichert und triggert
     * unmittelbar eine Yellow-Map Suche für diesen Kartenausschnitt.
     */
    private fun observeMapRectChange(searchLocation: HmsLocation) {
        // The callback may fire for every later rect change, each one starting a new rect search
        // and overwriting lastMapRectChange.
        showMapLocation(searchLocation) { next ->
            state.lastMapRectChange = next

            // Operators are read from the stored parameters each time the rect changes, so a later
            // filter change from the search form applies to every following map movement.
            val operators = state.lastSuchparameter.filter.toAtmOperators()

            searchYellowMapRect(
                    next.northwest,
                    next.southeast,
                    operators
            )
        }
    }

    /**
     * Reagiert auf Fehler während der Suche.
     *
     * - Bei [SearchStatus.Idle] wird erneut die Suchmaske angezeigt.
     * - Bei [SearchStatus.Busy] passiert nichts.
     */
    private fun observeSearchError() {
        showSearchError { next ->
            when (next) {
                SearchStatus.Idle -> observeSearchForm()
                SearchStatus.Busy -> Unit
            }
        }
    }

    /**
     * Beobachtet Änderungen an der Suchmaske.
     *
     * Mögliche Aktionen:
     * - Neue Adresse wurde eingegeben → neue Adress-Suche
     */
    private fun observeSearchForm() {
        showSearchForm(state.lastSuchparameter) { next ->
            when (next) {
                is SearchCommand.Query2 -> {
                    val currentAddress = state.lastSuchparameter.address
                    val nextAddress = next.searchParameter.address
                    val nextOperators = next.searchParameter.filter.toAtmOperators()
                    // Stored before branching so that searchBranchAddress and later rect changes
                    // both see the new filter; currentAddress must be read before this line or the
                    // comparison would always see the new value.
                    state.lastSuchparameter = next.searchParameter

                    // Identity check (!==), not equality: a new address object with equal fields
                    // still triggers a fresh address search, while the very same instance falls
                    // through to a rect search.
                    if ((nextAddress != null) && (nextAddress !== currentAddress)) {
                        searchBranchAddress(nextAddress, nextOperators)
                    } else {
                        // Without an address and before the map ever reported a rect, nothing is
                        // searched.
                        state.lastMapRectChange?.let {
                            searchYellowMapRect(it.northwest, it.southeast, nextOperators)
                        }
                    }
                }

                SearchCommand.Reset -> Unit
            }
        }
    }

    /**
     * Führt eine Yellow-Map Suche für einen bestimmten Kartenausschnitt aus.
     *
     * Verwendet wird eine Bounding Box anhand von Nordwest-Ecke und Südost-Ecke.
     */
    private fun searchYellowMapRect(
            northwest: HmsLocation,
            southeast: HmsLocation,
            atmOperators: Set<BranchSearchService.BranchCode>,
    ) {
        requestYellowMapRectSearch(
                northwest,
                southeast,
                atmOperators
        ) {
            when (it) {
                // An empty rect result leaves the currently shown map items unchanged.
                AddressSearchState.Empty -> Unit
                is AddressSearchState.Success -> publishAddressResults(it.result)
            }
        }
    }

    /**
     * Ermittelt den zuletzt bekannten Standort des Geräts.
     * Wenn kein Standort vorhanden ist, wird ein aktueller Standort angefordert.
     */
    private fun observeLastKnownLocation() {
        getLastKnownLocation { next ->
            when (next) {
                is LastLocation.Available -> onLocationSelected(next.location)
                LastLocation.Unavailable -> requestCurrentLocation()
            }
        }
    }

    /**
     * Fordert aktuelle GPS-Koordinaten an.
     * Wird verwendet, wenn kein gespeicherter Standort existiert.
     */
    private fun requestCurrentLocation() {
        // The request gives up after searchCurrentLocationForDuration (10 s); Unavailable then
        // falls back to the search form.
        requestCurrentLocation.invoke(searchCurrentLocationForDuration) { next ->
            when (next) {
                is LocationAvailability.Available -> onLocationSelected(next.location)
                LocationAvailability.Unavailable -> onGpsEnabled()
            }
        }
    }

    /**
     * Startet die Suche nach ATMs für den übergebenen Standort.
     *
     * Die Methode wird verwendet:
     * - nach vorhandenem letzten Standort
     * - nach ermitteltem aktuellen Standort
     */
    private fun onLocationSelected(value: HmsLocation) {
       // A device location is not stored in lastSearchedLocation, so no location marker is added
       // to the results for it.
       observeMapRectChange(value)
    }

    /**
     * Wird aufgerufen wenn kein Standort verwendet werden kann.
     *
     * Die App wechselt dann zur Suchmaske.
     */
    private fun onGpsEnabled() {
        observeSearchForm()
    }

    /**
     * Fordert die Standort-Berechtigung an.
     *
     * - Bei neu erteilt Granted wird die GPS Verbindung überprüft
     * - Bei Denied wird der Dialog angezeigt
     * - Bei Unknown wird die Suchmaske angezeigt
     */
    private fun requestLocationPermission() {
        requestPermission { next ->
            when (next) {
                PermissionState.Granted -> observeGpsStatus()
                // Denied on request leads to the explanation dialog, not to another request.
                PermissionState.Denied -> showPermissionExplanation()
                PermissionState.Unknown -> onGpsEnabled()
            }
        }
    }

    /**
     * Zeigt dem Benutzer einen Erklärdialog zur Standort-Berechtigung.
     *
     * Bei Bestätigung werden die Systemeinstellungen geöffnet.
     * Bei Abbruch wird direkt zur Suchmaske zurückgekehrt.
     */
    private fun showPermissionExplanation() {
        showPermissionExplanationDialog { next ->
            when (next) {
                DialogChoice.Confirmed -> openAppSettings()
                DialogChoice.Cancelled -> onGpsEnabled()
            }
        }
    }

    /*Öffnet die Suchmaske erneut.*/
    fun refreshSearchForm() {
        observeSearchForm()
    }

    /**
     * Überprüft Standort Berechtigung der App.
     *
     * Ergebnisse.
     * - Granted -> GPS Status wird geprüft
     * - Denied -> Permission anfragen
     * - Unknown -> Suchmaske wird angezeigt
     */
    fun checkLocationPermission() {
        getPermissionStatus { next ->
            when (next) {
                PermissionState.Granted -> observeGpsStatus()
                // Denied on the status check triggers a request; only a denial of that request
                // shows the dialog.
                PermissionState.Denied -> requestLocationPermission()
                PermissionState.Unknown -> onGpsEnabled()
            }
        }
    }

    /**
     * Setzt die aktuelle Suche zurück.
     * Entfernt gespeicherte Suchdaten und letzte bekannte Position.
     */
    fun resetSearch() {
        // The stored map rect is kept, so a later query without an address still searches the last
        // visible area.
        clearSearchState()
    }
}
