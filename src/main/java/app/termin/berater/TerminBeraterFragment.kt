/*
 * Advisor selection step of appointment booking. onCreate reads the topic and branch from the
 * TerminNavigation, and onFirstStart loads advisors into the model. Two presenters watch
 * model.beraters: one fills the list, and the other skips the step when at most one advisor comes
 * back. Picking an item records the choice in the model and enables the next step, using a
 * navigation built from the topic, branch and advisor.
 */
package app.termin.berater

import android.os.Bundle
import app.appointment2.AppointmentNavigation
import app.di.FeatureServices
import app.presentation.DefaultObservableFieldPresenter
import app.presentation.ServiceViewFlipperPresenter
import app.selection.SelectFragment
import app.selection.SimpleSelectFragment
import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.prozess.ProzessNavigation
import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.prozess.ProzessNavigator
import de.prirovik.ihb.bankingapp.json.BeraterKompakt
import de.prirovik.ihb.mobile.app.R

class TerminBeraterFragment : SimpleSelectFragment() {

    private val model = BeraterViewModel()
    private lateinit var navigation: TerminNavigation
    /**
     * Declared after model because property initializers run in order; if it came first, model
     * would still be null here.
     */
    private val beraterService: BeraterListLoader = BeraterListLoader(model, FeatureServices.terminService())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigation = TerminNavigation.retrieve(this)
    }

    override fun initViews() {
        super.initViews()
        val infoTextResId = R.string.kontakt_terminvereinbarung_beraterauswahl_intro
        showMessage(getString(infoTextResId))
        enableSingleChoice()
    }

    override fun initActions() {
        super.initActions()
        // Retry reloads with the same topic and branch taken from navigation.
        viewFlipper.setOnRetryClickListener { _ -> loadBeraters() }
    }

    override fun initPresenters() {
        super.initPresenters()
        addFragmentCallback(
            object : ServiceViewFlipperPresenter<List<BeraterKompakt>>(navigatorActivity!!, viewFlipper, model.beraters) {
                override fun onLoaded(result: List<BeraterKompakt>) {
                    setItems(createBeraterItems(result))
                }
            }
        )
        addFragmentCallback(
            object : DefaultObservableFieldPresenter<List<BeraterKompakt>>(model.beraters, false) {
                override fun onValue(result: List<BeraterKompakt>) {
                    // An empty or one-entry list skips selection and continues as if any advisor
                    // had been chosen, passing a null advisor.
                    if (hasSingleBerater()) {
                        viewFlipper.showLoading()
                        startNextNavigation()
                    }
                }
            })
    }

    override fun onFirstStart() {
        loadBeraters()
    }

    override fun onFollowingStart() {
        // When the user comes back to a step that was skipped, it is popped so it is not shown
        // again.
        if (hasSingleBerater()) {
            getFragmentNavigator().popFragment()
        }
    }

    private fun createBeraterItems(beraterList: List<BeraterKompakt>): List<SelectFragment.Item<String>> {
        // The any-advisor entry goes first: three advisors give four items, with the any choice at
        // index 0.
        val beraterItems = beraterList.mapTo(ArrayList<SelectFragment.Item<String>>()) { BeraterItem(it, this) }
        beraterItems.add(0, object : SelectFragment.Item<String> {
            override val value: String
                get() = getString(R.string.kontakt_terminvereinbarung_beraterauswahl_beliebigerberater)

            override fun select() {
                model.selectedBerater.set(null)
                model.singleBeraterFlag.set(true)
                enableNextNavigation(null)
            }
        })
        return beraterItems
    }

    private fun loadBeraters() {
        beraterService.loadBeraterList(navigation.thema, navigation.filiale)
    }

    private fun hasSingleBerater(): Boolean {
        val list: List<BeraterKompakt>? = model.beraters.value
        // A list that has not been loaded yet gives false, so nothing is skipped or popped before
        // a result arrives.
        return list != null && list.size <= 1
    }

    private fun createNavigation(berater: BeraterKompakt?): ProzessNavigation {
        return AppointmentNavigation.create(navigation.thema, navigation.filiale, berater)
    }

    private fun enableNextNavigation(berater: BeraterKompakt?) {
        ProzessNavigator.enableNextNavigation(context, createNavigation(berater))
    }

    private fun startNextNavigation() {
        ProzessNavigator.startNextNavigation(context, createNavigation(null), false)
    }


    /**
     * Nested, not inner, so it takes the fragment explicitly to reach that fragment's private
     * model and navigation methods.
     */
    private class BeraterItem(private val kompakt: BeraterKompakt, private val fragment: TerminBeraterFragment) :
        SelectFragment.Item<String> {
        override fun select() {
            fragment.model.selectedBerater.set(kompakt)
            fragment.model.singleBeraterFlag.set(false)
            fragment.enableNextNavigation(kompakt)
        }

        override val value: String
            get() = this.kompakt.kompletterName

    }
}
