/*
 * Lets the user pick a free appointment slot through two linked pagers: a week pager and a
 * timeslot pager with one page per day. Both pagers read from AppointmentLoader, which fills the
 * week cache in AppointmentState from the appointment service. A chosen slot lands in
 * state.selectedTermin, whose presenter switches the process's Next step on or off. Search
 * parameters must reach the loader in onCreate, before onFirstStart requests weeks 0 and 1. When
 * the loader reports that no appointments were found, a dialog opens.
 */
package app.appointment2

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import app.binding.TerminauswahlBinding
import app.branch.map.BranchMapFragment
import app.branch.map.BranchSelectFragment
import app.di.FeatureServices
import app.mortgage.MortgageNavigation
import app.presentation.ObservableFieldPresenter
import app.presenters.BooleanTriggerPresenter
import consultation.ConsultationNavigation
import de.prirovik.ihb.bankingapp.core.databinding.fragment.BindingFragment
import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.prozess.ProzessNavigation
import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.prozess.ProzessNavigator
import de.prirovik.ihb.bankingapp.feature.geldautomaten.isPlayServicesAvailable
import de.prirovik.ihb.bankingapp.json.FreierTermin
import de.prirovik.ihb.mobile.app.R

class AppointmentFragment : BindingFragment() {
    /**
     * Set in onCreate from the arguments passed to this process step, and read again when building
     * the next step's navigation.
     */
    private lateinit var navigation: AppointmentNavigation
    private lateinit var binding: TerminauswahlBinding
    private lateinit var weekdayPickerPagerAdapter: WeekPagerAdapter
    private lateinit var timeslotPickerPagerAdapter: TimeslotPagerAdapter
    /**
     * This is a process-wide singleton, so the loader, both adapters and this fragment measure
     * week offsets and today's day index from the same date.
     */
    private val weekCalendar = WeekCalendar.getInstance()
    private val state = AppointmentState()
    /**
     * Built at construction with no search parameters. onCreate supplies them; until then
     * getWeekObservable creates holders without loading them.
     */
    private val loader = AppointmentLoader(state, FeatureServices.terminService(), weekCalendar)

    /**
     * Chooses the following flow by consultation topic. Mortgage topics go to the mortgage flow
     * and all others to the general consultation flow, each given the chosen slot plus the branch
     * and advisor carried in.
     */
    private fun createNavigation(freierTermin: FreierTermin): ProzessNavigation {
        return if (navigation.beratungsthema.istBaufinanzierung) {
            MortgageNavigation.create(navigation.beratungsthema, freierTermin, navigation.filiale, navigation.berater)
        } else {
            ConsultationNavigation.create(navigation.beratungsthema, freierTermin, navigation.filiale, navigation.berater)
        }
    }

    override fun initPresenters() {
        // Next is enabled only while a slot is selected; setting selectedTermin back to null
        // disables it again.
        addFragmentCallback(object : ObservableFieldPresenter<FreierTermin>(state.selectedTermin) {
            override fun onNoValue() {
                ProzessNavigator.disableNextNavigation(context)
            }

            override fun onValue(result: FreierTermin) {
                ProzessNavigator.enableNextNavigation(context, createNavigation(result))
            }
        })
        // Fires when the loader reports that every week it just tracked holds no appointments.
        addFragmentCallback(object : BooleanTriggerPresenter(state.warningNoTermine) {
            override fun onChanged() {
                AlertDialog.Builder(context).apply {
                    setTitle(R.string.kontakt_terminvereinbarung_terminauswahl_warnung_title)
                    setMessage(getString(R.string.kontakt_terminvereinbarung_terminauswahl_warnung_description, "2"))
                    // The positive button jumps two weeks past the current week page, loads those
                    // two weeks, then moves the pager there. For example, from week 0 it loads
                    // weeks 2 and 3 and shows week 2.
                    this.setPositiveButton(R.string.kontakt_terminvereinbarung_terminauswahl_warnung_button_weiteretermine) { _, _ ->
                        val nextWeek = binding.weekdayPickerPager.currentItem + 2
                        loader.loadWeeks(nextWeek)
                        binding.weekdayPickerPager.setCurrentItem(nextWeek)
                    }
                    // The negative button returns to the branch chooser: the select screen when
                    // Play Services are available, the map screen otherwise.
                    setNegativeButton(R.string.kontakt_terminvereinbarung_terminauswahl_warnung_button_filialeaendern) { _, _ ->
                        getFragmentNavigator().popFragmentsUntil(if (isPlayServicesAvailable) BranchSelectFragment::class.java else BranchMapFragment::class.java)
                    }
                }.show()
            }
        })
    }

