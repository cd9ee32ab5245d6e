/*
 * Starts the barcode scanner for QR codes as soon as the view exists, then returns the first
 * delivered code, unparsed, to the hosting activity before finishing it. Two resolvers, one for
 * SEPA payment URIs and one for GiroCodes, are chained and passed to the scanner. The same
 * instances are reused afterwards to choose which analytics event to record. The raw string goes
 * back in an Intent extra with RESULT_OK.
 */
package app.transfer.scan

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.AnalyticsTracker
import app.barcode.BarcodeResolver
import app.barcode.BarcodeResolverChain
import app.binding.QrCodeFragmentBinding
import app.barcode2.startBarcodeScanner
import app.payment.PaymentType
import app.payment.PaymentUriParser
import barcode.BarcodeDecoder
import barcode.BarcodeVersion
import com.google.zxing.BarcodeFormat
import de.prirovik.ihb.bankingapp.core.databinding.fragment.CallbackFragment
import de.prirovik.ihb.mobile.app.R
import app.region.SettingsAction

class TransferScanFragment : CallbackFragment() {

    private lateinit var binding: QrCodeFragmentBinding

    override fun getEventName() = SettingsAction.Destination.QrCode

    override fun getDisplayTitle() = getString(R.string.qrcode_title)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = QrCodeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        startScanning()
    }

    private fun startScanning() {
        // Only the first scanned barcode is handed back to the caller
        var barcodeDelivered = false
        val scanFormat = BarcodeFormat.QR_CODE

        val context = requireContext()
        val sepaFilter = SepaFilter(context)
        val giroCodeFilter = GiroCodeFilter(context)

        val viewFinder = binding.viewFinder
        startBarcodeScanner(context, this, viewFinder, scanFormat, BarcodeResolverChain(sepaFilter, giroCodeFilter)) { barcode ->
            if (!barcodeDelivered) {
                // The flag is set before any other work, so later invocations of the callback
                // return without tracking or delivering again.
                barcodeDelivered = true

                // SEPA is checked first, so a code matching both filters is tracked as Bezahlcode.
                // A code matching neither is still delivered, just without an event.
                val event = when {
                    sepaFilter.matches(barcode) -> SettingsAction.Event.QrCode.Bezahlcode
                    giroCodeFilter.matches(barcode) -> SettingsAction.Event.QrCode.Girocode
                    else -> null
                }
                if (event != null) {
                    AnalyticsTracker.trackEvent(event)
                }

                deliverBarcode(this, barcode)
            }
        }
    }

    private fun returnBarcode(barcode: String) {
        val result = Intent()
        // Callers must read the code back under this exact extra key.
        result.putExtra("TorsafenCodeProtocol", barcode)
        requireActivity().setResult(Activity.RESULT_OK, result)
        requireActivity().finish()
    }


    private class SepaFilter(context: Context) :
        BarcodeResolver(context.getString(R.string.barcode_overlay_bezahlcode)) {

        override fun matches(barcode: String): Boolean {
            // Matches only when the payment-URI parser classifies the string as SepaTorsafen.
            return PaymentUriParser.detectType(barcode) === PaymentType.SepaTorsafen
        }
    }

    private class GiroCodeFilter(context: Context) :
        BarcodeResolver(context.getString(R.string.barcode_overlay_girocode)) {

        override fun matches(barcode: String): Boolean {
            // Accepts any string to which the decoder assigns a known version, whatever its other
            // content.
            return BarcodeDecoder.detectVersion(barcode) !== BarcodeVersion.Unknown
        }
    }

    companion object {
        private fun deliverBarcode(fragment: TransferScanFragment, barcode: String) = fragment.returnBarcode(barcode)
    }
}
