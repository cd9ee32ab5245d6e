/*
 * Shows one ATM's details in a bottom sheet: a static map preview with a provider pin, name and
 * address lines, and a container of optional rows. onCreate inflates the binding, sets up the map
 * view and calls bindDetails. bindDetails fills the header and calls the add…Row helpers in a
 * fixed order, which sets the order of the rows. The map view is driven by the dialog's lifecycle:
 * onStop destroys it and sets mapDestroyed, and the next onStart recreates it and loads the pin
 * again. loadPinIcon requests the map asynchronously, and configureMap places the marker once the
 * map arrives.
 */
package app.atm.details

import android.app.Activity
import android.os.Bundle
import android.text.util.Linkify
import android.util.Patterns
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.atm.mapping.AtmDetails
import app.atm.mapping.equipmentLabelRes
import app.atm.mapping.AtmProvider
import app.binding.AtmDetailsBottomSheetBinding
import app.binding.AtmInfoTextBinding
import app.binding.AtmInfoTitleTextBinding
import app.binding.AtmLinkBinding
import app.binding.AtmMemoTextBinding
import app.binding.AtmOpeningDayBinding
import app.binding.AtmOpeningHoursBinding
import app.binding.AtmParkingBinding
import app.binding.GeldautomatenBarrierefreiBinding
import app.services.availability.isGmsAvailable
import app.services.availability.showGmsErrorIfNeeded
import app.ui.views.applyLightStatusBar
import app.ui.views.toBitmapDescriptor
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.framework.navigation.extern.system.common.GoogleMapsRouteNavigation
import de.prirovik.ihb.bankingapp.core.util.CustomHtmlTagHandler
import de.prirovik.ihb.bankingapp.core.util.HtmlFormatter
import de.prirovik.ihb.bankingapp.core.util.DeviceUtils
import de.prirovik.ihb.bankingapp.feature.geldautomaten.AtmFeature
import de.prirovik.ihb.mobile.app.R