    override fun initViews() {
        weekdayPickerPagerAdapter = WeekPagerAdapter(context, loader, weekCalendar)
        weekdayPickerPagerAdapter.setListener(object : WeekPagerAdapter.DayChangedListener {
            override fun onDayChanged(weekIndex: Int, dayIndex: Int) {
                // The timeslot pager has one page per day, numbered weekIndex * 7 + dayIndex;
                // Wednesday of week 1 is page 1 * 7 + 2 = 9.
                binding.timeslotPickerPager.setCurrentItem(weekIndex * 7 + dayIndex, true)
            }
        })
        timeslotPickerPagerAdapter = TimeslotPagerAdapter(context, loader)
        timeslotPickerPagerAdapter.setListener(object : TimeslotPagerAdapter.TerminSelectedListener {
            override fun onFreierTerminSelected(freierTermin: FreierTermin) {
                // Storing the slot triggers the selectedTermin presenter, which enables Next with
                // a navigation built for this slot.
                state.selectedTermin.set(freierTermin)
            }
        })
        binding.weekdayPickerPager.setAdapter(weekdayPickerPagerAdapter)
        binding.weekdayPickerPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(weekIndex: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(weekIndex: Int) {
                // In the current week the highlight goes to today's day index; in any later week
                // it goes to Monday, index 0.
                if (weekIndex == 0) {
                    weekdayPickerPagerAdapter.selectDay(weekIndex, weekCalendar.dayIndex)
                } else {
                    weekdayPickerPagerAdapter.selectDay(weekIndex, 0)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        binding.timeslotPickerPager.setAdapter(timeslotPickerPagerAdapter)
        binding.timeslotPickerPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(dayIndex: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(dayIndex: Int) {
                timeslotPickerPagerAdapter.releaseTimeslotPicker()
                // Splits the page number back into week and day: page 9 gives week 9 / 7 = 1 and
                // day 9 % 7 = 2, the latter held in weekIndex.
                val weekIndex = dayIndex % 7
                // The week pager is moved only when the day crosses into another week, so swiping
                // within a week leaves it in place.
                if (dayIndex / 7 != binding.weekdayPickerPager.currentItem) {
                    binding.weekdayPickerPager.setCurrentItem(dayIndex / 7, true)
                }
                weekdayPickerPagerAdapter.selectDay(dayIndex / 7, weekIndex)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    override fun initActions() {}
    override fun initPresets() {
        // Starts with no slot, so Next stays disabled until the user picks one.
        state.selectedTermin.set(null)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateLayout()
    }

    private fun updateLayout() {
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The loader needs topic and branch before any week is requested. Without them
        // hasSearchParams fails and the weeks stay unloaded.
        navigation = AppointmentNavigation.fromFragment(this)
        loader.setBeratungsthema(navigation.beratungsthema)
        loader.setFiliale(navigation.filiale)
        loader.setBerater(navigation.berater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TerminauswahlBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onFirstStart() {
        // Opens on today's page in week 0, whose page number equals today's day index, then
        // requests weeks 0 and 1.
        binding.timeslotPickerPager.setCurrentItem(weekCalendar.dayIndex)
        loader.loadWeeks(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateLayout()
    }
}
