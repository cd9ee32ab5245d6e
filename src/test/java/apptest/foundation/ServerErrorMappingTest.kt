/*
 * Runs the app's Http services against a Retrofit RestAdapter whose Client returns one canned
 * Response or throws. Both executors run inline, so callbacks complete before the call returns.
 * Outcome collects whatever the callback receives, and each test compares the AppError with
 * ErrorCodes or resolves it through ErrorMapperFactory to check the shown text. The last test
 * instead builds the app's own adapter with the connection marked offline and idles the main
 * looper until an error arrives, restoring the global settings afterwards.
 */
package apptest.foundation

import android.os.Looper
import app.callbacks.ResultCallback2
import app.date.CalendarDate
import app.errors2.AppError
import app.errors2.ErrorCodes
import app.errors3.ErrorMapperFactory
import app.finance.Bic
import app.finance.Iban
import app.finance.Money
import app.gson.createGson
import app.network.BankingRestClient
import app.sepa.SepaPurpose4
import apptest.AppDriver
import de.prirovik.ihb.bankingapp.core.util.ConnectionState
import de.prirovik.ihb.bankingapp.feature.auftrag.service.HttpTorsafenService
import de.prirovik.ihb.bankingapp.feature.konto.HttpKontoService
import de.prirovik.ihb.bankingapp.feature.peldatix.HttpPeldatixService
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.bankingapp.json.FreigabeverfahrenStatus
import de.prirovik.ihb.bankingapp.json.GebuehrFuerPeldatix
import de.prirovik.ihb.bankingapp.json.Konten
import de.prirovik.ihb.bankingapp.json.NoContent
import de.prirovik.ihb.bankingapp.json.TorsafenInput
import de.prirovik.ihb.bankingapp.json.TransaktionsArtFuerPeldatix
import de.prirovik.ihb.bankingapp.json.VormerkungInputFuerPeldatix
import de.prirovik.ihb.mobile.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit.RestAdapter
import retrofit.client.Client
import retrofit.client.Response
import retrofit.converter.GsonConverter
import retrofit.mime.TypedString
import java.io.IOException
import java.net.CookieManager
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.Executor

/**
 * How the bank's answers reach the screens: the app's Http services, with their own error tables and the
 * app's Gson, get one answer (status and body) or one failure, and the error that arrives is checked.
 * Robolectric because Retrofit and the error texts need Android.
 */
@RunWith(RobolectricTestRunner::class)
class ServerErrorMappingTest {

    /**
     * Records which callback fired; onCancelled sets started, which the 204 case expects.
     */
    private class Outcome<T> : ResultCallback2<T> {
        var started = false
        var result: T? = null
        var error: AppError? = null
        override fun onCancelled() { started = true }
        override fun onSuccess(result: T) { this.result = result }
        override fun onError(appError: AppError) { error = appError }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val iban = Iban("DE89370400440532013000")
    /**
     * A fixed transfer input; the bank's answer is canned, so only its submission matters.
     */
    private val transfer = TorsafenInput("Stadtwerke", iban, Bic("BANKDEFFXXX"), Money("12,05"),
        SepaPurpose4("Abschlag", ""), CalendarDate(2024, 5, 31), "f1")

    /**
     * Inline executors for request and callback make each service call synchronous, so its outcome
     * can be read right after.
     */
    private fun adapter(client: Client): RestAdapter = RestAdapter.Builder().setEndpoint("http://bank.test").setClient(client)
        .setExecutors(Executor { it.run() }, Executor { it.run() }).setConverter(GsonConverter(createGson())).build()

    private fun answer(status: Int, body: String?) =
        adapter(Client { Response(it.url, status, "", emptyList(), body?.let { b -> TypedString(b) }) })

    /**
     * Builds the bank's error JSON with a code and the description 'Betrag ungültig'; extra is
     * spliced in before the closing brace, so it must start with a comma.
     */
    private fun error(status: Int, code: String, extra: String = "") =
        answer(status, """{"code":"$code","beschreibung":"Betrag ungültig"$extra}""")

    private fun kontenError(bank: RestAdapter) = Outcome<Konten>().also { HttpKontoService(bank).loadKonten(it) }.error

    private fun transferOutcome(bank: RestAdapter) = Outcome<FreigabeVerfahren>().also { HttpTorsafenService(bank).createTorsafen(iban, transfer, it) }

    @After
    fun release() = AppDriver.resetProcess()

    @Test
    fun defaultErrorsAreChosenByStatusAndCodeTogether() {
        val codes = ErrorCodes.ServerErrors.ServerCodes
        // The same code LOGOUT maps by status: 403 and 500 each have their own error, and 404
        // falls to generic.
        assertEquals(codes.logoutOperationNotAllowed, kontenError(error(403, "LOGOUT")))
        assertEquals(codes.logoutSessionTerminated, kontenError(error(500, "LOGOUT")))
        assertEquals(codes.generic, kontenError(error(404, "LOGOUT")))
    }

