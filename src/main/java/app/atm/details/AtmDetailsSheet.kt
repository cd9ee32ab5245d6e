/*
 * Builds a bottom sheet dialog that shows one ATM's details: a map pin, its name and address, and
 * a stack of optional rows (contact links, opening hours, memos, extra info, equipment, parking
 * and accessibility) appended to a single container. onCreate inflates the layout, passes
 * lifecycle calls to the map view, sets up the map only when Huawei services are available, and
 * then fills the rows through bindDetails. Each add helper inflates a detached row and appends it
 * to extraContainer, so the order of the calls sets the order of the rows. Because onStop destroys
 * the map view, onStart uses the mapDestroyed flag to recreate and reconfigure it.
 */
package app.atm.details

import android.app.Activity
import android.os.Bundle
import android.text.util.Linkify
import android.util.Patterns
import android.view.View
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.MapStyleOptions
import com.huawei.hms.maps.model.Marker
import com.huawei.hms.maps.model.MarkerOptions
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.framework.navigation.extern.system.common.PetalMapsRouteNavigation
import de.prirovik.ihb.bankingapp.core.util.CustomHtmlTagHandler
import de.prirovik.ihb.bankingapp.core.util.HtmlFormatter
import de.prirovik.ihb.bankingapp.core.util.DeviceUtils
import de.prirovik.ihb.bankingapp.feature.geldautomaten.AtmFeature
import de.prirovik.ihb.mobile.app.R
import app.atm.mapping.AtmDetails
import app.atm.mapping.AtmProvider
import app.atm.mapping.equipmentLabelRes
import app.binding.AtmDetailsSheetBinding
import app.binding.AtmInfoTextBinding
import app.binding.AtmInfoTitleTextBinding
import app.binding.AtmLinkBinding
import app.binding.AtmMemoTextBinding
import app.binding.AtmOpeningDayBinding
import app.binding.AtmOpeningHoursBinding
import app.binding.AtmParkingBinding
import app.binding.GeldautomatenBarrierefreiBinding
import app.services.availability.isHuaweiAvailable
import app.ui.views.applyLightStatusBar
import app.ui.views.toMarkerIcon

/**
 * Bottom sheet that shows details about an ATM.
 */
