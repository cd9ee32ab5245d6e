/*
 * Runs the ATM search map screen: it inflates a MapView, forwards the fragment lifecycle to it and
 * wires an AtmMapController with permission, location, search and rendering lambdas. Setup follows
 * a fixed order: navigation is read in onCreate, the controller is built in onViewCreated only
 * when showGmsErrorIfNeeded returns true, and the permission check starts only after the map
 * arrives asynchronously and is configured. The controller reaches the map through suppliers that
 * read the googleMap field, so it sees null until the map is ready. Map taps reset the search,
 * marker taps open ATM details, and the menu reopens the search form or shows an info dialog.
 */
package app.atm.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import app.analytics.AnalyticsTracker
import app.atm.map.HuaweiSearchOutcome
import app.atm.map.LocationFlows
import app.atm.map.LocationPermissions
import app.atm.map.SearchLambdaFactory
import app.atm.map.addressPicker
import app.atm.map.addressSearchMapper
import app.atm.map.centerOnLocation
import app.atm.map.markerOptionsMapper
import app.atm.map.markerRenderer
import app.atm.map.showSearchError
import app.atm.mapping.AtmSearchFilter
import app.atm.mapping.AtmSearchParams
import app.binding.AtmSearchFragmentBinding
import app.di.FeatureServices
import app.services.availability.showGmsErrorIfNeeded
import app.region.SettingsAction.Destination
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.BaseFragment
import de.prirovik.ihb.bankingapp.core.util.DeviceUtils
import de.prirovik.ihb.bankingapp.feature.geldautomaten.CashType
import de.prirovik.ihb.bankingapp.feature.geldautomaten.suche.GeldautomatenSucheNavigation
import de.prirovik.ihb.bankingapp.feature.konfiguration.KonfigurationStorage
import de.prirovik.ihb.mobile.app.R

/**
 * ATM Search Fragment
 *
 * Main screen for ATM search functionality.
 */

class AtmSearchFragment : BaseFragment() {
    /**
     * Set in onCreate; onViewCreated, getDisplayTitle and isPeldatixMode read it, so none of them
     * may run before onCreate.
     */
    private lateinit var navigation: GeldautomatenSucheNavigation
    private lateinit var binding: AtmSearchFragmentBinding

    /**
     * Stays null when the services check fails, which turns every presenter?. call below into a
     * no-op.
     */
    private var presenter: AtmMapController? = null
    private var googleMap: GoogleMap? = null

    /**
     * Read once when the fragment is constructed; a missing configuration counts as false.
     */
    private val peldatixAktiv: Boolean = KonfigurationStorage(App.CONTEXT).getKonfiguration()?.peldatixAktiv ?: false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigation = Navigator.retrieveNavigation(this, GeldautomatenSucheNavigation::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AtmSearchFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The provider is tied to viewLifecycleOwner with state RESUMED, so the menu appears only
        // while the view is resumed and goes away when the view is destroyed.
        initMenuHost()

        // The when is an expression used as an argument, so it must cover every CashType; a new
        // entry type needs its own analytics destination here.
        AnalyticsTracker.trackEvent(
            when (navigation.einstieg) {
                CashType.Lanbevo -> Destination.AtmSearch.FromMasterPassword
                CashType.Bargeld -> Destination.AtmSearch.FromCash
                CashType.Partner -> Destination.AtmSearch.FromPartner
            }
        )

        // Initialize map
        binding.mapView.onCreate(savedInstanceState)

        // The return comes after mapView.onCreate, so the lifecycle forwarding below always acts
        // on a created MapView even when no controller or map is set up.
        if (!showGmsErrorIfNeeded(requireActivity())) return

        // Initialize presenter
        val pres = createPresenter()
        // Stored before getMapAsync so the callback can start the permission check.
        presenter = pres

        // Setup map callback
        binding.mapView.getMapAsync { map ->
            if (!isAdded) {
                googleMap = null
                return@getMapAsync
            }
            val configuredMap = configureMap(map)
            googleMap = configuredMap
            // The permission check starts only here, so location and search results always have a
            // configured map to draw on.
            presenter?.startPermissionCheck()
        }
    }

