/*
 * Wraps each Konto in KontoFeatures once, at construction, and reports whether any account passes
 * one KontoFeatures check. Each query stops at the first match and returns false for an empty
 * list.
 */
package app.accounts.features

import de.prirovik.ihb.bankingapp.json.Konto
import app.login.features.KontoFeatures

class AccountCollection(kontoList : List<Konto>) {

    private val accounts = kontoList.map{ KontoFeatures(it) }

    fun anyAccountReleaseAllowed() : Boolean {
        return accounts.any { it.isGiroKonto() }
    }

    fun anyAccountConfigAllowed() : Boolean {
        return accounts.any { it.allowsConfigurableCameraFeature() }
    }

    fun anyAccountCameraAllowed() : Boolean {
        return accounts.any { it.allowsCameraFeature() }
    }

    /**
     * Detail availability rests on allowsHardwareFeature.
     */
    fun anyAccountDetailAllowed() : Boolean {
        return accounts.any { it.allowsHardwareFeature() }
    }

    fun anyAccountDeleteAllowed() : Boolean {
        return accounts.any { it.allowsUmbuchung() }
    }

    fun anyAccountOverviewAllowed() : Boolean {
        return accounts.any { it.hasGiroKontoTyp() }
    }

}
