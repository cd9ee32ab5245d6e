/*
 * Shows branches both in a searchable drop-down and as markers on a map, and lets the user pick
 * one branch for the next step of the process. On first start the presenter loads the branch list
 * into the shared BranchState. When the list arrives, BranchListCallback builds the search adapter
 * and asks the map view for its map, whose callback creates the BranchMarkerController and then
 * requests location permission. The selected branch in BranchState is the shared state: marker
 * clicks, map clicks and list picks write it, and two observers react by refreshing the search
 * text and marker highlight and by enabling or disabling the next navigation step. Location fixes
 * move the camera toward the user until the user pans the map by gesture, and the map view's
 * lifecycle is forwarded by hand from the fragment's callbacks.
 */
package app.branch.map

import android.annotation.SuppressLint
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.annotation.RequiresPermission
import androidx.databinding.ObservableField
import app.binding.BranchSelectionFragmentBinding
import app.di.FeatureServices
import app.presentation.ObservableFieldPresenter
import app.presentation.ServiceViewFlipperPresenter
import app.presenters.ObservablePresenter
import app.result.ResultHolder
import app.termin.berater.TerminNavigation
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationResult
import com.huawei.hms.location.LocationServices
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.OnMapReadyCallback
import com.huawei.hms.maps.model.MapStyleOptions
import de.prirovik.ihb.bankingapp.core.databinding.fragment.BindingFragment
import de.prirovik.ihb.bankingapp.core.framework.activity.NavigatorActivity
import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.prozess.ProzessNavigator
import de.prirovik.ihb.bankingapp.core.framework.permissions.PermissionRequestLocation
import de.prirovik.ihb.bankingapp.core.framework.permissions.PermissionRequestLocationForFilialAuswahl
import de.prirovik.ihb.bankingapp.core.framework.permissions.Permissions
import de.prirovik.ihb.bankingapp.core.util.DeviceUtils
import de.prirovik.ihb.bankingapp.core.util.KeyboardUtils
import de.prirovik.ihb.bankingapp.core.view.ServiceViewFlipper
import de.prirovik.ihb.bankingapp.json.Filiale
import de.prirovik.ihb.mobile.app.R

class BranchMapFragment : BindingFragment(), OnMapReadyCallback {

    /**
     * Holds the branch list result and the selected branch; the presenter writes into it and the
     * observers in initPresenters read from it.
     */
    private val viewModel = BranchState()

    private val presenter = BranchPresenter(
    model = viewModel,
    service = FeatureServices.instance.terminService())

    private lateinit var binding: BranchSelectionFragmentBinding
    /**
     * Built from this fragment in onCreate; its consultationTopic is what branch loading and the
     * next-step navigation are built from.
     */
    private lateinit var navigation: ConsultationNavigation
    private var map: HuaweiMap? = null
    private var adapter: BranchListAdapter? = null
    /**
     * Stays null until setupMap runs on the ready map, so the safe-call uses before then do
     * nothing to the map.
     */
    private var markerController: BranchMarkerController? = null

    /**
     * Set once a user gesture starts a camera move and never reset, so later location fixes stop
     * moving the camera away from where the user has panned.
     */
    private var cameraMoved = false

    /**
     * Uses the last known location when its accuracy is within 500 m, otherwise falls back to one
     * fresh fix in handleLastLocation; callers must already hold fine location permission.
     */
    @RequiresPermission("android.permission.ACCESS_FINE_LOCATION")
    fun locateUser()
    {
        val client = LocationServices.getFusedLocationProviderClient(context)
        client.lastLocation.addOnSuccessListener { receivedLocation ->
            handleLastLocation(client, receivedLocation)
        }
    }

