/*
 * Runs the intro as a ViewPager of empty pages, whose selected position drives the header, intro
 * text, progress indicator and button label shown above it. initViews loads both string arrays and
 * fills the texts for the current page. initActions wires page changes and the button. The button
 * either advances the pager, which reports back through the page listener, or on the last page
 * calls finishOnboarding, which records completion, may start the first-login PIN navigation, and
 * closes the activity.
 */
package onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.analytics.AnalyticsTracker
import app.binding.OnboardingBinding
import app.region.SettingsAction
import de.prirovik.ihb.bankingapp.core.databinding.fragment.BindingFragment
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.feature.ersteinstieg.ErsteinstiegsOnboardingNavigation
import de.prirovik.ihb.bankingapp.feature.onlinepin.ersteinstieg.OnlinePinErsteinstiegNavigation
import de.prirovik.ihb.mobile.app.R

/**
 * The app intro: one page per entry of the onboarding texts, with "Weiter" to the next page and a
 * finish button on the last. Finishing marks the intro as done; opened for a first login
 * ([ErsteinstiegsOnboardingNavigation]) it then goes on to the change of the first-login PIN.
 */
class OnboardingFragment : BindingFragment() {

    /**
     * Assigned in onCreateView, which must have run before any other view access here.
     */
    private lateinit var binding: OnboardingBinding
    /**
     * Parallel to intros: entry i of each belongs to page i, and the header count sets the number
     * of pages.
     */
    private lateinit var headers: Array<String>
    /**
     * Must hold at least as many entries as headers, or showPage indexes past its end.
     */
    private lateinit var intros: Array<String>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OnboardingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getDisplayTitle(): String = getString(R.string.onboarding_title)

    override fun onFirstStart() {
        super.onFirstStart()
        AnalyticsTracker.trackEvent(SettingsAction.Event.Onboarding.Start)
    }

    override fun initViews() {
        headers = resources.getStringArray(R.array.onboarding_header)
        intros = resources.getStringArray(R.array.onboarding_intro)
        binding.viewpager.adapter = PageAdapter(headers.size)
        binding.progressIndicator.setStepsTotal(headers.size)
        // Fills the texts directly, because otherwise showPage runs only from the page listener
        // when the page changes.
        showPage(binding.viewpager.currentItem)
    }

    override fun initPresenters() {
    }

    override fun initActions() {
        binding.viewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                showPage(position)
            }
        })
        binding.buttonNext.setOnClickListener { onNextClicked() }
    }

    /**
     * With three headers only position 2 is last. With no headers no position matches.
     */
    private fun isLastPage(position: Int) = position == headers.size - 1

    private fun showPage(position: Int) {
        binding.headerText.text = headers[position]
        binding.introText.text = intros[position]
        binding.progressIndicator.setCurrentStepIndex(position)
        // The label is chosen anew on every page change, so swiping back from the last page
        // restores the next label.
        binding.buttonNext.setText(if (isLastPage(position)) R.string.onboarding_finish else R.string.viewpager_next)
    }

    private fun onNextClicked() {
        val position = binding.viewpager.currentItem
        if (isLastPage(position)) {
            finishOnboarding()
        } else {
            // Changing the item makes the pager call onPageSelected, so showPage updates the
            // texts. For example, from page 0 the texts switch to page 1.
            binding.viewpager.currentItem = position + 1
        }
    }

    /**
     * Both navigations are read from the same arguments; only the first-login one carries a
     * customer number.
     */
    private fun finishOnboarding() {
        AnalyticsTracker.trackEvent(SettingsAction.Event.Onboarding.Finish)
        // A new storage object writes to the same "onboarding" preferences that any
        // OnboardingStorage reads.
        OnboardingStorage(context).isOnboardingDone = true
        val ersteinstieg = Navigator.retrieveNavigation(this, ErsteinstiegsOnboardingNavigation::class.java)
        // A null kundennummer means a plain intro and only the activity closes. Otherwise the
        // customer number, institute id and first-login PIN from the arguments go into the new
        // navigation.
        if (ersteinstieg.kundennummer != null) {
            Navigator.startNavigation(
                context,
                OnlinePinErsteinstiegNavigation(ersteinstieg.kundennummer, ersteinstieg.institutId, ersteinstieg.ersteinstiegsPin)
            )
        }
        // Runs in both cases, after any startNavigation.
        requireActivity().finish()
    }

    /**
     * The pages carry no views of their own; the texts above the pager follow the selected page.
     */
    private class PageAdapter(private val pageCount: Int) : PagerAdapter() {

        override fun getCount() = pageCount

        /**
         * Each page object is the bare View made in instantiateItem, so identity is enough to
         * match them.
         */
        override fun isViewFromObject(view: View, page: Any) = view === page

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // An empty view gives the pager something to swipe. All visible content lives outside
            // the pager.
            val page = View(container.context)
            container.addView(page)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, page: Any) {
            container.removeView(page as View)
        }
    }
}