    /**
     * showMapLocation and showMapItems get the lambda { googleMap } rather than the map itself, so
     * they read the field at call time. navigatorActivity!! throws if no navigator activity is
     * attached. The search filter combines the Peldatix-only flag from navigation with the
     * configured peldatixAktiv flag.
     */
    private fun createPresenter(): AtmMapController {
        return AtmMapController(
            getPermissionStatus = LocationPermissions.observePermissionState(context),
            requestPermission = LocationPermissions.requestLocationPermission(navigatorActivity!!),
            showPermissionExplanationDialog = LocationPermissions.showPermissionRationale(context),
            showAppSettings = LocationPermissions.openAppSettingsAction(context),
            getGpsProviderStatus = LocationFlows.observeGpsStatus(context),
            getLastKnownLocation = LocationFlows.observeLastKnownLocation(context),
            requestCurrentLocation = LocationFlows.observeLocationUpdates(context),
            requestYellowMapAddressSearch = SearchLambdaFactory.createAddressSearch(
                FeatureServices.geldautomatenService()
            ),
            requestYellowMapRectSearch = SearchLambdaFactory.createRegionBoundsSearch(
                FeatureServices.geldautomatenService()
            ),
            showSearchForm = addressPicker(context),
            showSearchError = showSearchError(context),
            showMapLocation = centerOnLocation(context) { googleMap },
            showMapItems = markerRenderer({ googleMap }, markerOptionsMapper(context)),
            mapAddressSearchToMapItem = addressSearchMapper(context),
            suchparameter = AtmSearchParams(
                null,
                AtmSearchFilter.create(
                    peldatixOnly = isPeldatixMode(),
                    peldatixAktiv = peldatixAktiv
                )
            )
        )
    }

    override fun getDisplayTitle(): String {
        return if (isPeldatixMode()) getString(R.string.geldautomaten_suche_title_peldatix)
        else getString(R.string.geldautomaten_suche_title_default)
    }

    private fun isPeldatixMode(): Boolean = navigation.isPeldatix

    /**
     * Enables the my-location button, uses the raw dark style in dark mode, and installs the tap
     * and marker listeners.
     */
    private fun configureMap(googleMap: GoogleMap): GoogleMap {
        googleMap.uiSettings.isMyLocationButtonEnabled = true
        if (DeviceUtils.isDarkMode(context)) {
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.style_json))
        }
        googleMap.setOnMapClickListener { onMapTapped() }
        googleMap.setOnMarkerClickListener { marker -> onMarkerClick(marker) }
        if (!googleMap.isMyLocationEnabled) {
            // Default camera position: center of Germany
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(LatLng(51.1657, 10.4515)))
        }
        return googleMap
    }

    /**
     * Tapping empty map clears the current search through the controller.
     */
    private fun onMapTapped(): Boolean {
        presenter?.resetSearch()
        return false
    }

    private fun onMarkerClick(marker: Marker): Boolean {
        // Dispatches on the object stored in the marker tag; tags of any other type do nothing.
        when (val result = marker.tag) {
            is HuaweiSearchOutcome.LocationFound -> {
                // Location markers have no details to show
            }
            is HuaweiSearchOutcome.AddressFound -> {
                openAtmDetails(requireActivity(), result.details)
            }
        }
        // Returning true consumes the click, so GoogleMap skips its default marker behaviour of
        // moving the camera and opening an info window.
        return true
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }

    override fun onDestroyView() {
        // The MapView is destroyed before super.onDestroyView, while the binding's views still
        // exist.
        binding.mapView.onDestroy()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        // Runs on every resume, including the first one, so a permission granted in the app
        // settings is picked up on return.
        presenter?.checkPermissionAfterSettings()
    }

    private fun initMenuHost() {
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Returns false for unknown items so other menu providers can handle them.
                return when (menuItem.itemId) {
                    R.id.action_info -> {
                        showDialog(context)
                        true
                    }
                    R.id.action_search -> {
                        // Opens the search form again through the controller; it does nothing if
                        // no controller was built.
                        presenter?.observeSearchFormAgain()
                        true
                    }
                    else -> false
                }
            }

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_geldautomaten_suche, menu)
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }
}
