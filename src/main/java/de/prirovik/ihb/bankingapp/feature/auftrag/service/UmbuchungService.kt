/*
 * Declares two callback-based calls for one source account Iban: fetching its UmbuchungZielkonten,
 * and creating an Umbuchung, which yields a FreigabeVerfahren rather than the booking itself.
 */
package de.prirovik.ihb.bankingapp.feature.auftrag.service

import app.callbacks.ResultCallback2
import app.finance.Iban
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.bankingapp.json.UmbuchungInput
import de.prirovik.ihb.bankingapp.json.UmbuchungZielkonten

interface UmbuchungService {

    fun getUmbuchungZielkonten(
        kontoIban: Iban,
        callback: ResultCallback2<UmbuchungZielkonten>
    )

    fun createUmbuchung(
        kontoIban: Iban,
        umbuchungInput: UmbuchungInput,
        callback: ResultCallback2<FreigabeVerfahren>
    )

}
