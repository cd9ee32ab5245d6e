/*
 * Shows a cash-payment voucher barcode with its amount, fee and remaining validity, and lets the
 * user cancel it or open help and an ATM finder. Data flows one way: the VoucherPresenter gets the
 * shared PeldatixState as its model, and the callbacks registered in initPresenters observe its
 * fields to update views or open dialogs. User actions go the other way, as retry and cancel calls
 * into the presenter and navigation calls into the Navigator. The presenter is resumed in onResume
 * and its schedules are cancelled in onPause. Expiry, redemption and a successful cancellation
 * each end in a dialog whose dismissal finishes the host activity.
 */
package app.payment.voucher

import android.content.Context
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.databinding.ObservableField
import androidx.databinding.ObservableLong
import androidx.lifecycle.Lifecycle

import app.peldatix.ui.PeldatixFragment
import app.binding.PeldatixBarcodeBinding
import app.di.FeatureServices
import app.errors2.AppError
import app.errors2.ErrorCodes
import app.events.Notification2
import app.finance.Money
import app.presentation.ObservableRequestPresenter
import app.presentation.ServiceViewFlipperPresenter
import app.presenters.BooleanTriggerPresenter
import app.presenters.ObservablePresenter
import app.result.ResultHolder
import datetime.GermanFormatter
import dialog.AppErrorDialog
import dialog.ProgressDialogController
import app.region.SettingsAction

import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.core.databinding.fragment.BindingFragment
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.util.MessageHelper
import de.prirovik.ihb.bankingapp.core.util.DeviceUtils
import de.prirovik.ihb.bankingapp.core.view.ServiceViewFlipper
import de.prirovik.ihb.bankingapp.feature.peldatix.hilfe.PeldatixHilfeNavigation
import de.prirovik.ihb.bankingapp.feature.geldautomaten.CashType
import de.prirovik.ihb.bankingapp.feature.geldautomaten.createSearchNavigation
import de.prirovik.ihb.bankingapp.json.NoContent
import de.prirovik.ihb.bankingapp.json.TransaktionsArtFuerPeldatix
import de.prirovik.ihb.bankingapp.json.VormerkungFuerPeldatix
import de.prirovik.ihb.mobile.app.R

import java.time.Duration

class PeldatixBarcodeFragment : BindingFragment() {
    private lateinit var binding: PeldatixBarcodeBinding

    /**
     * The single state instance, handed to the presenter as its model and read by every callback
     * below; it belongs to the fragment instance, not to its view.
     */
    private val state = PeldatixState()

    /**
     * Built during field initialisation, so FeatureServices.instance must already be usable when
     * the fragment is instantiated.
     */
    private val presenter = VoucherPresenter(
        model = state,
        peldatixService = FeatureServices.instance.peldatixFacade(),
    )


    companion object {
        // One formatter in the companion, shared by all instances of this fragment.
        private val durationFormatter = GermanFormatter()
    }

    override fun getDisplayTitle(): String = getString(R.string.peldatix_title)
    override fun getEventName(): SettingsAction.Destination.CashService = SettingsAction.Destination.CashService


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so any code that reads it before this assignment throws
        // UninitializedPropertyAccessException.
        binding = PeldatixBarcodeBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onFirstStart() {
        // Uses retryIfNeeded, while the flipper's retry button goes through reload() and
        // retryVoucherRequest instead.
        presenter.retryIfNeeded()
    }

