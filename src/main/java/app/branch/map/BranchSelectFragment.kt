/*
 * Lets the user pick a Filiale from a dropdown list or from map markers, and uses the device
 * location to place the map camera and to inform the list adapter. onFirstStart asks the presenter
 * to load branches for the consultation topic. When they arrive, BranchListCallback fills the
 * dropdown and, only if showGmsErrorIfNeeded returns true, fetches the map asynchronously; the map
 * setup then builds a MapController and asks for location permission. Dropdown, markers and two
 * presenters all share viewModel.selectedBranch, which keeps spinner text, map selection and the
 * next-step navigation in step. navigation must be set in onCreate before loading or retrying, and
 * the map view's lifecycle is forwarded by hand.
 */
package app.branch.map

import android.Manifest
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
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MapStyleOptions
import app.binding.FilialauswahlBinding
import app.di.FeatureServices
import app.presentation.ObservableFieldPresenter
import app.presentation.ServiceViewFlipperPresenter
import app.presenters.ObservablePresenter
import app.result.ResultHolder
import app.services.availability.showGmsErrorIfNeeded
import app.termin.berater.TerminNavigation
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

/**
 * Dieses Fragment bietet die Moeglichkeit zur manuellen Auswahl einer [Filiale].
 */
class BranchSelectFragment : BindingFragment() {

    /**
     * Set in onCreateView; as a lateinit, any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FilialauswahlBinding
    private val viewModel = BranchState()
    /**
     * The presenter gets the same state object whose branches result BranchListCallback observes.
     */
    private val presenter = BranchPresenter(viewModel, FeatureServices.instance.terminService())

    /**
     * Null until the first list loads; onBranchSelected uses !!, so it relies on the dropdown
     * firing only after showBranches has run.
     */
    private var adapter: BranchListAdapter? = null
    /**
     * Null until the map is ready; applyLocation and showSelection use safe calls, so fixes or
     * selections before then skip the map.
     */
    private var mapController: MapController? = null
    private lateinit var navigation: ConsultationNavigation
    private var cameraMoved = false

    /**
     * Called from onResume when permission is already held, and after the grant in onMapReady; it
     * starts with the cached last location.
     */
    @RequiresPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    fun requestLocation() {
        val client = LocationServices.getFusedLocationProviderClient(context)

        client.lastLocation.addOnSuccessListener { location ->
            handleLocation(client, location)
        }
    }

    private fun handleLocation(client: FusedLocationProviderClient, location: Location?) {
        // Accuracy is in metres: a cached fix at 120 m is applied directly, while one at 800 m or
        // a null fix triggers a single fresh request.
        if (location != null && location.accuracy <= 500.0f) {
            applyLocation(location)
        } else {
            val req = createLocationRequest()

            // Delivering on the main looper lets applyLocation touch the map and adapter on the UI
            // thread.
            client.requestLocationUpdates(req, object : LocationCallback() {

                override fun onLocationResult(result: LocationResult?) {
                    // A null result or a result without a location is ignored.
                    result?.lastLocation?.let { loc -> applyLocation(loc) }
                }
            }, Looper.getMainLooper())
        }
    }

    private fun onRetryClick(v: View) {
        presenter.loadBranches(navigation.consultationTopic)
    }