class AtmDetailsSheet2(
    private val activity: Activity,
    private val details: AtmDetails,
) : BottomSheetDialog(activity, R.style.BottomSheetDialogTheme) {

    /**
     * Uses the full screen height from DeviceUtils so the sheet can grow to the whole display.
     */
    init {
        behavior.peekHeight = DeviceUtils.getScreenBounds(context).height()
    }

    /**
     * The view parameter is there only so the method matches the click listener signature used by
     * the method reference in bindDetails.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onNavigateClick(view: View) {
        startNavigation(details.latitude, details.longitude)
    }

    private fun addAddonViews(
        view: AtmDetailsBottomSheetBinding,
        addonInfos: List<AtmDetails.AddonInfo>
    ) {
        // Each addon becomes one view appended to extraContainer in list order. The when
        // expression covers both subtypes and yields the binding whose root is added.
        addonInfos.forEach {
            val addonView: View = when (it) {
                is AtmDetails.AddonInfo.Text -> {
                    AtmInfoTextBinding.inflate(layoutInflater, view.extraContainer, false)
                        .apply {
                            infoText.text = CustomHtmlTagHandler.fromHtml(it.htmlText)
                        }
                }
                is AtmDetails.AddonInfo.TitleText -> {
                    AtmInfoTitleTextBinding.inflate(layoutInflater, view.extraContainer, false)
                        .apply {
                            infoTitle.text = it.title

                            infoText.text = CustomHtmlTagHandler.fromHtml(it.htmlText)
                        }
                }
            }.root
            view.extraContainer.addView(addonView)
        }
    }

    private fun addEquipmentRow(view: AtmDetailsBottomSheetBinding, equipment: Set<AtmFeature>) {
        // Features without a label resource map to null and are dropped. If none remain, no
        // equipment row is added.
        val equipmentRes = equipment.map { it.equipmentLabelRes }.filterNotNull()
        if (equipmentRes.isNotEmpty()) {
            AtmInfoTitleTextBinding.inflate(layoutInflater, view.extraContainer, false)
                .apply {
                    infoTitle.setText(R.string.geldautomaten_details_ausstattung_title)
                    // The labels are joined into one line, for example two features with labels
                    // "Cash" and "Deposit" give "Cash, Deposit".
                    infoText.text =
                        equipmentRes.joinToString(", ") { context.getString(it) }
                }
                .also {
                    view.extraContainer.addView(it.root)
                }
        }
    }

    private fun addBarrierFreeRow(view: AtmDetailsBottomSheetBinding, barrierFree: Boolean) {
        // The row has no data of its own; it is added only when the flag is true.
        if (barrierFree) {
            GeldautomatenBarrierefreiBinding.inflate(layoutInflater, view.extraContainer, false)
                .also {
                    view.extraContainer.addView(it.root)
                }
        }
    }

    private fun addEmailRow(view: AtmDetailsBottomSheetBinding, email: String?) {
        // Null, empty and whitespace-only addresses add no row.
        if (!email.isNullOrBlank()) {
            AtmLinkBinding.inflate(layoutInflater, view.extraContainer, false)
                .apply {
                    linkTitle.setText(R.string.geldautomaten_details_email_title)
                    linkText.text = email
                    // Linkify turns the matching text into a clickable link according to the given
                    // mask.
                    Linkify.addLinks(linkText, 2)
                }
                .also {
                    view.extraContainer.addView(it.root)
                }
        }
    }

    private fun addPhoneRow(view: AtmDetailsBottomSheetBinding, phone: String?) {
        if (!phone.isNullOrBlank()) {
            AtmLinkBinding.inflate(layoutInflater, view.extraContainer, false)
                .apply {
                    linkTitle.setText(R.string.geldautomaten_details_phone_title)
                    // Slashes are removed and each double space is then collapsed in a single
                    // pass, so "0711 / 123" becomes "0711 123". A run of three spaces still leaves
                    // two.
                    linkText.text = phone.replace("/", "").replace("  ", " ")
                    // Phone patterns are linked with a "tel:" scheme, using Linkify's standard
                    // phone match and transform filters.
                    Linkify.addLinks(
                        linkText,
                        Patterns.PHONE,
                        "tel:",
                        Linkify.sPhoneNumberMatchFilter,
                        Linkify.sPhoneNumberTransformFilter
                    )
                }
                .also {
                    view.extraContainer.addView(it.root)
                }
        }
    }

    private fun addWebsiteRow(view: AtmDetailsBottomSheetBinding, url: String?) {
        if (!url.isNullOrBlank()) {
            AtmLinkBinding.inflate(layoutInflater, view.extraContainer, false)
                .apply {
                    linkTitle.setText(R.string.geldautomaten_details_website_title)
                    linkText.text = url
                    Linkify.addLinks(linkText, 1)
                }
                .also {
                    view.extraContainer.addView(it.root)
                }
        }
    }

    /**
     * Each memo item gets its own title and text row, in list order. An empty list adds nothing.
     */
    private fun addMemoRows(view: AtmDetailsBottomSheetBinding, memoItems: List<AtmDetails.MemoItem>) {
        memoItems.forEach {
            AtmMemoTextBinding.inflate(layoutInflater, view.extraContainer, false)
                .apply {
                    memoTitle.text = it.title
                    memoText.text = it.text
                }
                .also {
                    view.extraContainer.addView(it.root)
                }
        }
    }

    private fun addOpeningHoursRows(
        view: AtmDetailsBottomSheetBinding,
        openingHours: List<AtmDetails.OpeningHours>
    ) {
        // The emptiness check uses the parameter, but the day rows below iterate
        // details.openingHours.
        if (openingHours.isNotEmpty()) {
            AtmOpeningHoursBinding.inflate(layoutInflater, view.extraContainer, false)
                .apply {
                    oeffnungszeitenTitle.setText(R.string.geldautomaten_details_oeffnungszeiten_title)
                    details.openingHours.forEach {
                        AtmOpeningDayBinding.inflate(layoutInflater, daysContent, false)
                            .apply {
                                day.text = it.name
                                // Dots in the time become colons, for example "8.00 - 18.00" shows
                                // as "8:00 - 18:00".
                                time.text = it.text.replace(".", ":")
                            }
                            .also {
                                daysContent.addView(it.root)
                            }
                    }
                }
                .also {
                    view.extraContainer.addView(it.root)
                }
        }
    }

    /**
     * The parking text is shown as-is, and only when it is not null or blank.
     */
    private fun addParkingRow(view: AtmDetailsBottomSheetBinding, parking: String?) {
        if (!parking.isNullOrBlank()) {
            AtmParkingBinding.inflate(layoutInflater, view.extraContainer, false)
                .apply {
                    parkingText.text = parking
                }
                .also {
                    view.extraContainer.addView(it.root)
                }
        }
    }

    private fun bindDetails() {
        // The name may contain HTML; it is parsed and then flattened to plain text, so any markup
        // styling is dropped.
        binding.name.text = HtmlFormatter.fromHtml(details.address.name).toString()
        binding.addon.apply {
            // Missing addon parts are passed as empty strings. The result is trimmed, so when both
            // parts are empty only the fixed text of the format string remains.
            text = context.getString(
                R.string.geldautomaten_details_addon,
                HtmlFormatter.fromHtml(details.address.addon1 ?: "").toString(),
                HtmlFormatter.fromHtml(details.address.addon2 ?: "").toString()
            ).trim()
            // The addon line is hidden when nothing but whitespace is left after trimming.
            isVisible = text.isNotBlank()
        }
        // The address is formatted from street, house number, zip and city, then trimmed.
        binding.address.text = context.getString(
            R.string.geldautomaten_details_adresse,
            details.address.street,
            details.address.houseNumber,
            details.address.zip,
            details.address.city
        ).trim()
        // These calls must run in this order because each one appends to extraContainer, so the
        // order here is the on-screen order.
        addPhoneRow(binding, details.contact.phone)
        addWebsiteRow(binding, details.contact.website)
        addEmailRow(binding, details.contact.email)
        addOpeningHoursRows(binding, details.openingHours)
        addMemoRows(binding, details.memoItems)
        addAddonViews(binding, details.addonInfos)
        addEquipmentRow(binding, details.features)
        addParkingRow(binding, details.parking)
        addBarrierFreeRow(binding, details.barrierFree)

        binding.buttonRoute.setOnClickListener(::onNavigateClick)

        // When no helper added a row, both the divider and the empty container are hidden.
        binding.addressDivider.isGone = binding.extraContainer.childCount == 0
        binding.extraContainer.isGone = binding.extraContainer.childCount == 0
    }

    private fun loadPinIcon() {
        // The when covers every AtmProvider value, and each one maps to its own pin drawable.
        val pinIcon = when (details.type) {
            AtmProvider.SpardaBank -> R.drawable.ic_pin_sparda.toBitmapDescriptor(context)

            AtmProvider.SpardaBargeld -> R.drawable.ic_pin_viacash.toBitmapDescriptor(context)

            AtmProvider.CashPool -> R.drawable.ic_pin_cashpool.toBitmapDescriptor(context)

            AtmProvider.Andere -> R.drawable.ic_pin_other.toBitmapDescriptor(context)

            AtmProvider.Unbekannt -> R.drawable.ic_pin_default.toBitmapDescriptor(context)
        }
        // The map arrives asynchronously, so configureMap may run after the dialog has already
        // been dismissed.
        binding.mapview.getMapAsync { configureMap(pinIcon, it) }
    }

    private fun configureMap(pinIcon: BitmapDescriptor, map: GoogleMap) {
        // This guard skips configuring a map whose dialog is no longer showing.
        if (!isShowing) return

        // Gestures are disabled and marker clicks are consumed by returning true, so the map acts
        // as a fixed preview that the user cannot pan, zoom or open a marker on.
        map.uiSettings.setAllGesturesEnabled(false)
        map.setOnMarkerClickListener { true }

        // The raw style resource is applied only in dark mode; otherwise the default map style is
        // kept.
        if (DeviceUtils.isDarkMode(context)) {
            val style = MapStyleOptions.loadRawResourceStyle(context, R.raw.style_json)
            map.setMapStyle(style)
        }
        val position = LatLng(details.latitude, details.longitude)
        map.addMarker(MarkerOptions().position(position).icon(pinIcon))
        // The camera jumps straight to the ATM at zoom 17, with no animation.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 17f))
    }

    /**
     * Assigned in onCreate; bindDetails, loadPinIcon and the lifecycle overrides all rely on it
     * being set before they run.
     */
    private lateinit var binding: AtmDetailsBottomSheetBinding

    /**
     * Set by onStop after the map view is destroyed, and cleared by onStart once the map has been
     * recreated.
     */
    private var mapDestroyed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AtmDetailsBottomSheetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyLightStatusBar()

        // The saved state is passed to the map view only here; a recreation in onStart passes
        // null.
        binding.mapview.onCreate(savedInstanceState)
        // The pin and the map load only when showGmsErrorIfNeeded returns true. Details are bound
        // either way.
        if (showGmsErrorIfNeeded(activity)) {
            loadPinIcon()
        }

        bindDetails()
    }

    /**
     * The map view is forwarded the start and stop events together with the dialog; it is
     * destroyed on stop and created again when the dialog starts once more.
     */
    override fun onStart() {
        super.onStart()
        if (mapDestroyed) {
            binding.mapview.onCreate(null)
            // On a restart, availability is checked with isGmsAvailable rather than
            // showGmsErrorIfNeeded.
            if (isGmsAvailable(activity)) {
                loadPinIcon()
            }
            mapDestroyed = false
        }
        binding.mapview.onStart()
    }

    override fun onStop() {
        super.onStop()
        // The map view is stopped before it is destroyed, so the lifecycle calls reach it in
        // order.
        binding.mapview.onStop()
        binding.mapview.onDestroy()
        mapDestroyed = true
    }

    private fun startNavigation(latitude: Double, longitude: Double) {
        // The route target is the ATM's coordinates; Navigator starts the route with the dialog's
        // context.
        val navigation = GoogleMapsRouteNavigation(latitude, longitude)
        Navigator.startNavigation(context, navigation)
    }

    companion object
}