    override fun initPresenters() {
        // Switches the flipper between its states from barcodeResult and fills the amount, fee,
        // barcode and cancel label once a voucher arrives.
        addFragmentCallback(BarcodeLoadCallback(
            context, binding.flipper, state.barcodeResult
        ))

        addFragmentCallback(object : ObservablePresenter<ObservableLong>(state.remainingMillis) {
            override fun onUpdate(sender: ObservableLong) {
                // Each countdown change is wrapped as a Duration before formatting, e.g. 90000 ms
                // becomes a 90-second Duration.
                val duration = Duration.ofMillis(sender.get())
                binding.gueltigkeit.text = durationFormatter.formatDuration(duration)
            }
        })

        addFragmentCallback(object : ObservablePresenter<ObservableField<VormerkungFuerPeldatix>>(
            state.barcodeResult.observableSuccess, false
        ) {
            override fun onUpdate(sender: ObservableField<VormerkungFuerPeldatix>) {
                // A null success value (nothing loaded yet) hides the barcode, the cancel button
                // and the validity row; INVISIBLE keeps their layout space, so the screen does not
                // shift when they appear.
                val visibility = if (sender.get() == null) View.INVISIBLE else View.VISIBLE
                binding.ean13View.visibility = visibility
                binding.stornieren.visibility = visibility
                binding.gueltigkeitTitle.visibility = visibility
                binding.gueltigkeit.visibility = visibility
            }
        })

        // Expiry and redemption both end the screen, because showResultDialog finishes the host
        // activity when the dialog is dismissed.
        addFragmentCallback(object :
            BooleanTriggerPresenter(state.expired) {
            override fun onChanged() {
                showResultDialog(
                    R.string.peldatix_barcodeanzeige_dialog_barcodeabgelaufen_title,
                    R.string.peldatix_barcodeanzeige_dialog_barcodeabgelaufen_description
                )
            }
        })

        addFragmentCallback(object :
            BooleanTriggerPresenter(state.redeemed) {
            override fun onChanged() {
                showResultDialog(
                    R.string.peldatix_barcodeanzeige_dialog_barcodeeingeloest_title,
                    R.string.peldatix_barcodeanzeige_dialog_barcodeeingeloest_description
                )
            }
        })

        // The progress dialog follows the progress flag of the cancel request, and the error
        // dialog below follows its error; StornoResultCallback then ties both to the request's
        // success value.
        val progressDialogController = ProgressDialogController(
            ObservableRequestPresenter.createProgressDialog(
                context, R.string.progress_peldatix_stornieren
            ),
            state.cancelResult.observableProgress
        )
        val errorDialog =
            object : AppErrorDialog(context, state.cancelResult.observableAppError) {
                // The dismiss listener is attached before show(), so it is in place when the user
                // closes the dialog; other errors just show the dialog and leave the screen open.
                override fun showDialog() {
                    if (ErrorCodes.CashPaymentErrors.vormerkungNichtGefunden == observableAppError.get()) {
                        // this error closes the screen once the dialog is dismissed
                        dialog?.setOnDismissListener(::finishOnDismiss)
                    }

                    dialog?.show()
                }
            }

        addFragmentCallback(StornoResultCallback(
            progressDialogController,
            errorDialog,
            state.cancelResult.observableSuccess
        ))
    }

    override fun initViews() {
        binding.apply {
            valueBetrag.isNeutral = true
            valueGebuehr.isNeutral = true
        }
    }

    override fun initActions() {
        binding.apply {
            // Method references need the (View) signature, which is why the click handlers take an
            // unused view parameter.
            flipper.setOnRetryClickListener(::onRetryClick)
            karte.setOnClickListener(::onAtmClick)
            stornieren.setOnClickListener(::onCancelClick)
        }
    }

    override fun onDelete() {
        super.onDelete()
        // Only a redeemed voucher posts the balance notification; expired or cancelled vouchers
        // leave it untouched.
        if (state.redeemed.get()) {
            App.NOTIFICATION.post(Notification2.balance)
        }
    }

    override fun onPause() {
        super.onPause()

        // Paired with onResume: the presenter's schedules stop while the screen is not visible,
        // and the orientation lock is released so the host activity can rotate again.
        presenter.cancelSchedules()
        setOrientationLock(false)
    }