    @Test
    fun endpointErrorsComeBeforeTheDefaultsAndCarryTheBanksText() {
        // The transfer service's errors for INVALID_VALUE and LIMIT_EXCEEDED come before the
        // defaults, while BAD_REQUEST yields the default badRequest.
        val invalid = transferOutcome(error(400, "INVALID_VALUE")).error!!
        assertEquals(ErrorCodes.AuftragErrors.invalidValue, invalid)
        // The resolved suggestion is the description from the error body.
        assertEquals("Betrag ungültig", ErrorMapperFactory.create(app).resolve(invalid).suggestion)
        assertEquals(ErrorCodes.AuftragErrors.limitExceeded, transferOutcome(error(400, "LIMIT_EXCEEDED")).error)
        assertEquals(ErrorCodes.ServerErrors.ServerCodes.badRequest, transferOutcome(error(400, "BAD_REQUEST")).error)
    }

    @Test
    fun cashLimitErrorNamesTheLimitInItsMessage() {
        fun vormerkung(bank: RestAdapter) = Outcome<GebuehrFuerPeldatix>().also {
            HttpPeldatixService(bank).createVormerkung(VormerkungInputFuerPeldatix(iban, Money("800,00"),
                TransaktionsArtFuerPeldatix.EINZAHLUNG), it)
        }.error!!
        // The limit arrives as the German text 1000,00 in zusaetzlicheParameter and must reach the
        // reason as 1.000,00 € with a non-breaking space.
        val limit = vormerkung(error(400, "TRANSAKTIONSLIMIT_UEBERSCHRITTEN", ""","zusaetzlicheParameter":{"limit":"1000,00"}"""))
        assertEquals(ErrorCodes.CashPaymentErrors.CashPaymentCodes.transaktionslimitUeberschritten, limit)
        assertEquals(app.getString(R.string.error_peldatix_transaktionslimitueberschritten_reason, "1.000,00\u00a0€"),
            ErrorMapperFactory.create(app).resolve(limit).reason)
        // The same code without zusaetzlicheParameter becomes parametersEmpty.
        assertEquals(ErrorCodes.ServerErrors.ServerCodes.parametersEmpty, vormerkung(error(400, "TRANSAKTIONSLIMIT_UEBERSCHRITTEN")))
    }

    @Test
    fun unreadableAnswersAndNetworkFailuresBecomeTheirOwnErrors() {
        fun failing(cause: IOException) = adapter(Client { throw cause })
        // A 502 HTML page counts as unreachable, an HTML body with 200 as a Gson conversion
        // failure; UnknownHostException has its own error and a timeout gets the generic network
        // one.
        assertEquals(ErrorCodes.ServerErrors.ServerCodes.unreachable, kontenError(answer(502, "<html>Bad Gateway</html>")))
        assertEquals(ErrorCodes.NetworkErrors.conversion, kontenError(answer(200, "<html>Wartung</html>")))
        assertEquals(ErrorCodes.NetworkErrors.unknownHost, kontenError(failing(UnknownHostException("bank.test"))))
        assertEquals(ErrorCodes.NetworkErrors.generic, kontenError(failing(SocketTimeoutException())))
    }

    @Test
    fun answersWithoutBody() {
        // A 204 without a body calls onCancelled and delivers a NoContent result.
        val cancelled = Outcome<NoContent>().also { HttpPeldatixService(answer(204, null)).cancelVormerkung(it) }
        assertTrue(cancelled.started)
        assertTrue(cancelled.result is NoContent)
        // A 200 with an empty body, where accounts were expected, is resourceNotAvailable.
        assertEquals(ErrorCodes.ServerErrors.ServerCodes.resourceNotAvailable, kontenError(answer(200, "")))
    }

    @Test
    fun approvalWithoutAnyUsableMethodIsAnError() {
        // format fills only noOpStatus; the card and app methods are blocked in both answers.
        val blocked = """{"cydevanStatus":"CYDEVAN_KARTE_GESPERRT","secureAppStatus":"NICHT_FREIGESCHALTET","noOpStatus":"%s"}"""
        // With no usable method the service reports an error instead of a result, while a usable
        // noOp gives a normal result.
        assertEquals(ErrorCodes.TanApprovalErrors.keinVerwendbaresFreigabeverfahren,
            transferOutcome(answer(200, blocked.format("NOOP_WEGEN_RISIKO_NICHT_ZUGELASSEN"))).error)
        assertEquals(FreigabeverfahrenStatus.VERWENDBAR,
            transferOutcome(answer(200, blocked.format("VERWENDBAR"))).result!!.noOpStatus)
    }

    /** Without a network the app's own client sends nothing and reports "not connected". */
    @Test
    fun offlineRequestReportsNotConnected() {
        // Global settings saved here are restored in finally, so later tests see the originals.
        val baseUrl = BankingRestClient.baseUrl
        val connected = ConnectionState.connected
        try {
            BankingRestClient.baseUrl = "http://bank.test"
            ConnectionState.connected = false
            val outcome = Outcome<Konten>()
            HttpKontoService(BankingRestClient.createRestAdapter(app, CookieManager())).loadKonten(outcome)
            // The app's own adapter is not inline, so the loop waits up to ten seconds, idling the
            // main looper every 10 ms, until an error arrives.
            val end = System.currentTimeMillis() + 10_000
            while (outcome.error == null && System.currentTimeMillis() < end) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertEquals(ErrorCodes.NetworkErrors.notConnected, outcome.error)
        } finally {
            BankingRestClient.baseUrl = baseUrl
            ConnectionState.connected = connected
        }
    }
}
