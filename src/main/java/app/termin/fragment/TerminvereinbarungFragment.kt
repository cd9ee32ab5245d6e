/*
 * Runs the appointment-scheduling process. On creation it looks up a TerminvereinbarungNavigation
 * for the hosting activity through Navigator, then starts the process with a topic built from its
 * beratungsthema. View, presenter and action setup are left empty.
 */
package app.termin.fragment

import android.os.Bundle
import consultation2.TopicNavigation
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.prozess.ProzessFragment
import de.prirovik.ihb.bankingapp.feature.termin.vereinbarung.TerminvereinbarungNavigation
import de.prirovik.ihb.mobile.app.R
import app.region.SettingsAction

class TerminvereinbarungFragment : ProzessFragment() {

    private lateinit var navigation: TerminvereinbarungNavigation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = requireActivity()
        navigation = Navigator.retrieveNavigation(activity, TerminvereinbarungNavigation::class.java)
        // The lateinit navigation is read here, so it must be assigned on the line above first;
        // reading it earlier would throw.
        startProzess(TopicNavigation.create(navigation.beratungsthema), 6)
    }

    override fun getDisplayTitle() = getString(R.string.kontakt_terminvereinbarung_title)
    override fun initViews() {}
    override fun initPresenters() {}
    override fun initActions() {}
    override fun getEventName() = SettingsAction.Destination.ScheduleAppointment

    companion object
}
