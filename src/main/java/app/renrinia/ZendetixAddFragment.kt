/*
 * Sets up the create screen for a Zendetix order on top of the shared ZendetixFragment. On first
 * start it presets a one-month period, checks the unlimited-execution box and then applies the
 * template. On submit it logs a StandingOrder.Create event before the base controller creates the
 * order. The navigation getter narrows the base navigation to ZendetixAddNavigation, which is why
 * createNavigation retrieves that class.
 */
package app.renrinia

import app.analytics.AnalyticsTracker
import app.execution.ZendetixFragment
import app.region.SettingsAction
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.AuftragNavigation
import de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.zendetix.ZendetixAddNavigation
import de.prirovik.ihb.bankingapp.json.Ausfuehrungsperiode

class ZendetixAddFragment : ZendetixFragment() {

    override fun getEventName(): SettingsAction.Destination.StandingOrders =
        SettingsAction.Destination.StandingOrders

    /**
     * The cast throws a ClassCastException if the base navigation is anything other than the
     * ZendetixAddNavigation returned by createNavigation.
     */
    override val navigation: ZendetixAddNavigation
        get() = super.navigation as ZendetixAddNavigation

    override fun onFirstStart() {
        super.onFirstStart()
        setDefaultValues()
    }

    private fun setDefaultValues() {
        ausfuehrungsperiodeDialog.setPeriod(Ausfuehrungsperiode.Months1)
        ausfuehrungBinding.ausfuehrungUnbegrenzt.isChecked = true
        applyTemplate()
    }

    override fun createNavigation(): AuftragNavigation {
        return Navigator.retrieveNavigation(this, ZendetixAddNavigation::class.java)
    }

    override fun onSubmit() {
        trackAndSubmit()
    }

    private fun trackAndSubmit() {
        AnalyticsTracker.trackEvent(SettingsAction.Event.StandingOrder.Create)
        baseController.create()
    }
}
