/*
 * Wraps UmbuchungService.getUmbuchungZielkonten so that a successful result is rebuilt with
 * account labels from the session's user settings before it is passed on. Only onSuccess is
 * overridden, so every other outcome takes the DelegatingCallback's own path unchanged. The
 * settings are read only when the answer arrives, not when the request starts.
 */
package de.prirovik.ihb.bankingapp.feature.auftrag.service

import app.callbacks.DelegatingCallback
import app.callbacks.ResultCallback2
import app.finance.Iban
import app.konto.display.AccountChange
import app.session.SessionController
import de.prirovik.ihb.bankingapp.json.UmbuchungZielkonten

class UmbuchungZielkontenProvider(
    private val umbuchungService: UmbuchungService,
    private val userSession: SessionController
) {

    private fun getAppKonten(): AccountChange {
        // Both !! throw a NullPointerException inside onSuccess if the session has no user cache
        // or no accountChange.
        return userSession.getUserCache()!!.userSettings.accountChange!!
    }

    fun loadUmbuchungZielkonten(
        iban: Iban,
        callback: ResultCallback2<UmbuchungZielkonten>
    ) {
        umbuchungService.getUmbuchungZielkonten(iban, object : DelegatingCallback<UmbuchungZielkonten>(callback) {

            // set account names configured in mobile app
            override fun onSuccess(result: UmbuchungZielkonten) {
                val konten = result.konten
                val accountChange = getAppKonten()
                super.onSuccess(UmbuchungZielkonten(
                    konten.applyKontoNames(accountChange)
                ))
            }
        })
    }
}
