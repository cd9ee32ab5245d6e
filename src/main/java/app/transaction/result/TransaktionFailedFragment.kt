/*
 * Shows why a transaction approval failed. onCreate reads the failure reason from the navigation
 * arguments, and onCreateView inflates the binding. onViewCreated uses both to set a
 * reason-specific HTML description and then wires the two buttons. Both buttons first cancel the
 * secure-app notification. One then closes the whole host activity, and the other steps back one
 * fragment.
 */
package app.transaction.result

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentTransaktionCompleteFailedBinding
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.BaseFragment
import de.prirovik.ihb.bankingapp.core.util.HtmlFormatter
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.complete.TransaktionFailedNavigation
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.secureapp.SecureAppNotifier
import de.prirovik.ihb.mobile.app.R

class TransaktionFailedFragment : BaseFragment() {

    private lateinit var binding: FragmentTransaktionCompleteFailedBinding
    /**
     * Set in onCreate, which runs before onViewCreated reads it. Reading it earlier would throw an
     * uninitialized-property exception.
     */
    private lateinit var navigation: TransaktionFailedNavigation

    /**
     * The start-page button ends the activity. The order button returns to the previous fragment,
     * unless onViewCreated has hidden it.
     */
    private fun bindCloseListeners() {
        val fragment = this
        binding.buttonStartseite.setOnClickListener { v: View -> onCloseClicked(fragment, v) }
        binding.buttonAuftrag.setOnClickListener { v: View -> onBackClicked(fragment, v) }
    }

    /**
     * Cancels the notification before finishing the activity. If the fragment has no host
     * activity, only the cancellation happens.
     */
    private fun onCloseClicked(fragment: TransaktionFailedFragment, v: View) {
        fragment.cancelSecureAppFlow()
        val activity: Activity? = fragment.hostActivity
        if (activity != null) {
            activity.finish()
        }
    }

    /**
     * Cancels the secure-app notification and then pops this fragment off the fragment navigator's
     * stack.
     */
    private fun onBackClicked(fragment: TransaktionFailedFragment, v: View) {
        fragment.cancelSecureAppFlow()
        fragment.getFragmentNavigator().popFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.navigation = Navigator.retrieveNavigation(
            this,
            TransaktionFailedNavigation::class.java
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each failure reason maps to its own string resource. The text is converted so that line
        // breaks in the resource show up in the TextView.
        when (navigation.reason) {
            TransaktionFailedNavigation.FailureReason.TransactionRefused -> {
                binding.description.text = HtmlFormatter.toHtmlWithLineBreaks(
                    getString(R.string.transaktionfreigabe_failed_transactionrefused_secureapp)
                )
            }
            TransaktionFailedNavigation.FailureReason.VerbindungAbgebrochen -> {
                binding.description.text = HtmlFormatter.toHtmlWithLineBreaks(
                    getString(R.string.transaktionfreigabe_failed_verbindungabgebrochen_secureapp)
                )
            }
            TransaktionFailedNavigation.FailureReason.TransactionTimeout -> {
                binding.description.text = HtmlFormatter.toHtmlWithLineBreaks(
                    getString(R.string.transaktionfreigabe_failed_transactiontimeout)
                )
            }
            TransaktionFailedNavigation.FailureReason.TransactionMissing -> {
                binding.description.text = HtmlFormatter.toHtmlWithLineBreaks(
                    getString(R.string.transaktionfreigabe_failed_transactionmissing)
                )
                // A missing transaction gives the user nothing to return to. Only the close path
                // stays visible.
                binding.buttonAuftrag.visibility = View.GONE
            }
        }
        // Runs after the reason branch, so listeners are set on both buttons even when the order
        // button is hidden.
        bindCloseListeners()
    }

    /**
     * Requires an attached navigator activity. The !! throws a NullPointerException if the
     * fragment is detached when a button is clicked.
     */
    private fun cancelSecureAppFlow() {
        val notifier = SecureAppNotifier(
            navigatorActivity!!
        )
        notifier.cancelNotification()
    }

    override fun getDisplayTitle(): String {
        return getString(R.string.transaktionfreigabe_failed_title)
    }

    override fun isDisplayHomeAsClose(): Boolean {
        return true
    }

    /**
     * Inflates without attaching to the container, because the fragment framework attaches the
     * returned root itself. The binding must be assigned here before onViewCreated uses it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTransaktionCompleteFailedBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

}
