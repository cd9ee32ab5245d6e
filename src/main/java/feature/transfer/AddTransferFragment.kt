/*
 * Runs the screen for entering a new transfer on top of TransferFragment, filling the form by
 * hand, from a scanned code or from a photo. On first start the navigation flags pick a QR scan, a
 * photo capture or applyTemplate, and the options menu offers the same two capture paths when the
 * device supports them. Both capture results end in applyFields. A photo with no recognized field
 * opens an error dialog whose reload button restarts the capture. Submitting records an analytics
 * event and calls baseController.submitNew, and ResultProvider adds a "save recipient" action to
 * the success screen.
 */
package feature.transfer

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import app.analytics.AnalyticsTracker
import app.date.CalendarDate
import app.errors2.ErrorCodes
import app.errors3.ErrorMapperFactory
import app.features.FeatureFactory
import app.finance.Bic
import app.finance.Iban
import app.finance.Money
import app.navigation.action.AddRecipientPresetAction
import app.payment.recipient.RecipientPreset
import app.sepa.SepaPurpose
import app.transfer.OrderType
import app.transfer.TransferNavigator
import app.transfer.scan.BarcodeParser
import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.framework.activity.NavigatorActivity
import de.prirovik.ihb.bankingapp.core.framework.activity.result.ExternResultCallback
import de.prirovik.ihb.bankingapp.core.framework.activity.result.ResultOrCancelCallback
import de.prirovik.ihb.bankingapp.core.framework.navigation.BaseNavigation
import de.prirovik.ihb.bankingapp.core.framework.permissions.PermissionRequestCameraForFotoueberweisung
import de.prirovik.ihb.bankingapp.core.framework.permissions.PermissionRequestCameraForQrCodeScan
import de.prirovik.ihb.bankingapp.core.framework.permissions.Permissions
import de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.AuftragNavigation
import de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.torsafen.TorsafenAddNavigation
import de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.torsafen.code.TorsafenCodeNavigation
import de.prirovik.ihb.bankingapp.feature.fotoueberweisung.FotoueberweisungNavigation
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.TransaktionFreigabeNavigationResult
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.complete.TransaktionSuccessfulNavigation
import de.prirovik.ihb.bankingapp.json.FotoueberweisungUeberweisungsinformationen
import de.prirovik.ihb.mobile.app.R
import app.region.SettingsAction
import app.region.toBankRegion
import transfer.TransferFragment

class AddTransferFragment : TransferFragment() {

    override fun getEventName(): SettingsAction.Destination.SepaTransfer = SettingsAction.Destination.SepaTransfer

    override fun onSubmit() {
        cancelInput()
    }

    /**
     * The create event is tracked before submitNew, so it is recorded for every submit attempt,
     * whatever the controller then does.
     */
    private fun cancelInput() {
        AnalyticsTracker.trackEvent(SettingsAction.Event.Sepa.Create)
        baseController.submitNew()
    }

    override fun createNavigation(): AuftragNavigation = Navigator.retrieveNavigation(
        this, TorsafenAddNavigation::class.java)

    /**
     * The cast throws ClassCastException if the retrieved navigation is not a
     * TorsafenAddNavigation, so createNavigation and this getter must agree on the type.
     */
    override val navigation: TorsafenAddNavigation
        get() = super.navigation as TorsafenAddNavigation

    /**
     * navigatorActivity!! throws if the fragment is not attached to a NavigatorActivity when the
     * navigator is created.
     */
    override fun createTransaktion(): TransferNavigator = ResultProvider(navigatorActivity!!)

    override fun initPresets() {
        super.initPresets()

        // Runs after super.initPresets(), so this date replaces any date the base presets set.
        ausfuehrungsdatumDialog.setDate(CalendarDate.todayOrNextBusinessDayIfTooEarly())
    }