    override fun onResume() {
        super.onResume()

        presenter.onResume()
        // Portrait is enforced only while this screen is resumed.
        setOrientationLock(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val menuHost: MenuHost = requireActivity()
        // Bound to viewLifecycleOwner at RESUMED, the help item appears only while the view is
        // resumed and is removed when the view is destroyed.
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == R.id.action_peldatix_help) {
                    Navigator.startNavigation(
                        context, PeldatixHilfeNavigation()
                    )
                    return true
                }
                // Returning false leaves other menu items to other providers or the activity.
                return false
            }

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_peldatix, menu)
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }


    private fun setOrientationLock(enforcePortrait: Boolean) {
        // With no host activity the call is skipped and the orientation stays as it was.
        hostActivity?.requestedOrientation =
            if (enforcePortrait) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            else ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    private fun onRetryClick(view: View) {
        reload()
    }

    private fun onAtmClick(view: View) {
        openAtmFinder()
    }

    private fun onCancelClick(view: View) {
        showCancelDialog()
    }

    private fun showTransactionAmount(
        transaktionsArt: TransaktionsArtFuerPeldatix, betrag: Money
    ) {
        // Any other transaction type keeps the label text from the layout; the amount is still set
        // below.
        when (transaktionsArt) {
            TransaktionsArtFuerPeldatix.AUSZAHLUNG -> {
                binding.labelBetrag.setText(
                    R.string.peldatix_barcodeanzeige_label_auszahlung
                ) }
            TransaktionsArtFuerPeldatix.EINZAHLUNG -> {
                binding.labelBetrag.setText(
                    R.string.peldatix_barcodeanzeige_label_einzahlung
                )
            }

            else -> {}
        }

        binding.valueBetrag.setBetrag(betrag)
    }

    private fun updateCancelButton(transaktionsArt: TransaktionsArtFuerPeldatix) {
        when (transaktionsArt) {
            TransaktionsArtFuerPeldatix.AUSZAHLUNG -> binding.stornieren.setText(
                R.string.peldatix_barcodeanzeige_button_stornieren_auszahlung
            )
            TransaktionsArtFuerPeldatix.EINZAHLUNG -> binding.stornieren.setText(
                R.string.peldatix_barcodeanzeige_button_stornieren_einzahlung
            )
            else -> {}
        }
    }

    private fun showFee(gebuehr: Money) {
        // A fee that is not positive is replaced by the no-cost text in grey, and the amount view
        // is hidden but keeps its space.
        if (gebuehr.isPositive()) {
            binding.valueGebuehr.setBetrag(gebuehr)
        } else {
            binding.apply {
                textGebuehr.setText(
                    R.string.peldatix_gebuehrenanzeige_kosteninfo_keine_kosten
                )
                textGebuehr.setTextColor(DeviceUtils.getColor(context, R.color.grey_300))
                valueGebuehr.visibility = View.INVISIBLE
            }
        }
    }

    private fun showCancelDialog() {
        // If no voucher is loaded (null value) or the type is anything but AUSZAHLUNG, the deposit
        // title is used.
        val titleResource =
            if (state.barcodeResult.value?.transaktionsArt == TransaktionsArtFuerPeldatix.AUSZAHLUNG)
                R.string.peldatix_barcodeanzeige_prompt_stornieren_auszahlung_title
            else R.string.peldatix_barcodeanzeige_prompt_stornieren_einzahlung_title

        AlertDialog.Builder(context)
            .setTitle(titleResource)
            .setMessage(R.string.peldatix_barcodeanzeige_prompt_stornieren_description)
            .setNegativeButton(R.string.generic_cancel, ::onCancelDismissed)
            .setPositiveButton(
                R.string.peldatix_barcodeanzeige_prompt_stornieren_action,
                ::onCancelConfirmed
            )
            .show()
    }


    private fun onCancelConfirmed(dialog: DialogInterface, which: Int) {
        // The prompt closes before the cancel request starts, so it does not stay on screen
        // together with the progress dialog.
        dialog.dismiss()

        presenter.deleteVoucher()
    }

    private fun setBarcode(barcode: String) {
        binding.ean13View.setBarcode(barcode)
    }

    private fun showResultDialog(
        @StringRes title: Int,
        @StringRes description: Int
    ) {
        // However the dialog is closed (button, back or outside tap), the dismiss listener
        // finishes the host activity.
        MessageHelper.showAlertDialogFromResources(context, title, description)
            .setOnDismissListener(::finishOnDismiss)
    }

    private fun finishOnDismiss(dialog: DialogInterface?) {
        hostActivity?.finish()
    }

    private fun onCancelDismissed(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun openAtmFinder() {
        Navigator.startNavigation(
            context, createSearchNavigation(CashType.Partner, true)
        )
    }

    private fun openRootFragment() {
        getFragmentNavigator().startRootFragment(PeldatixFragment::class.java)
    }

    private fun reload() {
        presenter.retryVoucherRequest()
    }

    inner class BarcodeLoadCallback(
        context: Context,
        flipper: ServiceViewFlipper,
        resultHolder: ResultHolder<VormerkungFuerPeldatix>
    ) : ServiceViewFlipperPresenter<VormerkungFuerPeldatix>(context, flipper, resultHolder) {

        /**
         * An invalid voucher while loading sends the user back to the Peldatix root screen
         * instead of the retry view.
         */
        override fun onError(error: AppError?) {
            // The error is matched by equality against the not-found constant; every other error
            // goes to the default handling and the retry view.
            if (ErrorCodes.CashPaymentErrors.vormerkungNichtGefunden == error) {
                openRootFragment()
            } else {
                super.onError(error)
            }
        }

        override fun onLoaded(data: VormerkungFuerPeldatix) {
            // The amount label and the cancel button text both follow transaktionsArt, so the two
            // always name the same transaction type.
            showTransactionAmount(data.transaktionsArt, data.betrag)
            showFee(data.gebuehr)
            setBarcode(data.barcode)
            updateCancelButton(data.transaktionsArt)
        }
    }

    inner class StornoResultCallback(
        progressDialogController: ProgressDialogController,
        errorDialog: AppErrorDialog,
        resultField: ObservableField<NoContent>
    ) : ObservableRequestPresenter<NoContent>(
        progressDialogController,
        errorDialog,
        resultField
    ) {

        /**
         * The NoContent result has nothing to show; success only opens the confirmation dialog,
         * which closes the screen on dismiss.
         */
        override fun onResult(result: NoContent) {
            showResultDialog(
                R.string.peldatix_barcodeanzeige_dialog_stornierungerfolgreich_title,
                R.string.peldatix_barcodeanzeige_dialog_stornierungerfolgreich_description
            )
        }
    }

}
