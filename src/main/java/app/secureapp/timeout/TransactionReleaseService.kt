/*
 * Starts or completes transaction releases for the CydeVan, SecureApp and NoOp approval procedures
 * against a shared VerfahrenState. Each public entry point resets the model and then checks that
 * procedure's status holder through applyStatus. A service is called only if the status is
 * VERWENDBAR. Otherwise the holder gets an error code and no request goes out. Results return
 * through the model's observables. SecureApp init results are first turned into a
 * SecureAppGeraetInit that carries the remaining timeout. A device list with exactly one entry
 * starts the release for that device directly.
 */
package app.secureapp.timeout

import app.callbacks.DelegatingCallback
import app.callbacks.ResultCallback2
import app.callbacks.TransformingCallback
import app.errors2.ErrorCodes
import app.errors2.ErrorCodes.TanApprovalErrors
import app.errors2.ErrorCodes.TanApprovalErrors.SecureAppDeviceErrors
import app.secureapp.timeout.VerfahrenState.VerfahrenStatusHolder
import de.prirovik.ihb.bankingapp.feature.secureapp.SecureAppService as SecureAppManagementService
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.cydevan.CydeVanService
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.noop.NoOpService
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.secureapp.SecureAppService
import de.prirovik.ihb.bankingapp.json.CydeVanInit
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.bankingapp.json.FreigabeverfahrenStatus
import de.prirovik.ihb.bankingapp.json.NoOpInit
import de.prirovik.ihb.bankingapp.json.SecureAppGeraet
import de.prirovik.ihb.bankingapp.json.SecureAppGeraete
import de.prirovik.ihb.bankingapp.json.SecureAppInit
import de.prirovik.ihb.bankingapp.json.TransaktionFinished

