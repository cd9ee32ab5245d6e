/*
 * Loads one account's details by the navigation IBAN and shows them as three QR cards and a text
 * share button. onFirstStart and the flipper's retry both call loadAccountDetails. The presenter
 * fills model, whose result ShareDataObserver watches, and onLoaded hands the data to
 * bindShareData. Card buttons render their code view to a PNG, store it through AccountStorage and
 * send it by a FileProvider URI; the text button sends the formatted account text.
 */
package accountshare

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.FileProvider
import app.account.AccountDetailsPresenter
import app.account.AccountStorage
import app.account.HomeModule
import app.account.KontenOrdering
import app.binding.KontoShareBinding
import app.binding.ShareCardBinding
import app.di.FeatureServices
import app.payment.SepaUriBuilder
import app.presentation.ServiceViewFlipperPresenter
import app.result.ResultHolder
import barcode.EpcPayloadBuilder
import de.prirovik.ihb.bankingapp.core.databinding.fragment.CallbackFragment
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.view.ServiceViewFlipper
import de.prirovik.ihb.bankingapp.feature.konto.presentation.share.KontoShareNavigation
import de.prirovik.ihb.mobile.app.R
import institute.InstituteRepository
import java.io.ByteArrayOutputStream

/**
 * Shares the data of one account: as BezahlCode, GiroCode and plain-text QR code, each sent as an
 * image, and as text. Owner, BIC and institute are loaded with the account details.
 */
class AccountShareFragment : CallbackFragment() {

    private lateinit var navigation: KontoShareNavigation
    private lateinit var binding: KontoShareBinding

    /**
     * The presenter receives this object and ShareDataObserver watches its result, which connects
     * loading and display.
     */
    private val model = KontenOrdering()

    /**
     * Built together with the fragment object, so FeatureServices.instance must already be usable
     * at that point.
     */
    private val presenter = AccountDetailsPresenter(
        model,
        FeatureServices.instance.kontoFacade(),
        InstituteRepository()
    )

    override fun getDisplayTitle(): String {
        return getString(R.string.konto_share_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigation = Navigator.retrieveNavigation(this, KontoShareNavigation::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = KontoShareBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered for each new view, because the observer holds this view's flipper.
        addFragmentCallback(ShareDataObserver(requireContext(), binding.flipper, model.result))
        binding.flipper.setOnRetryClickListener { loadAccountDetails() }
    }

    override fun onFirstStart() {
        super.onFirstStart()
        loadAccountDetails()
    }

    private fun loadAccountDetails() {
        presenter.loadAccountDetails(navigation.kontoIban)
    }

    /**
     * The same owner, IBAN and BIC feed all three codes; only the payload builder differs, and
     * each card keeps its own file name.
     */
    private fun bindShareData(data: HomeModule) {
        bindCard(
            binding.bezahlcode, R.string.konto_share_bezahlcode_title, R.string.konto_share_bezahlcode_description,
            SepaUriBuilder().buildSepaUri(data.ownerName, data.iban, data.bic), "bezahlcode.png"
        )
        bindCard(
            binding.girocode, R.string.konto_share_girocode_title, R.string.konto_share_girocode_description,
            EpcPayloadBuilder().buildPayload(data.ownerName, data.iban, data.bic), "girocode.png"
        )
        bindCard(
            binding.klartextQrcode, R.string.konto_share_klartext_title, R.string.konto_share_klartext_description,
            kontodatenText(data), "kontodaten.png"
        )
        binding.kontodaten.shareButton.setText(R.string.konto_share_kontodaten_button)
        // data is captured here, so the text is formatted at tap time from this load's values.
        binding.kontodaten.shareButton.setOnClickListener { shareText(kontodatenText(data)) }
    }

    private fun bindCard(card: ShareCardBinding, @StringRes title: Int, @StringRes description: Int, code: String, fileName: String) {
        card.shareTitle.setText(title)
        card.shareDescription.setText(description)
        card.shareQrcode.setBarcode(code)
        card.shareButton.setText(R.string.konto_share_button)
        card.shareButton.setOnClickListener { shareImage(card.shareQrcode, fileName) }
    }

    private fun kontodatenText(data: HomeModule): String {
        // konto_share_kontodaten_text gets owner, IBAN, BIC and institute name as its first to
        // fourth format arguments.
        return getString(R.string.konto_share_kontodaten_text, data.ownerName, data.iban, data.bic, data.instituteName)
    }

    private fun shareText(text: String) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(intent, getString(R.string.konto_share_title)))
    }

    /**
     * The drawn code is written to the account storage and handed over through the app's
     * FileProvider.
     */
    private fun shareImage(codeView: View, fileName: String) {
        // The bitmap takes the view's current pixel size, so the view must be laid out; a width or
        // height of 0 makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(codeView.width, codeView.height, Bitmap.Config.ARGB_8888)
        codeView.draw(Canvas(bitmap))
        val png = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png)

        val storage = AccountStorage(requireContext())
        storage.writeBytes(fileName, png.toByteArray())
        // The file is written before the URI is built. The authority must match a FileProvider of
        // the app whose paths cover this storage directory, or getUriForFile throws.
        val uri = FileProvider.getUriForFile(
            requireContext(),
            "de.prirovik.ihb.mobile.app.fileprovider",
            storage.resolveFile(fileName)
        )
        val intent = Intent(Intent.ACTION_SEND)
            .setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, getString(R.string.konto_share_title)))
    }

    /**
     * Inner so that onLoaded can call the fragment's bindShareData.
     */
    private inner class ShareDataObserver(
        context: Context,
        flipper: ServiceViewFlipper,
        holder: ResultHolder<HomeModule>
    ) : ServiceViewFlipperPresenter<HomeModule>(context, flipper, holder) {
        override fun onLoaded(result: HomeModule) {
            bindShareData(result)
        }
    }
}