    override fun onFirstStart() {
        super.onFirstStart()

        // The QR flag is checked first: if both autostart flags are set, only the QR scan starts.
        // applyTemplate runs only when neither flag is set.
        if(navigation.shouldAutostartQrCode()) {
            startQrScan()
        } else if(navigation.shouldAutostartFotoueberweisung()) {
            startPhotoTransfer()
        } else {
            applyTemplate()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner at RESUMED, so the menu appears only while the view is
        // resumed and is removed when the view is destroyed.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(
                menu: Menu,
                menuInflater: MenuInflater
            ) {
                menuInflater.inflate(R.menu.menu_torsafen_add, menu)
            }

            override fun onPrepareMenu(menu: Menu) {
                super.onPrepareMenu(menu)

                // Visibility is recomputed on each prepare. The photo item depends on
                // createCameraFeature, the QR item on createCameraOnlyFeature.
                val featureFactory = FeatureFactory()

                menu.findItem(R.id.action_torsafen_foto).isVisible =
                    featureFactory.createCameraFeature().isAvailable()

                menu.findItem(R.id.action_torsafen_qrcode).isVisible =
                    featureFactory.createCameraOnlyFeature().isAvailable()
            }

            // Returns true only for the two handled items; false leaves any other item to other
            // handlers.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean = when(menuItem.itemId) {
                R.id.action_torsafen_foto -> {
                    startPhotoTransfer()

                    true
                }

                R.id.action_torsafen_qrcode -> {
                    startQrScan()

                    true
                }

                else -> false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun startPhotoTransfer() {
        // getActiveUser()!! throws if no user is active; the tracked region comes from the user's
        // institutId.
        AnalyticsTracker.trackEvent(SettingsAction.Event.PhotoTransfer.Gestartet(SettingsAction.Event.PhotoTransfer.Gestartet.FotoueberweisungInstitut(App.ownerStore.getActiveUser()!!.institutId.toBankRegion())))

        Permissions.requestPermission(
            navigatorActivity!!,
            object : PermissionRequestCameraForFotoueberweisung(context) {
                override fun onPermissionGranted() {
                    // The photo flow starts only from onPermissionGranted, so nothing is launched
                    // while the camera permission is missing.
                    Navigator.startNavigationForResult(this@AddTransferFragment.navigatorActivity!!, FotoueberweisungNavigation(), object :
                        ExternResultCallback{
                        override fun onCancel() {
                            // Cancelling closes the host activity only when the screen was opened
                            // just to autostart the photo flow; otherwise the user stays on the
                            // form.
                            if (navigation.shouldAutostartFotoueberweisung()) {
                                navigatorActivity?.finish()
                            }
                        }

                        override fun onResult(intent: Intent) {
                            val ueberweisungsinformationen =
                                getExtractions(intent)

                            handlePhotoResult(ueberweisungsinformationen)
                        }

                        override fun setStartNavigation(navigation: BaseNavigation) {
                        }
                    })

                }
            }
        )
    }

    /**
     * Even an info with only an amount passes hasCompleteInfo and fills the form. A null info, or
     * one with every field empty, goes to the dialog instead.
     */
    private fun handlePhotoResult(info: FotoueberweisungUeberweisungsinformationen?) {
        if (hasCompleteInfo(info)) {
            AnalyticsTracker.trackEvent(SettingsAction.Event.PhotoTransfer.Success)

            // info is non-null here because hasCompleteInfo returns false for null.
            fillFromPhotoInfo(info!!)
            showPhotoHint()
        } else {
            AnalyticsTracker.trackEvent(SettingsAction.Event.PhotoTransfer.Failure)

            showInvalidInfoDialog()
        }
    }

    // true as soon as at least one field was recognized
    private fun hasCompleteInfo(info: FotoueberweisungUeberweisungsinformationen?): Boolean {
        if(info == null) return false

        val foundRecipient = !info.empfaenger.isNullOrEmpty()
        val foundIban = !info.iban.isNullOrEmpty()
        val foundBic = !info.bic.isNullOrEmpty()
        val foundAmount = !info.betrag.isNullOrEmpty()
        // The purpose is tested with hasText rather than isNullOrEmpty, matching its non-string
        // type.
        val foundPurpose = info.verwendungszweck.hasText()

        return foundRecipient || foundIban || foundBic || foundAmount || foundPurpose
    }

    /**
     * Does nothing once the view is gone. Otherwise it shows the hint card, hides the delete
     * button, focuses the recipient field and scrolls to the top.
     */
    private fun showHint(@StringRes titleRes: Int, @StringRes textRes: Int) {
        val currentView = view
        if (currentView != null) {
            currentView.findViewById<View>(R.id.card).visibility = View.VISIBLE
            currentView.findViewById<View>(R.id.cardDivider).visibility = View.VISIBLE
            currentView.findViewById<TextView>(R.id.hintTitle).setText(titleRes)
            currentView.findViewById<TextView>(R.id.hintMessage).setText(textRes)
            currentView.findViewById<View>(R.id.deleteButton).visibility = View.GONE
            binding.empfaengerAuftrag.empfaenger.requestFocus()
            binding.scrollView.scrollTo(0, 0)
        }
    }

    private fun showPhotoHint() {
        showHint(
            R.string.torsafen_hinweis_fotoueberweisung_title,
            R.string.torsafen_hinweis_fotoueberweisung_description
        )
    }

    private fun showInvalidInfoDialog() {
        // Title and message come from the mapped extractionsEmpty error code.
        val error = ErrorMapperFactory.create(context).resolve(ErrorCodes.PhotoTransferErrors.extractionsEmpty)

        val fragment = this

        AlertDialog.Builder(requireActivity())
            .setTitle(error.title)
            .setMessage(error.formatMessage())
            .setPositiveButton(R.string.button_reload) { dialog, which ->
                onReloadClicked(fragment, dialog, which)
            }
            .setNegativeButton(R.string.generic_cancel) { dialog, which ->
                onCancelClicked(dialog, which)
            }
            .show()
    }

    private fun startQrScan() {
        Permissions.requestPermission(
            navigatorActivity!!,
            object : PermissionRequestCameraForQrCodeScan(context) {
                override fun onPermissionGranted() {
                    Navigator.startNavigationForResult(this@AddTransferFragment.context, TorsafenCodeNavigation(), object : ResultOrCancelCallback {

                        override fun onCancel() {
                            // As with the photo flow, cancelling ends the activity only when the
                            // QR scan was autostarted.
                            if (navigation.shouldAutostartQrCode()) {
                                navigatorActivity?.finish()
                            }
                        }

                        override fun onResult(intent: Intent) {
                            // The code arrives in the "TorsafenCodeProtocol" extra and may be
                            // null; that null is passed on to the parser.
                            val scannedTorsafenCode = intent.getStringExtra("TorsafenCodeProtocol")

                            handleBarcode(scannedTorsafenCode)
                        }
                    })
                }
            }
        )
    }

    private fun handleBarcode(barcodeValue: String?) {
        // If parse returns null, the run block is skipped and the form keeps its current values.
        val recipient = BarcodeParser.parse(barcodeValue)

        recipient?.run {
            applyFields(
                newEmpfaenger = empfaenger,
                iban = iban,
                bic = bic,
                betrag = betrag,
                newVerwendungszweck = verwendungszweck.toFourLines()
            )
        }
    }

    private fun fillFromPhotoInfo(info: FotoueberweisungUeberweisungsinformationen) {
        // Null fields are passed as null; non-null strings are wrapped in Iban, Bic or Money
        // before applyFields.
        applyFields(
            newEmpfaenger = info.empfaenger,
            iban = if(info.iban != null) Iban(info.iban) else null,
            bic = if(info.bic != null) Bic(info.bic) else null,
            betrag = if(info.betrag != null) Money(info.betrag) else null,
            newVerwendungszweck = info.verwendungszweck.toFourLines()
        )
    }

    private fun onReloadClicked(fragment: AddTransferFragment, dialog: DialogInterface, which: Int) {
        // Runs on the fragment captured when the dialog was built, restarting the photo flow and
        // its permission check.
        fragment.startPhotoTransfer()
    }

    private fun onCancelClicked(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * Transfer navigator for new transfers; it changes only the success screen, adding the action
     * that creates a recipient preset.
     */
    protected inner class ResultProvider(navigatorActivity: NavigatorActivity) :
        TransferFragment.TransferNavigator(navigatorActivity) {
        /**
         * Reads the form's current values. Each !! throws if recipient, IBAN, BIC or institute is
         * unset at that moment. Empty purpose lines become "".
         */
        private fun buildTransferModel(): RecipientPreset {
            val model = this@AddTransferFragment.model
            val empfaenger = model.recipientValidation.value!!
            val iban = model.ibanValidation.value!!
            val bic = model.bicValidation.value!!
            // The institute value is cast to String, which throws if it holds another type.
            val instutionName = model.institut.get()!! as String

            val recipientPreset = RecipientPreset(
                name = empfaenger,
                iban = iban,
                bic = bic,
                institut = instutionName,
                SepaPurpose(
                    model.purposeLine1.value ?: "",
                    model.purposeLine2.value ?: ""
                )
            )

            return recipientPreset
        }

        /**
         * successfulMessage!! requires the approval result to carry a message. The preset action
         * is built from the form at the moment of success.
         */
        override fun buildSuccessNavigation(
            auftragType: OrderType,
            resultIntent: TransaktionFreigabeNavigationResult
        ): TransaktionSuccessfulNavigation {
            val navigation = TransaktionSuccessfulNavigation(
                resultIntent.successfulMessage!!
            )

            navigation.setSuccessActionEmpfaengerAnlegen(
                AddRecipientPresetAction(buildTransferModel())
            )

            return navigation
        }
    }
}