class TransactionReleaseService(
	private val model: VerfahrenState,
	private val cydeVanService: CydeVanService,
	private val secureAppService: SecureAppService,
	private val secureAppVerwaltungService: SecureAppManagementService,
	private val noOpService: NoOpService
) {

	/**
	 * Acts as the gate for every entry point: true only for VERWENDBAR. Every other listed status
	 * stores its matching error code in the holder. A null status or any unlisted one falls to the
	 * else branch and stores unknownError.
	 */
	private fun applyStatus(observableStatus: VerfahrenStatusHolder): Boolean {
		val freigabeverfahrenStatus: FreigabeverfahrenStatus? = observableStatus.status

		return when (freigabeverfahrenStatus) {
			FreigabeverfahrenStatus.VERWENDBAR -> true

			FreigabeverfahrenStatus.NICHT_VERFUEGBAR ->
				false.also { observableStatus.error = TanApprovalErrors.TransactionStatusErrors.nichtVerfuegbar }
			FreigabeverfahrenStatus.NICHT_FREIGESCHALTET ->
				false.also { observableStatus.error = TanApprovalErrors.TransactionStatusErrors.nichtFreigeschaltet }
			FreigabeverfahrenStatus.BETRAG_UEBERSCHRITTEN ->
				false.also { observableStatus.error = TanApprovalErrors.TransactionStatusErrors.betragUeberschritten }
			FreigabeverfahrenStatus.FUER_VORGANG_NICHT_ZUGELASSEN ->
				false.also { observableStatus.error = TanApprovalErrors.TransactionStatusErrors.fuerVorgangNichtZugelassen }
			FreigabeverfahrenStatus.TECHNISCHER_FEHLER ->
				false.also { observableStatus.error = TanApprovalErrors.TransactionStatusErrors.technischerFehler }
			FreigabeverfahrenStatus.CYDEVAN_KARTE_NICHT_SYNCHRON ->
				false.also { observableStatus.error = TanApprovalErrors.TransactionStatusErrors.CydeVanStatusErrors.karteNichtSynchron }
			FreigabeverfahrenStatus.CYDEVAN_KARTE_GESPERRT ->
				false.also { observableStatus.error = TanApprovalErrors.TransactionStatusErrors.CydeVanStatusErrors.karteGesperrt }
			FreigabeverfahrenStatus.CYDEVAN_KARTE_ABGELAUFEN ->
				false.also { observableStatus.error = TanApprovalErrors.TransactionStatusErrors.CydeVanStatusErrors.karteAbgelaufen }
			FreigabeverfahrenStatus.SECUREAPP_KEIN_ENTSPERRTES_GERAET ->
				false.also { observableStatus.error = TanApprovalErrors.TransactionStatusErrors.SecureAppStatusErrors.keinEntsperrtesGeraet }
			FreigabeverfahrenStatus.BENUTZER_EINGESCHRAENKT_FREIGABEBERECHTIGT ->
				false.also { observableStatus.error = TanApprovalErrors.TransactionStatusErrors.UserStatusErrors.eingeschraenktFreigabeberechtigt }
			FreigabeverfahrenStatus.NOOP_WEGEN_RISIKO_NICHT_ZUGELASSEN ->
				false.also { observableStatus.error = TanApprovalErrors.TransactionStatusErrors.noopWegenRisikoNichtZugelassen }
			else -> false.also { observableStatus.error = ErrorCodes.unknownError }
		}
	}

	fun finishNoOpRelease() {
		// The model is reset before the status holder is read from it, as in every other entry
		// point.
		model.reset()

		val noOpStatus: VerfahrenStatusHolder = model.noOpStatus

		if (applyStatus(noOpStatus)) {
			val callback: ResultCallback2<TransaktionFinished> = model.transactionFinishedObservable
			// Unlike startNoOpRelease, this completes the transaction, and its result goes to
			// transactionFinishedObservable.
			noOpService.complete(callback)
		}
	}

	fun startNoOpRelease() {
		model.reset()

		val noOpStatus: VerfahrenStatusHolder = model.noOpStatus

		if (applyStatus(noOpStatus)) {
			val callback: ResultCallback2<NoOpInit> = model.noOpObservable
			noOpService.initialise(callback)
		}
	}

	/**
	 * Normalisiert ein Freigabeverfahren.
	 *
	 * Ist der NoOp-Status VERWENDBAR, wird ein neues Verfahren mit den Status NICHT_VERFUEGBAR, NICHT_VERFUEGBAR und
	 * VERWENDBAR geliefert, sonst das übergebene.
	 *
	 * @param verfahren Das zu normalisierende FreigabeVerfahren
	 * @return Das normalisierte FreigabeVerfahren
	 */
	fun normalizeFreigabe(verfahren: FreigabeVerfahren): FreigabeVerfahren {
		val status = FreigabeverfahrenStatus.NICHT_VERFUEGBAR
		// Only the NoOp status decides the result; the other two statuses of the input are not
		// read.
		return if (verfahren.noOpStatus == FreigabeverfahrenStatus.VERWENDBAR) {
			fun createFreigabeVerfahren(): FreigabeVerfahren {
				val verfuegbar: FreigabeverfahrenStatus = FreigabeverfahrenStatus.VERWENDBAR
				return status
					.let { ersterStatus -> FreigabeVerfahren(status, status, verfuegbar) }
			}

			createFreigabeVerfahren()
		} else {
			// In this case the caller gets back the same instance, not a copy.
			verfahren
		}
	}

	fun startCydeVanRelease() {
		model.reset()

		val cydeVanStatus: VerfahrenStatusHolder = model.cydeVanStatus

		if (applyStatus(cydeVanStatus)) {
			val callback: ResultCallback2<CydeVanInit> = model.cydeVanObservable

			cydeVanService.initCydeVan(callback)
		}
	}

	fun startSecureAppRelease(secureAppGeraet: SecureAppGeraet) {
		model.reset()

		val secureAppStatus: VerfahrenStatusHolder = model.secureAppStatus

		// The device is used only if the SecureApp status is usable.
		if (applyStatus(secureAppStatus)) {
			val transformingCallback: ResultCallback2<SecureAppGeraetInit> = model.secureAppSelectionObservable
			// The wrapper keeps the device so that it can be paired with the init response. The
			// wrapper also records the start time used for the timeout.
			val initCallback: SecureAppInitCallback = SecureAppInitCallback(transformingCallback, secureAppGeraet)
			// Only the device id goes to the service.
			secureAppService.initialise(secureAppGeraet.id, initCallback)
		}
	}

	fun loadSecureAppDevices() {
		model.reset()

		val secureAppStatus: VerfahrenStatusHolder = model.secureAppStatus

		if (applyStatus(secureAppStatus)) {
			val devicesCallback: ResultCallback2<SecureAppGeraete> = model.secureAppDevicesObservable
			val secureAppDevicesCallback: SecureAppDevicesCallback = SecureAppDevicesCallback(devicesCallback)
			// The raw device list goes through SecureAppDevicesCallback, which can decide on its
			// own to start a release.
			secureAppVerwaltungService.fetchDevicesList(secureAppDevicesCallback)
		}
	}

	/**
	 * Converts the server's SecureAppInit into a SecureAppGeraetInit that holds the milliseconds
	 * still left. The time of the request round trip is subtracted from the server timeout.
	 */
	private class SecureAppInitCallback(
		callback: ResultCallback2<SecureAppGeraetInit>,
		private val secureAppGeraet: SecureAppGeraet
	) : TransformingCallback<SecureAppInit, SecureAppGeraetInit>(callback) {

		/**
		 * Taken when the callback is built, right before the init request is sent. Example: a
		 * transaktionsTimeout of 300 with a reply after 2000 ms gives 298000.
		 */
		private val startTimeMillis: Long = System.currentTimeMillis()

		override fun convert(result: SecureAppInit): SecureAppGeraetInit {
			val timeoutMillis: Long = TimeoutCalculator.calculateRemainingNow(startTimeMillis, result)

			return SecureAppGeraetInit(timeoutMillis, secureAppGeraet)
		}

	}

	/**
	 * Declared inner so that it can call the outer startSecureAppRelease for the single-device
	 * case.
	 */
	private inner class SecureAppDevicesCallback(callback: ResultCallback2<SecureAppGeraete>) : DelegatingCallback<SecureAppGeraete>(callback) {

		override fun onSuccess(result: SecureAppGeraete) {
			// An empty list is reported as the devicesEmpty error, not as a success.
			if (result.isListEmpty()) {
				val noDevices = SecureAppDeviceErrors.devicesEmpty
				onError(noDevices)
			} else if (result.list.size == 1) {
				// With exactly one device, the list is not passed on. The release starts at once,
				// which resets the model again and checks the SecureApp status again.
				startSecureAppRelease(result.list[0])
			} else {
				// Two or more devices go to the model's observable so that one can be chosen.
				super.onSuccess(result)
			}
		}

	}

}
