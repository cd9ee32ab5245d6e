/*
 * Shows the success screen after a transaction approval. It displays a message from the navigation
 * arguments and can add caller-supplied action buttons. onCreate loads the navigation,
 * onCreateView inflates the binding, and onViewCreated fills in the message, the actions and the
 * close listener. Unlike the failure screen, it cancels the secure-app notification whenever its
 * view is destroyed, whichever way the user leaves.
 */
package app.transaction.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.binding.TransactionSuccessBinding
import app.navigation.action.NavigationAction
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.BaseFragment
import de.prirovik.ihb.bankingapp.core.util.HtmlFormatter
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.complete.TransaktionSuccessfulNavigation
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.secureapp.SecureAppNotifier
import de.prirovik.ihb.mobile.app.R

class TransaktionSuccessfulFragment : BaseFragment() {

    private lateinit var navigation: TransaktionSuccessfulNavigation
    private lateinit var binding: TransactionSuccessBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.navigation = Navigator.retrieveNavigation(
            this,
            TransaktionSuccessfulNavigation::class.java
        )
    }

    /**
     * Cancelling here means leaving the screen by any route clears the notification. This requires
     * the navigator activity to still be present.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        cancelSecureAppFlow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showMessage()
        showSuccessActions()
        bindCloseListener()
    }

    /**
     * Each action gets its own inflated primary button, added to the action container in list
     * order. With an empty list, neither the container nor the default button is touched.
     */
    private fun showSuccessActions() {
        if (navigation.successActions.isNotEmpty()) {
            val actionContainer = binding.actionContainer
            for (buttonAction in navigation.successActions) {
                // Passing attachToRoot false lets the layout parameters come from the container
                // while addView does the attaching.
                val button = layoutInflater.inflate(
                    R.layout.layout_button_primary,
                    actionContainer,
                    false
                ) as Button
                button.setText(buttonAction.buttonText)
                button.setOnClickListener { v: View ->
                    onSuccessActionClicked(
                        buttonAction,
                        this,
                        v
                    )
                }
                actionContainer.addView(button)
                // This is checked once per action, but it has the same effect each time. The
                // default button is hidden and the up arrow is turned off, so only the custom
                // actions remain as exits.
                if (!navigation.showDefaultButton) {
                    binding.button.visibility = View.GONE
                    val navigatorActivity = navigatorActivity
                    if (navigatorActivity != null) {
                        val supportActionBar = navigatorActivity.supportActionBar
                        if (supportActionBar != null) {
                            supportActionBar.setDisplayHomeAsUpEnabled(false)
                        }
                    }
                }
            }
            // Only made visible once at least one action button has been added.
            actionContainer.visibility = View.VISIBLE
        }
    }

    private fun cancelSecureAppFlow() {
        val notifier = SecureAppNotifier(
            navigatorActivity!!
        )
        notifier.cancelNotification()
    }

    private fun bindCloseListener() {
        val fragment = this
        binding.button.setOnClickListener { v: View ->
            onCloseClicked(
                fragment,
                v
            )
        }
    }

    /**
     * The close button behaves like a back press. Leaving this way destroys the view and so
     * triggers the notification cancellation in onDestroyView.
     */
    private fun onCloseClicked(fragment: TransaktionSuccessfulFragment, v: View) {
        fragment.onBackPressed()
    }

    private fun onSuccessActionClicked(
        buttonAction: NavigationAction,
        fragment: TransaktionSuccessfulFragment,
        v: View
    ) {
        // The action decides where to go and needs the hosting activity. The !! throws if the
        // fragment has already detached.
        buttonAction.navigate(fragment.navigatorActivity!!)
    }

    private fun showMessage() {
        // The message comes from the navigation arguments rather than a resource, and its line
        // breaks are preserved when it is formatted.
        binding.description.text = HtmlFormatter.toHtmlWithLineBreaks(navigation.message)
    }

    override fun getDisplayTitle(): String {
        return getString(R.string.transaktionfreigabe_successful_title)
    }

    override fun isDisplayHomeAsClose(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TransactionSuccessBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

}
