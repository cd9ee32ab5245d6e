/*
 * Shows an ATM search on a Huawei map. It gathers permission, GPS and location helpers, address
 * and bounds searches, dialogs, and camera and marker helpers into one AtmMapController2 that runs
 * the search. onCreate reads the navigation arguments. onViewCreated adds the menu and tracks an
 * analytics event, and only when Huawei services are available does it build the controller and
 * start the map view. When the map is ready, the fragment styles it, routes the location button
 * and marker taps, and asks the controller to check permission. onStart, onResume, onPause,
 * onStop, onSaveInstanceState and onDestroyView pass their calls on to the map view.
 */
package app.atm.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.OnMapReadyCallback
import com.huawei.hms.maps.model.MapStyleOptions
import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.BaseFragment
import de.prirovik.ihb.bankingapp.core.util.DeviceUtils
import de.prirovik.ihb.bankingapp.feature.geldautomaten.CashType
import de.prirovik.ihb.bankingapp.feature.geldautomaten.suche.HMSGeldautomatenSucheNavigation
import de.prirovik.ihb.bankingapp.feature.konfiguration.KonfigurationStorage
import de.prirovik.ihb.mobile.app.R
import app.analytics.AnalyticsTracker
import app.atm.mapping.AtmSearchParams
import app.atm.mapping.AtmSearchFilter
import app.atm.map.LocationPermissions
import app.atm.map.SearchLambdaFactory
import app.atm.map.SearchOutcome2
import app.atm.map.createAddressErrorDialog
import app.atm.map.createCameraMover
import app.atm.map.createGpsStatusProvider
import app.atm.map.createLastLocationProvider
import app.atm.map.createLocationRequester
import app.atm.map.createMarkerMapper
import app.atm.map.createMarkerUpdater
import app.atm.map.createSearchResultMapper
import app.atm.map.createSelectionHandler
import app.services.availability.isHuaweiAvailable
import app.binding.AtmSearchFragmentBinding2
import app.di.FeatureServices
import app.region.SettingsAction.Destination

/**
 * Implements OnMapReadyCallback so that setupMapView can pass the fragment itself to getMapAsync.
 */
class GeldautomatenSucheFragment : BaseFragment(), OnMapReadyCallback {

    private lateinit var navigation: HMSGeldautomatenSucheNavigation
    private lateinit var binding: AtmSearchFragmentBinding2
    /**
     * Stays null when Huawei services are unavailable, so every use goes through ?. and does
     * nothing in that case.
     */
    private var presenter: AtmMapController2? = null
    /**
     * Null until onMapReady runs. The camera mover and marker updater get lambdas that read this
     * field on each call, so they see the map once it is set rather than the null present when
     * they are created.
     */
    private var hmsMap: HuaweiMap? = null

    /**
     * Read once when the fragment is constructed. It is false when no configuration is stored or
     * the flag is null.
     */
    private val peldatixFeatureEnabled = KonfigurationStorage(App.CONTEXT)
        .getKonfiguration()
        ?.peldatixAktiv ?: false