class AtmDetailsSheet(
  private val activity: Activity,
  private val details: AtmDetails,
) : BottomSheetDialog(activity, R.style.BottomSheetDialogTheme) {

  /**
   * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
   */
  private lateinit var binding: AtmDetailsSheetBinding

  /**
   * Set by onStop after it destroys the map view. onStart reads it to decide whether the map must
   * be created and set up again.
   */
  private var mapDestroyed = false

  init {
    // Setting the peek height to the full screen height makes the collapsed sheet as tall as the
    // screen.
    val metrics = DeviceUtils.getScreenBounds(context)
    behavior.peekHeight = metrics.height()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = AtmDetailsSheetBinding.inflate(layoutInflater)
    setContentView(binding.root)
    applyLightStatusBar()
    // The map view must receive onCreate before setupMap calls getMapAsync and before onStart.
    binding.mapview.onCreate(savedInstanceState)
    if (isHuaweiAvailable(activity)) {
      setupMap()
    }
    // Text rows are bound whether or not the map could be set up.
    bindDetails()
  }

  override fun onStart() {
    super.onStart()
    // The old map was destroyed in onStop, so the view is created again with no saved state, and
    // the marker and camera are applied again.
    if (mapDestroyed) {
      binding.mapview.onCreate(null)
      if (isHuaweiAvailable(activity)) {
        setupMap()
      }
      mapDestroyed = false
    }
    binding.mapview.onStart()
  }

  override fun onStop() {
    super.onStop()
    binding.mapview.onStop()
    // The map view is destroyed on every stop, not only on dismissal, which is why the next
    // onStart must rebuild it.
    binding.mapview.onDestroy()
    mapDestroyed = true
  }

  private fun bindDetails() {
    // Converting through fromHtml and then toString drops any markup and keeps only the plain
    // text.
    binding.name.text = HtmlFormatter.fromHtml(details.address.name)
      .toString()
    binding.addon.run {
      // A null addon line becomes an empty string, so the format string still receives both
      // arguments.
      val addonText = HtmlFormatter.fromHtml(details.address.addon1 ?: "").toString()
      val agency = HtmlFormatter.fromHtml(details.address.addon2 ?: "").toString()
      val newText = context.getString(R.string.geldautomaten_details_addon, addonText, agency).trim().toString()
      text = newText
      // The formatted result is trimmed, so if it contains only whitespace the row is hidden.
      isVisible = text.isNotBlank()
    }
    binding.address.text = context.getString(
      R.string.geldautomaten_details_adresse,
      details.address.street, details.address.houseNumber,
      details.address.zip, details.address.city
    ).trim().toString()
    // The row order is phone, website, email, opening hours, memos, extra info, equipment,
    // parking, then barrier-free.
    addPhone(binding, details.contact.phone)
    addWebsite(binding, details.contact.website)
    addEmail(binding, details.contact.email)
    addOpeningHours(binding, details.openingHours)
    addMemos(binding, details.memoItems)
    addAddons(binding, details.addonInfos)
    addEquipment(binding, details.features)
    addParking(binding, details.parking)
    addBarrierFree(binding, details.barrierFree)
    binding.buttonRoute.setOnClickListener { onNavigateClick(this@AtmDetailsSheet, it) }
    // childCount is read only after every add helper has run. With no rows, both the divider and
    // the container are hidden.
    binding.addressDivider.isVisible = binding.extraContainer.childCount > 0
    binding.extraContainer.isVisible = binding.extraContainer.childCount > 0
  }

  private fun addAddons(binding: AtmDetailsSheetBinding, addonInfos: List<AtmDetails.AddonInfo>) {
    // Each entry becomes one row, in list order, and is chosen by its subtype: with or without a
    // title.
    addonInfos.forEach { info ->
      val v = when (info) {
        is AtmDetails.AddonInfo.TitleText -> AtmInfoTitleTextBinding.inflate(
          layoutInflater,
          binding.extraContainer,
          false
        ).apply {
          infoTitle.text = info.title
          // The HTML result is kept as styled text instead of being flattened with toString.
          infoText.text = CustomHtmlTagHandler.fromHtml(info.htmlText)
        }
          .root

        is AtmDetails.AddonInfo.Text -> AtmInfoTextBinding.inflate(
          layoutInflater,
          binding.extraContainer,
          false
        ).apply {
          infoText.text = CustomHtmlTagHandler.fromHtml(info.htmlText)
        }
          .root
      }
      binding.extraContainer.addView(v)
    }
  }

  private fun addEquipment(binding: AtmDetailsSheetBinding, ausstattung: Set<AtmFeature>) {
    // Features whose label resource is null are dropped. For example, three features where one
    // maps to null give two labels joined by ", ". If every label is null, no row is added.
    val featuresStrings = ausstattung.mapNotNull { feature ->
      feature.equipmentLabelRes
    }
    if (featuresStrings.isNotEmpty()) {
      AtmInfoTitleTextBinding.inflate(layoutInflater, binding.extraContainer, false).apply {
        infoTitle.setText(R.string.geldautomaten_details_ausstattung_title)
        infoText.text = featuresStrings.joinToString(", ") { id ->
          context.getString(id)
        }
        binding.extraContainer.addView(root)
      }
    }
  }

  private fun addBarrierFree(binding: AtmDetailsSheetBinding, barrierFree: Boolean) {
    // The row carries no data; only its presence matters.
    if (barrierFree) {
      GeldautomatenBarrierefreiBinding.inflate(layoutInflater, binding.extraContainer, false)
        .apply {
          binding.extraContainer.addView(root)
        }
    }
  }

  private fun addEmail(binding: AtmDetailsSheetBinding, email: String?) {
    // Null, empty or whitespace-only values add no row. The same holds for phone, website and
    // parking.
    if (email.isNullOrBlank()) return
    AtmLinkBinding.inflate(layoutInflater, binding.extraContainer, false).apply {
      linkTitle.setText(R.string.geldautomaten_details_email_title)
      linkText.text = email
      // Only text that matches an email address becomes clickable; any other text stays plain.
      Linkify.addLinks(linkText, Linkify.EMAIL_ADDRESSES)
      binding.extraContainer.addView(root)
    }
  }

  private fun addPhone(binding: AtmDetailsSheetBinding, phone: String?) {
    if (phone.isNullOrBlank()) return
    AtmLinkBinding.inflate(layoutInflater, binding.extraContainer, false).apply {
      linkTitle.setText(R.string.geldautomaten_details_phone_title)
      // For example, "040 / 12 34" becomes "040  12 34" after the slash is removed, and then "040
      // 12 34". Replacement is a single pass, so three spaces become two.
      linkText.text = phone.replace("/", "").replace("  ", " ")
      // Matches of Patterns.PHONE get a "tel:" link. Linkify's match filter skips runs with too
      // few digits, and its transform filter shapes the link target.
      Linkify.addLinks(
        linkText, Patterns.PHONE, "tel:",
        Linkify.sPhoneNumberMatchFilter,
        Linkify.sPhoneNumberTransformFilter
      )
      binding.extraContainer.addView(root)
    }
  }

  private fun addWebsite(binding: AtmDetailsSheetBinding, url: String?) {
    if (url.isNullOrBlank()) return
    AtmLinkBinding.inflate(layoutInflater, binding.extraContainer, false).apply {
      linkTitle.setText(R.string.geldautomaten_details_website_title)
      linkText.text = url
      Linkify.addLinks(linkText, Linkify.WEB_URLS)
      binding.extraContainer.addView(root)
    }
  }

  private fun addMemos(binding: AtmDetailsSheetBinding, memoItems: List<AtmDetails.MemoItem>) {
    memoItems.forEach { item ->
      AtmMemoTextBinding.inflate(layoutInflater, binding.extraContainer, false).apply {
        memoTitle.text = item.title
        memoText.text = item.text
        binding.extraContainer.addView(root)
      }
    }
  }

  private fun addOpeningHours(
    binding: AtmDetailsSheetBinding,
    openingHours: List<AtmDetails.OpeningHours>
  ) {
    if (openingHours.isNotEmpty()) {
      AtmOpeningHoursBinding.inflate(layoutInflater, binding.extraContainer, false).apply {
        // A header row holds a title plus one nested day row per entry, added to daysContent
        // before the header itself is added to the sheet.
        oeffnungszeitenTitle.setText(R.string.geldautomaten_details_oeffnungszeiten_title)
        details.openingHours.forEach { openingHour ->
          AtmOpeningDayBinding.inflate(layoutInflater, daysContent, false).apply {
            day.text = openingHour.name
            // Every dot becomes a colon; for example, "8.00 - 18.00" is shown as "8:00 - 18:00".
            time.text = openingHour.text.replace(".", ":")
            daysContent.addView(root)
          }
        }
        binding.extraContainer.addView(root)
      }
    }
  }

  private fun addParking(binding: AtmDetailsSheetBinding, parking: String?) {
    if (parking.isNullOrBlank()) return
    AtmParkingBinding.inflate(layoutInflater, binding.extraContainer, false).apply {
      parkingText.text = parking
      binding.extraContainer.addView(root)
    }
  }

  private fun setupMap() {
    // The pin drawable is picked by provider and turned into a marker icon once, before the
    // asynchronous map callback runs.
    val pinIcon = when (details.type) {
      AtmProvider.SpardaBank -> R.drawable.ic_pin_sparda
      AtmProvider.SpardaBargeld -> R.drawable.ic_pin_viacash
      AtmProvider.CashPool -> R.drawable.ic_pin_cashpool
      AtmProvider.Andere -> R.drawable.ic_pin_other
      AtmProvider.Unbekannt -> R.drawable.ic_pin_default
    }.let { it.toMarkerIcon(context) }
    // The map arrives asynchronously. If the dialog is no longer showing by then, the map is left
    // unconfigured.
    binding.mapview.getMapAsync { map ->
      if (!isShowing) return@getMapAsync
      map.run {
        // With all gestures disabled, the map acts as a fixed preview.
        uiSettings.setAllGesturesEnabled(false)
        // Returning true consumes the marker click, so the map's default click handling does not
        // run.
        setOnMarkerClickListener { marker: Marker ->
          true
        }
        // In dark mode, the style is loaded from a raw JSON resource.
        if (DeviceUtils.isDarkMode(context)) {
          setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
              context,
              R.raw.style_json
            )
          )
        }
        val myLocation = LatLng(details.latitude, details.longitude)
        addMarker(MarkerOptions().position(myLocation).icon(pinIcon))
        // The camera is centered on the ATM at zoom level 17.
        moveCamera(CameraUpdateFactory.newLatLngZoom(myLocation, 17f))
      }
    }
  }

  private fun startNavigation(lat: Double, lng: Double) {
    // The coordinates are wrapped in a PetalMapsRouteNavigation, and Navigator is left to start
    // the route.
    Navigator.startNavigation(context, PetalMapsRouteNavigation(lat, lng))
  }

  private fun onNavigateClick(sheet: AtmDetailsSheet, it: View) {
    // The coordinates are read from the sheet that is passed in.
    startNavigation(sheet.details.latitude, sheet.details.longitude)
  }

  companion object
}