    private fun onMapReady(filialen: List<Filiale>, googleMap: GoogleMap) {
        // getMapAsync can call back after detach, when context and navigatorActivity would no
        // longer be usable.
        if (!isAdded) return // Fragment no longer attached

        if (DeviceUtils.isDarkMode(context)) {
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.style_json))
        }

        val mapView = binding.map
        val controller = MapController(mapView, googleMap)

        // Marker taps write into the shared selection, so the presenters update the spinner and
        // navigation just as for a dropdown pick.
        controller.setBranches(filialen) { filiale -> viewModel.selectedBranch.set(filiale) }

        // Re-applies a selection made while the map was still loading.
        viewModel.selectedBranch.get()?.let(controller::selectBranch)

        mapController = controller

        // A camera move by a user gesture sets cameraMoved, after which later fixes no longer recenter the camera.
        googleMap.setOnCameraMoveStartedListener(this::onCameraMoved)

        // The prompt is issued each time a map becomes ready; on grant, mapController is already
        // set, so the first fix reaches the map.
        Permissions.requestPermission(navigatorActivity!!, object : PermissionRequestLocationForFilialAuswahl(context) {

            @SuppressLint("MissingPermission")
            override fun onPermissionGranted() {
                requestLocation()
            }
        })
    }

    private fun showBranches(filialen: List<Filiale>) {
        // Each load replaces the adapter, so onBranchSelected reads positions from the latest
        // list.
        adapter = BranchListAdapter(context, filialen)

        binding.spinner.setAdapter(adapter)
        binding.spinner.setInstantSuggest(true)
        binding.spinner.setSelected(false)
        binding.spinner.setOnClickListener(this::onDropdownClick)
        binding.spinner.setOnItemClickListener(this::onBranchSelected)
    }

    private fun onBranchSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // ObservableField.set does not notify when the same object is set again, so notifyChange
        // forces the presenters to reset the text and dismiss the dropdown even on a reselection.
        viewModel.selectedBranch.set(adapter!!.getItem(position))
        viewModel.selectedBranch.notifyChange()

        KeyboardUtils.hideKeyboardFor(requireActivity())
    }

    private fun applyLocation(location: Location) {
        // The second argument is the recenter flag: true until the first user gesture, false
        // afterwards.
        mapController?.showLocation(location, !cameraMoved)
        adapter?.userLocation = location
    }

    /**
     * High-accuracy request for one update that expires after 6000 ms.
     */
    private fun createLocationRequest(): LocationRequest =
            LocationRequest()
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                    .setNumUpdates(1)
                    .setExpirationDuration(6000)

    override fun initActions() {
        binding.flipper.setOnRetryClickListener(this::onRetryClick)
    }

    override fun initPresenters() {
        // Requires the fragment to be attached to a NavigatorActivity; otherwise !! throws.
        val activity = navigatorActivity!!

        // Drives the flipper from the branches result and hands loaded lists to onLoaded.
        addFragmentCallback(BranchListCallback(activity, binding.flipper, viewModel.branches))

        // Mirrors the selection into the spinner and map; no selection clears the text to an empty
        // string and deselects on the map.
        addFragmentCallback(object : ObservableFieldPresenter<Filiale>(viewModel.selectedBranch) {
            private fun showSelection(filiale: Filiale?) {
                binding.spinner.setText(filiale?.name ?: "")
                binding.spinner.dismissDropDown()

                mapController?.selectBranch(filiale)
            }

            override fun onNoValue() {
                showSelection(null)
            }

            override fun onValue(filiale: Filiale) {
                showSelection(filiale)
            }
        })

        // Gates the next process step: without a selection it is disabled, and with one it is
        // enabled using the topic and the chosen Filiale.
        addFragmentCallback(object : ObservableFieldPresenter<Filiale>(viewModel.selectedBranch) {

            override fun onNoValue() {
                ProzessNavigator.disableNextNavigation(context)
            }

            override fun onValue(filiale: Filiale) {
                ProzessNavigator.enableNextNavigation(context, TerminNavigation.create(navigation.consultationTopic, filiale))
            }
        })

        addFragmentCallback(object : ObservablePresenter<ObservableField<List<Filiale>>>(viewModel.branches.observableSuccess) {
            override fun onUpdate(sender: ObservableField<List<Filiale>>) {
                val filialen = sender.get()

                // Focuses the spinner only for a non-empty list with nothing selected yet; an
                // empty list or an existing selection leaves focus alone.
                if (filialen != null && !filialen.isEmpty() && viewModel.selectedBranch.get() == null) {
                    binding.spinner.requestFocus()
                }
            }
        })
    }

    override fun initViews() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before onFirstStart or onRetryClick read consultationTopic; the cast throws
        // ClassCastException for any other navigation type.
        navigation = ConsultationNavigation.fromFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FilialauswahlBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        binding.map.onStart()
    }

    override fun onPause() {
        super.onPause()
        // The map view follows the fragment lifecycle: onCreate in onViewCreated, onStart on
        // start, onResume on resume, onPause on pause, onStop on stop, onDestroy in onDestroyView.
        binding.map.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Refreshes the position on every resume, for example after returning from settings with
        // permission granted.
        if (PermissionRequestLocation.hasPermission(context)) {
            requestLocation()
        }

        binding.map.onResume()
    }

    override fun onStop() {
        super.onStop()
        binding.map.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.map.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        // The map is destroyed while binding still holds the view, before super tears down the
        // view.
        binding.map.onDestroy()
        super.onDestroyView()
    }

    override fun onFirstStart() {
        // Runs the initial load once; later reloads come only from the retry button.
        presenter.loadBranches(navigation.consultationTopic)
    }

    /**
     * The callback runs later on the UI thread, which is why onMapReady checks isAdded.
     */
    private fun updateMap(filialen: List<Filiale>) =
            binding.map.getMapAsync({ googleMap -> onMapReady(filialen, googleMap) })

    private fun onDropdownClick(v: View) {
        binding.spinner.showDropDown()
    }

    private fun onCameraMoved(reason: Int) {
        // Camera moves started by API calls or animations leave the flag false, so recentering
        // stays on.
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            cameraMoved = true
        }
    }

    private inner class BranchListCallback internal constructor(
            activity: NavigatorActivity,
            flipper: ServiceViewFlipper,
            branches: ResultHolder<List<Filiale>>
    ) : ServiceViewFlipperPresenter<List<Filiale>>(activity, flipper, branches) {
        override fun onLoaded(filialen: List<Filiale>) {
            showBranches(filialen)

            // The map is set up only when showGmsErrorIfNeeded returns true; the dropdown is
            // filled either way.
            if (showGmsErrorIfNeeded(requireActivity())) {
                updateMap(filialen)
            }
        }
    }
}