    private fun initMenuHost() {
        val menuHost: MenuHost = requireActivity()
        // Bound to viewLifecycleOwner at RESUMED, so the menu is only shown while the view is
        // resumed and is removed with the view.
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_geldautomaten_suche, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.action_search -> {
                        presenter?.refreshSearchForm()
                        true
                    }

                    R.id.action_info -> {
                        showDialog(context)
                        true
                    }

                    else -> false
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun createPresenter(): AtmMapController2 {
        val permissionFlow = LocationPermissions.observePermissionState(context)
        // The !! throws if no navigator activity is attached when the controller is built.
        val requestPermission = LocationPermissions.requestLocationPermission(navigatorActivity!!)
        val showRationale = LocationPermissions.showPermissionRationale(context)
        val openSettings = LocationPermissions.openAppSettingsAction(context)
        val gpsObserver = createGpsStatusProvider(context)
        val locationCache = createLastLocationProvider(context)
        val locationRequester = createLocationRequester(context)
        val addressSearch = SearchLambdaFactory.createAddressSearch(
            service = FeatureServices.geldautomatenService()
        )
        val regionSearch = SearchLambdaFactory.createBoundsSearch(
            service = FeatureServices.geldautomatenService()
        )
        val detailDialog = createSelectionHandler(context)
        val addressErrorHandler = createAddressErrorDialog(context)
        val cameraAnimator = createCameraMover(context) { hmsMap }
        val iconPainter = createMarkerMapper(context)
        val markerPlotter = createMarkerUpdater({ hmsMap }, iconPainter)
        val mapStateProjector = createSearchResultMapper(context)
        // The search starts with a null first argument and a filter built from the navigation's
        // peldatix flag together with the configuration flag.
        val initialConditions = AtmSearchParams(null, AtmSearchFilter.create(isPeldatix(), peldatixFeatureEnabled))

        return AtmMapController2(
            suchparameter = initialConditions,
            getPermissionStatus = permissionFlow,
            requestPermission = requestPermission,
            showPermissionExplanationDialog = showRationale,
            showAppSettings = openSettings,
            getGpsProviderStatus = gpsObserver,
            getLastKnownLocation = locationCache,
            requestCurrentLocation = locationRequester,
            showSearchForm = detailDialog,
            showSearchError = addressErrorHandler,
            showMapLocation = cameraAnimator,
            showMapItems = markerPlotter,
            requestYellowMapAddressSearch = addressSearch,
            requestYellowMapRectSearch = regionSearch,
            mapAddressSearchToMapItem = mapStateProjector
        )
    }

    private fun setupMapView(savedInstanceState: Bundle?) {
        // Uses the same key that onSaveInstanceState writes, so the map view gets its own saved
        // state back.
        val mapViewBundle: Bundle? = savedInstanceState?.getBundle("MapViewBundleKey")
        binding.hmap.onCreate(mapViewBundle)
        // The map arrives later through onMapReady. Until then hmsMap is null and the map lambdas
        // have nothing to act on.
        binding.hmap.getMapAsync(this)
    }

    private fun isPeldatix(): Boolean {
        // Needs onCreate to have run first, because navigation is lateinit and throws if read
        // earlier.
        return navigation.isPeldatix
    }

    override fun getDisplayTitle(): String {
        return if (isPeldatix()) getString(R.string.geldautomaten_suche_title_peldatix)
        else getString(R.string.geldautomaten_suche_title_default)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AtmSearchFragmentBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // navigation must be set here, before onViewCreated and getDisplayTitle read isPeldatix
        // or einstieg.
        navigation = Navigator.retrieveNavigation(this, HMSGeldautomatenSucheNavigation::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initMenuHost()
        // The when is exhaustive over CashType, so a new CashType value needs a branch here before
        // this compiles.
        val destinationTag: Destination.AtmSearch = when (navigation.einstieg) {
            CashType.Bargeld       -> Destination.AtmSearch.FromCash
            CashType.Lanbevo -> Destination.AtmSearch.FromMasterPassword
            CashType.Partner       -> Destination.AtmSearch.FromPartner
        }
        AnalyticsTracker.trackEvent(destinationTag)

        // Without Huawei services, neither the controller nor the map view is set up, and the map
        // listeners are never attached.
        if (isHuaweiAvailable(requireActivity())) {
            presenter = createPresenter()
            setupMapView(savedInstanceState)
        }
    }

    override fun onMapReady(map: HuaweiMap?) {
        hmsMap = map
        // In dark mode the map uses the raw style resource. Otherwise it keeps its default style.
        if (DeviceUtils.isDarkMode(context)) {
            hmsMap?.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.style_json))
        }
        hmsMap?.uiSettings?.isZoomControlsEnabled = true
        hmsMap?.uiSettings?.isMyLocationButtonEnabled = true
        // Returns false so the map's default my-location behaviour still runs after the
        // controller's permission check.
        hmsMap?.setOnMyLocationButtonClickListener {
            presenter?.checkLocationPermission()
            false
        }
        // The marker tag decides what happens. LocationFound markers open nothing, AddressFound
        // markers open their details, and any other tag is ignored.
        hmsMap?.setOnMarkerClickListener { marker ->
            when (val resultType = marker.tag) {
                is SearchOutcome2.LocationFound -> {
                    // no details to open for this marker
                }
                is SearchOutcome2.AddressFound -> showAtmDetails(requireActivity(), resultType.details)
            }
            // Returning true consumes the tap, which suppresses the map's default marker handling.
            true
        }
        // the map is ready now
        presenter?.checkLocationPermission()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving state can happen when no view was ever created. Reading the lateinit binding then
        // would throw, so the method returns early.
        if (!::binding.isInitialized) return
        // Reuses a bundle already stored under the key, or creates one and registers it, before
        // the map view writes into it.
        val mapViewBundle: Bundle = outState.getBundle("MapViewBundleKey")
            ?: Bundle().also { outState.putBundle("MapViewBundleKey", it) }
        binding.hmap.onSaveInstanceState(mapViewBundle)
    }

    override fun onStart() {
        super.onStart()
        binding.hmap.onStart()
    }

    override fun onPause() {
        super.onPause()
        binding.hmap.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.hmap.onResume()
        // Checks permission again on every resume, so a change the user made in app settings is
        // picked up on return.
        presenter?.checkPermissionAfterSettings()
    }

    override fun onStop() {
        super.onStop()
        binding.hmap.onStop()
    }

    override fun onDestroyView() {
        // The map view is destroyed before super.onDestroyView, while the binding still holds it.
        binding.hmap.onDestroy()
        super.onDestroyView()
    }

    companion object
}
