/*
 * Shows consultation topics as a single-choice list and moves the process forward when one is
 * chosen. onFirstStart and the retry button ask TopicPresenter to load topics into
 * topicModel.topics. Two presenters observe that holder: one fills the list, and the other
 * auto-selects the topic carried in the TopicNavigation read in onCreate. Choosing an item only
 * enables the next step, while a matching navigation topic starts it at once.
 */
package consultation2

import android.os.Bundle
import app.branch.map.ConsultationNavigation
import app.di.FeatureServices
import app.presentation.DefaultObservableFieldPresenter
import app.presentation.ServiceViewFlipperPresenter
import app.selection.SelectFragment
import app.selection.SimpleSelectFragment
import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.prozess.ProzessNavigator
import de.prirovik.ihb.bankingapp.json.Beratungsthema
import de.prirovik.ihb.mobile.app.R

class ConsultationFragment : SimpleSelectFragment() {
    private val topicModel = TopicModel()

    private val presenter = TopicPresenter(topicModel, FeatureServices.instance.terminService())

    private lateinit var navigation: TopicNavigation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
            // selectMatchingTopic dereferences this lateinit field, so it must be set before any
            // topics arrive.
            navigation = TopicNavigation.fromFragment(this)
    }

    override fun initViews() {
        super.initViews()
        enableSingleChoice()
    }

    override fun initPresenters() {
        super.initPresenters()
        addFragmentCallback(object : ServiceViewFlipperPresenter<List<Beratungsthema>>(
            navigatorActivity!!,
            viewFlipper,
            topicModel.topics
        ) {
            override fun onLoaded(beratungsthemen: List<Beratungsthema>) {
                setItems(buildItems(beratungsthemen))
            }

        })
        addFragmentCallback(object : DefaultObservableFieldPresenter<List<Beratungsthema>>(
            topicModel.topics,
            false
        ) {
            override fun onValue(beratungsthemen: List<Beratungsthema>) {
                // When a topic matched and the next step was already started, the flipper goes
                // back to loading instead of showing the list.
                if (selectMatchingTopic(beratungsthemen)) {
                    viewFlipper.showLoading()
                }
            }

        })
    }

    override fun initActions() {
        super.initActions()
        viewFlipper.setOnRetryClickListener { view -> presenter.loadTopics() }
    }

    override fun onFirstStart() {
        presenter.loadTopics()
    }

    // Selects the topic passed in the navigation and continues directly to the next step
    private fun selectMatchingTopic(beratungsthemen: List<Beratungsthema>): Boolean {
        val count = beratungsthemen.size
        for (index in 0 until count) {
            // Only the first item whose bezeichnung equals navigation.topic is used. If nothing
            // matches, the list stays up for manual selection.
            if (beratungsthemen.get(index).bezeichnung == navigation.topic) {
                // Clicking the row marks it in the single-choice list before the next step is
                // started.
                binding.listView.performItemClick(
                    binding.listView,
                    index,
                    adapter!!.getItemId(index)
                )
                ProzessNavigator.startNextNavigation(
                    context, ConsultationNavigation.create(beratungsthemen.get(index)), false
                )
                return true
            }
        }
        return false
    }

    private fun buildItems(beratungsthemen: List<Beratungsthema>): List<SelectFragment.Item<String>> {
        // The intro message is shown again each time the items are rebuilt after a load.
        showMessage(getString(R.string.kontakt_terminvereinbarung_themenauswahl_intro))
        // Presized to the topic count, with one item per topic in service order.
        val items = ArrayList<SelectFragment.Item<String>>(
            beratungsthemen.size
        )
        for (beratungsthema in beratungsthemen) {
            items.add(TopicItem(beratungsthema, this))
        }
        return items
    }

    class TopicItem(
        private val beratungsthema: Beratungsthema,
        private val fragment: ConsultationFragment
    ) : SelectFragment.Item<String> {
        override val value: String
            get() = beratungsthema.bezeichnung

        /**
         * Selecting only enables the next navigation, so the user still has to move on. This
         * differs from selectMatchingTopic, which starts the step directly.
         */
        override fun select() {
            ProzessNavigator.enableNextNavigation(fragment.context, ConsultationNavigation.create(beratungsthema))
        }
    }
}
