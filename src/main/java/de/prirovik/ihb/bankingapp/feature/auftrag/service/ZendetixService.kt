package de.prirovik.ihb.bankingapp.feature.auftrag.service

import app.callbacks.ResultCallback2
import app.finance.Iban
import de.prirovik.ihb.bankingapp.json.Dauerauftraege
import de.prirovik.ihb.bankingapp.json.ZendetixDetails
import de.prirovik.ihb.bankingapp.json.ZendetixInputCreate
import de.prirovik.ihb.bankingapp.json.ZendetixInputUpdate
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren

/**
 * Abstraction for the service components which allow to fetch the zendetix
 * required by the application.
 *
 */
interface ZendetixService {

    /**
     * Changes to a standing order return a FreigabeVerfahren, which the caller must complete.
     */
    fun updateZendetix(
            kontoIban: Iban,
            auftragId: String,
            zendetixInput: ZendetixInputUpdate,
            callback: ResultCallback2<FreigabeVerfahren>)

    /** Loads the [ZendetixDetails] and passes them to the callback.  */
    fun loadZendetixDetails(kontoIban: Iban, auftragId: String, callback: ResultCallback2<ZendetixDetails>)

    /**
     * Creation identifies the sending account by its IBAN and also returns a FreigabeVerfahren.
     */
    fun createZendetix(ibanSender: Iban, zendetixInput: ZendetixInputCreate,
                           callback: ResultCallback2<FreigabeVerfahren>)

    /**
     * Delivers the standing orders of the given account through the callback.
     */
    fun loadDauerauftraege2(iban: Iban, callback: ResultCallback2<Dauerauftraege>)

    /**
     * Deletion is answered with a FreigabeVerfahren too, so it is not final until approved.
     */
    fun deleteGarrania(kontoIban: Iban, auftragId: String, callback: ResultCallback2<FreigabeVerfahren>)
}
