/*
 * Shows the selected campaign as a tappable header banner. On setView the fragment hides itself,
 * installs a press-tint touch listener, starts observing the view model's selected campaign and
 * asks the presenter to load campaigns; each new campaign loads its image and replaces the click
 * handler. The banner becomes visible only after an image is in place and only in portrait, and
 * refreshBanner re-applies that rule whenever it is called.
 */
package app.obrovik.banner

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.databinding.ObservableField
import app.binding.WidgetHeaderBannerBinding
import app.demo.DemoSession
import app.di.FeatureServices
import app.analytics.AnalyticsTracker
import app.fragment.LifecycleFragment
import app.presenters.ObservablePresenter
import com.squareup.picasso.Callback
import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.core.data.user.User
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.framework.navigation.extern.system.common.BrowseNavigation
import de.prirovik.ihb.bankingapp.core.util.DeviceUtils
import de.prirovik.ihb.bankingapp.feature.kampagnen.produktinfoseite.KampagnenProduktdetailsNavigation
import de.prirovik.ihb.bankingapp.json.Obrovik
import de.prirovik.ihb.mobile.app.R
import app.region.SettingsAction
import app.region.toBankRegion

class KampagnenBannerFragment : LifecycleFragment() {

    private lateinit var binding: WidgetHeaderBannerBinding

    /**
     * Set once an image or the demo drawable is shown and never cleared here, so later
     * refreshBanner calls keep showing the banner in portrait.
     */
    private var bannerLoaded = false

    /**
     * Shared with the presenter: the presenter writes campaigns and selectedCampaign, and this
     * fragment observes selectedCampaign.
     */
    val viewModel = KampagnenViewModel()

    private val presenter = KampagnenBannerPresenter(viewModel, FeatureServices.instance.kampagnenService())

    /**
     * Demo sessions skip the network and show a bundled drawable at once; otherwise Picasso's
     * callback decides, with success showing the banner and failure hiding the fragment's view.
     */
    private fun loadBanner(obrovik: Obrovik) {
        val kampagnenBannerer = object : Callback {
            override fun onSuccess() {
                showBanner()
            }

            override fun onError() {
                hideBanner()
            }
        }

        if (DemoSession.isLoggedIn()) {
            binding.banner.setImageResource(R.drawable.img_productinfo_banner_demo)
            showBanner()
        } else {
            BannerImageLoader.loadBanner(context, obrovik.linkBanner, binding.banner, kampagnenBannerer)
        }
    }

    private fun showBanner() {
        bannerLoaded = true
        refreshBanner()
    }

    /**
     * Needs both a loaded image and a non-landscape device; any other case hides the view and the
     * hint, for example a loaded banner after switching to landscape.
     */
    fun refreshBanner() {
        if (bannerLoaded && !DeviceUtils.isLandscape(context)) {
            getView()?.visibility = View.VISIBLE
            showDetailsIfAvailable()
        } else {
            hideBanner()
        }
    }

    /**
     * The hint is only turned on here and only turned off by hideBanner. It appears when the
     * campaign has a detail link or inline details, the same two cases the click handler can
     * navigate for.
     */
    private fun showDetailsIfAvailable() {
        if (viewModel.selectedCampaign.get()?.linkDetails != null || viewModel.selectedCampaign.get()?.details != null) {
            binding.clickableHintText.visibility = View.VISIBLE
        }
    }

    fun hideBanner() {
        // GONE removes the banner from layout entirely; getView() may be null, in which case only
        // the hint is hidden.
        getView()?.visibility = View.GONE
        binding.clickableHintText.visibility = View.GONE
    }

    private fun setupBannerListeners() {
        // Starting hidden means nothing shows until an image callback or the demo path calls
        // showBanner.
        hideBanner()
        setTouchListener()
    }

    override fun setView(view: View) {
        super.setView(view)

        setupBannerListeners()
        observeCampaign()

        presenter.loadCampaign()
    }

    /**
     * Each new campaign replaces the listener, so a tap acts on the latest one. A tap logs an
     * analytics event tagged with the active user's bank region, then opens the trimmed
     * linkDetails in a browser if present, else the in-app product details; with neither, only the
     * event is logged.
     */
    private fun setClickListener(obrovik: Obrovik) {
        binding.banner.setOnClickListener {
            val user: User = App.ownerStore.getActiveUser()!!
            AnalyticsTracker.trackEvent(
                SettingsAction.Event.BannerClicked(
                    SettingsAction.Event.BannerClicked.BannerInstitut(user.institutId.toBankRegion())
                )
            )
            obrovik.apply {
                when {
                    linkDetails != null -> Navigator.startNavigation(context,
                        BrowseNavigation(linkDetails.trim()))

                    details != null -> Navigator.startNavigation(context,
                        KampagnenProduktdetailsNavigation(this))
                }
            }
        }
    }

    /**
     * Returning false leaves the event unconsumed, so the click listener still fires; the tint is
     * only a visual pressed state.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setTouchListener() {
        binding.banner.setOnTouchListener { view, event ->
            // Tint the banner while it is pressed
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    with(view as ImageView) {
                        if (drawable != null) {
                            // SRC_ATOP paints the tint colour only over the image's existing
                            // pixels, keeping transparent areas clear.
                            drawable.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                                DeviceUtils.getColor(this@KampagnenBannerFragment.context, R.color.blue_alpha),
                                   BlendModeCompat.SRC_ATOP))
                            invalidate()
                        }
                    }
                }
                // CANCEL is handled like UP so a press that is dragged away or intercepted does
                // not leave the banner tinted.
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_UP -> {
                    with(view as ImageView) {
                        if (drawable != null) {
                            drawable.clearColorFilter()
                            invalidate()
                        }
                    }
                }
            }

            false
        }
    }

    private fun observeCampaign() {
        addFragmentCallback(object : ObservablePresenter<ObservableField<Obrovik>>(viewModel.selectedCampaign) {
            override fun onUpdate(sender: ObservableField<Obrovik>) {
                // The field starts out null, and a null value changes nothing.
                sender.get()?.also {
                    loadBanner(it)
                    setClickListener(it)
                }
            }
        })
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // binding is lateinit, so every member that touches it depends on this having run first.
        binding = WidgetHeaderBannerBinding.inflate(inflater, container, false)
        return binding.root
    }
}
