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
import de.prirovik.ihb.mobile.app.R
import app.analytics.AnalyticsTracker
import atmfilter.AtmSearchConditions
import app.atm.mapping.AtmSearchFilter
import atmmap.AtmMapSearchActions
import atmmap.AtmMapSearchPresentation
import atmmap.AtmSearchOutcome
import atmmap.DeviceLocationCache
import atmmap.LocationPermissionGateway
import availability.isHuaweiAvailable
import databinding.AtmSearchFragmentBinding
import app.di.FeatureServices
import app.region.Destination

class GeldautomatenSucheFragment : BaseFragment(), OnMapReadyCallback {

    private lateinit var navigation: HMSGeldautomatenSucheNavigation
    private lateinit var binding: AtmSearchFragmentBinding
    private var presenter: AtmMapPresenter? = null
    private var hmsMap: HuaweiMap? = null

    /**
     * This is read once when the fragment is constructed. A missing configuration counts as the
     * feature being off.
     */
    private val peldatixFeatureEnabled = App.getConfigHolder()
        .getKonfiguration()
        ?.peldatixAktiv ?: false

    private fun initMenuHost() {
        val menuHost: MenuHost = requireActivity()
        // Tying the provider to viewLifecycleOwner removes the menu when the view is destroyed.
        // With RESUMED, the items only show while the fragment is resumed.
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

    private fun createPresenter(): AtmMapPresenter {
        val permissionFlow = LocationPermissionGateway.permissionStateFlow(context)
        // This needs a navigator activity. It is only called from onViewCreated, while the
        // fragment is attached.
        val requestPermission = LocationPermissionGateway.permissionRequestAction(navigatorActivity!!)
        val showRationale = LocationPermissionGateway.rationaleDialogAction(context)
        val openSettings = LocationPermissionGateway.settingsNavigator(context)
        val gpsObserver = DeviceLocationCache.stateProbe(context)
        val locationCache = DeviceLocationCache.cachedLocationCallback(context)
        val locationRequester = DeviceLocationCache.liveLocationRequester(context)
        val addressSearch = AtmMapSearchActions.addressLookupStrategy(
            repository = FeatureServices.geldautomatenService()
        )
        val regionSearch = AtmMapSearchActions.regionLookupStrategy(
            repository = FeatureServices.geldautomatenService()
        )
        val detailDialog = AtmMapSearchPresentation.detailDialogPresenter(context)
        val addressErrorHandler = AtmMapSearchPresentation.addressErrorDialogPresenter(context)
        // The map is read through a lambda because it arrives later, in onMapReady. Until then
        // these actions see null.
        val cameraAnimator = AtmMapSearchPresentation.cameraPositionAnimator(context) { hmsMap }
        val iconPainter = AtmMapSearchPresentation.atmMarkerIconProvider(context)
        // This also reads hmsMap lazily, for the same reason as the camera animator.
        val markerPlotter = AtmMapSearchPresentation.markerPositionPainter({ hmsMap }, iconPainter)
        val mapStateProjector = AtmMapSearchPresentation.mapStateReducer(context)
        // The search starts with no location and a filter built from the entry mode and the
        // feature flag.
        val initialConditions = AtmSearchConditions(null, AtmSearchFilter.factory.withOptions(isPeldatix(), peldatixFeatureEnabled))

        return AtmMapPresenter(
            initialConditions = initialConditions,
            locationPermissionFlow = permissionFlow,
            requestLocationPermissionAction = requestPermission,
            permissionRequestRationaleAction = showRationale,
            appSystemSettingsAction = openSettings,
            gpsStateObserverAction = gpsObserver,
            cachedLocationCallback = locationCache,
            liveLocationRequester = locationRequester,
            cacheLookupAction = detailDialog,
            liveRequestAction = addressErrorHandler,
            fetchSystemLocationAction = cameraAnimator,
            fetchDeviceLocationAction = markerPlotter,
            showAddressFailureAction = addressSearch,
            showLocationFromAddressAction = regionSearch,
            showAddressResultAction = mapStateProjector
        )
    }

    private fun setupMapView(savedInstanceState: Bundle?) {
        // This key must match the one in onSaveInstanceState, or the map view starts without its
        // saved state after recreation.
        val mapViewBundle: Bundle? = savedInstanceState?.getBundle("MapViewBundleKey")
        binding.hMapView.onCreate(mapViewBundle)
        binding.hMapView.getMapAsync(this)
    }

    private fun isPeldatix(): Boolean {
        return navigation.isPeldatix
    }

    override fun getDisplayTitle(): String {
        return if (isPeldatix()) getString(R.string.geldautomaten_suche_title_peldatix)
        else getString(R.string.geldautomaten_suche_title_default)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AtmSearchFragmentBinding.inflate(inflater, container, false)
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
        // This when is exhaustive over CashType, so a new cash type forces a new analytics
        // destination here.
        val destinationTag: Destination.Geldautomaten.DetailDestination = when (navigation.einstieg) {
            CashType.Bargeld       -> Destination.Geldautomaten.DetailDestination.Bargeld
            CashType.Lanbevo -> Destination.Geldautomaten.DetailDestination.Lanbevo
            CashType.Partner       -> Destination.Geldautomaten.DetailDestination.Partner
        }
        AnalyticsTracker.trackEvent(destinationTag)

        // The presenter and the map exist only when Huawei services are available. Otherwise
        // presenter stays null, and every presenter?. call in the menu and map listeners does
        // nothing.
        if (requireActivity().isHuaweiAvailable()) {
            presenter = createPresenter()
            setupMapView(savedInstanceState)
        }
    }

    override fun onMapReady(map: HuaweiMap?) {
        hmsMap = map
        // The dark style is applied only in dark mode. In light mode the default map style stays.
        if (DeviceUtils.isDarkMode(context)) {
            hmsMap?.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.style_json))
        }
        hmsMap?.uiSettings?.isZoomControlsEnabled = true
        hmsMap?.uiSettings?.isMyLocationButtonEnabled = true
        hmsMap?.setOnMyLocationButtonClickListener {
            presenter?.onMyLocationClicked()
            // Returning false lets the map still do its default move to the device location after
            // the presenter is notified.
            false
        }
        hmsMap?.setOnMarkerClickListener { marker ->
            when (val resultType = marker.tag) {
                is AtmSearchOutcome.LocationFound -> {
                    // no details to open for this marker
                }
                is AtmSearchOutcome.AddressFound -> showAtmDetails(requireActivity(), resultType.displayedAtmDetails)
            }
            // Returning true consumes the marker click, so the map's default marker handling does
            // not run, even for LocationFound markers.
            true
        }
        // the map is ready now
        presenter?.attachMapInteractions()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Reuse the bundle if it is already there so the map view writes into the same entry that
        // setupMapView reads back under "MapViewBundleKey".
        val mapViewBundle: Bundle = outState.getBundle("MapViewBundleKey")
            ?: Bundle().also { outState.putBundle("MapViewBundleKey", it) }
        binding.hMapView.onSaveInstanceState(mapViewBundle)
    }

    override fun onPause() {
        super.onPause()
        binding.hMapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.hMapView.onResume()
        // This runs on every resume, including a return from the system settings opened by the
        // permission flow.
        presenter?.applySettingsReturn()
    }

    companion object
}
