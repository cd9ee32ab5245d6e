/*
 * Answers account-dependent feature questions for one Konto. Every check except allowsUmbuchung
 * comes down to whether the account type is GiroKonto.
 */
package app.login.features

import de.prirovik.ihb.bankingapp.json.Konto

class KontoFeatures(private val konto: Konto) {
	private fun checkGiroKonto() = konto.typ == Konto.Typ.GiroKonto

	fun allowsKontoAwareFeature() = checkGiroKonto()

	fun allowsConfigurableCameraFeature() = allowsHardwareFeature()

	fun isGiroKonto() = checkGiroKonto()

	fun allowsCameraFeature() = allowsHardwareFeature()

	fun allowsHardwareFeature() = checkGiroKonto()

	/**
	 * Reads the account's own flag, whatever its type.
	 */
	fun allowsUmbuchung() = konto.umbuchungMoeglich

	fun hasGiroKontoTyp() = checkGiroKonto()
}