    /**
     * Runs the initial load; later reloads come from the flipper's retry button.
     */
    override fun onFirstStart() {
        // First start, load branch list
        presenter.loadBranches(navigation.consultationTopic)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Init navigation
        navigation = ConsultationNavigation.fromFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BranchSelectionFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initActions() {
        // Retry button: Load branches again
        binding.flipper.setOnRetryClickListener(::onRetryClicked)
    }

    override fun initViews() {}

    override fun initPresenters() {
        // Single presenter for branch list service call.
        // Sets adapter and adds map markers on load.
        val flipper = BranchListCallback(
            activity = navigatorActivity!!,
            flipper = binding.flipper,
            branches = viewModel.branches)

        addFragmentCallback(flipper)

        // Listens to selected branch and updates search input field
        val presenter = object : ObservableFieldPresenter<Filiale>(viewModel.selectedBranch) {
            override fun onValue(value: Filiale) = updateSearchField(value)
            override fun onNoValue() = updateSearchField(null)
        }

        addFragmentCallback(presenter)

        // Listens to selected branch for process navigation button
        val prozessPresenter = object : ObservableFieldPresenter<Filiale>(viewModel.selectedBranch) {
            // Each selection re-enables the next step with a target built from the topic and the
            // newly selected branch; clearing the selection disables it again.
            override fun onValue(value: Filiale) {
                ProzessNavigator.enableNextNavigation(context,
                    TerminNavigation.create(navigation.consultationTopic, value))
            }

            override fun onNoValue() = ProzessNavigator.disableNextNavigation(context)
        }

        addFragmentCallback(prozessPresenter)

        // Listens for branch list updates and focuses the search field
        // while no branch is selected.
        addFragmentCallback(
            object : ObservablePresenter<ObservableField<List<Filiale>>>(viewModel.branches.observableSuccess) {
                override fun onUpdate(sender: ObservableField<List<Filiale>>) {
                    val list = sender.get()

                    // Focus only moves when there are branches to choose from and nothing is
                    // selected yet, so an existing selection does not pull focus to the search
                    // field.
                    if (!list.isNullOrEmpty()) {
                        if (viewModel.selectedBranch.get() == null) {
                            binding.spinnerView.requestFocus()
                        }
                    }
                }
            }
        )

    }


    /**
     * Asks for exactly one high-accuracy fix and stops waiting after 6000 ms, so the fallback
     * request in handleLastLocation does not keep the location client running.
     */
    private fun createLocationRequest(): LocationRequest {
        return LocationRequest()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setNumUpdates(1)
            .setExpirationDuration(6000L)
    }

    private fun onFilialeItemClicked(parent: AdapterView<*>,
                                     view: View,
                                     position: Int,
                                     id: Long) {
        // position indexes into the adapter built in setupSearchAdapter, the only place that
        // registers this listener.
        val branch = adapter!!.getItem(position)
        viewModel.selectedBranch.set(branch)
        // ObservableField.set does not notify when the same instance is set again, so this call
        // makes re-picking the current branch still refresh the text field, marker highlight and
        // navigation.
        viewModel.selectedBranch.notifyChange()

        // Hide keyboard
        KeyboardUtils.hideKeyboardFor(requireActivity())
    }

    private fun onRetryClicked(it: View) {
        presenter.loadBranches(navigation.consultationTopic)
    }

    /**
     * A last location with accuracy of 500 m or better is used directly; a missing or coarser one,
     * e.g. accuracy 800 m, triggers the one-shot request from createLocationRequest, whose result
     * is delivered on the main looper.
     */
    private fun handleLastLocation(client: FusedLocationProviderClient, location: Location?) {
        if (location != null && location.accuracy <= 500f) {
            // Update location when retrieved
            updateUserLocation(location)
        } else {
            // otherwise call location update callback.
            client.requestLocationUpdates(createLocationRequest(), object : LocationCallback() {
                override fun onLocationResult(result: LocationResult?) {
                    // Update location when retrieved
                    result?.apply { updateUserLocation(this.lastLocation) }
                }
            }, Looper.getMainLooper())
        }
    }

    private fun onCameraMoveStarted(reason: Int) {
        // Only gesture-driven moves count; camera animations started by this code report a
        // different reason and so do not stop later user-location animations.
        if (reason == HuaweiMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            cameraMoved = true
        }
    }

    /**
     * Even after a gesture the location layer is still enabled and the adapter still receives the
     * location; only the camera animation is skipped.
     */
    private fun updateUserLocation(location: Location) {
        val shouldAnimate = !cameraMoved
        markerController?.showUserLocation(location, shouldAnimate)

        adapter?.userLocation = location
    }

    private fun setupSearchAdapter(filialen: List<Filiale>) {
        // Replaces any previous adapter, so a retry that reloads the list rebuilds the drop-down
        // from the new result.
        adapter = BranchListAdapter(context, filialen)
        binding.spinnerView.setAdapter(adapter)
        binding.spinnerView.setInstantSuggest(true)
        binding.spinnerView.isSelected = false
        binding.spinnerView.setOnClickListener(::onSearchFieldClicked)
        binding.spinnerView.setOnItemClickListener(::onFilialeItemClicked)
    }

    private fun onSearchFieldClicked(it: View) {
        binding.spinnerView.showDropDown()
    }

    private fun updateSearchField(filiale: Filiale?) {
        // A null branch clears the text to an empty string and removes every marker highlight; the
        // controller call does nothing until the map has been set up.
        binding.spinnerView.setText(filiale?.name ?: "")
        binding.spinnerView.dismissDropDown()

        markerController?.highlightFiliale(filiale)
    }

    private fun addMapMarkers(filialen: List<Filiale>) {
        // Marker setup waits for the asynchronous map; the list passed here is captured for that
        // callback.
        binding.mapView.getMapAsync { setupMap(filialen, it) }
    }

    private fun setupMap(filialen: List<Filiale>, it: HuaweiMap) {
        // The map callback can arrive after the fragment has been detached, when context and
        // navigatorActivity are no longer available.
        if (!isAdded) return

        // In dark mode the map style is loaded from the raw resources:
        val isDarkMode = DeviceUtils.isDarkMode(context)
        if(isDarkMode) {
            val mapStyleOptions: MapStyleOptions = MapStyleOptions.loadRawResourceStyle(
                context, R.raw.style_json
            )
            it.setMapStyle(mapStyleOptions)
        }

        val mapView = binding.mapView

        // Add marker call
        markerController = BranchMarkerController(mapView, it)
        // A selection made before the map was ready is re-applied by the highlight call below.
        markerController?.run {
            // Add branch markers
            showFilialen(filialen) { new -> viewModel.selectedBranch.set(new) }

            // Highlight current branch marker
            viewModel.selectedBranch.get()?.let(::highlightFiliale)
        }

        // Stop animation once the camera starts moving.
        it.setOnCameraMoveStartedListener(::onCameraMoveStarted)

        // Request location permission
        val permissionRequest = object : PermissionRequestLocationForFilialAuswahl(context) {
            // The lint check is suppressed because this callback only runs once the location
            // permission has been granted.
            @SuppressLint("MissingPermission")
            override fun onPermissionGranted() {
                locateUser()
            }
        }

        Permissions.requestPermission(navigatorActivity!!, permissionRequest)
    }


    /**
     * Inner so it can call the fragment's setup methods: the drop-down adapter is built first,
     * then markers are added once the map is available, both from the same loaded list.
     */
    inner class BranchListCallback(
        activity: NavigatorActivity,
        flipper: ServiceViewFlipper,
        branches: ResultHolder<List<Filiale>>
    ) : ServiceViewFlipperPresenter<List<Filiale>>(activity, flipper, branches) {
        override fun onLoaded(result: List<Filiale>) {
            setupSearchAdapter(result)
            addMapMarkers(result)
        }
    }



    /**
     * Turns on the my-location layer and its button on the map handed to this callback.
     */
    override fun onMapReady(map: HuaweiMap?) {
        this.map = map
        this.map?.isMyLocationEnabled = true

        val settings = this.map?.uiSettings
        settings?.isMyLocationButtonEnabled = true
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }

    override fun onDestroyView() {
        binding.mapView.onDestroy()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Each resume with permission already granted asks for a fresh location, so returning to
        // the screen updates the user location; the camera still only moves if the user has not
        // panned.
        if (PermissionRequestLocation.hasPermission(context)) {
            locateUser()
        }

        binding.mapView.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The MapView lifecycle has to be forwarded by hand: onCreate here, onStart, onResume,
        // onPause, onStop and onDestroy in the other lifecycle callbacks.
        binding.mapView.onCreate(savedInstanceState)
    }
}
