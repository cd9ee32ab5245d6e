/*
 * Declares callback-based Torsafen operations, each scoped to an account Iban: reading the
 * OffeneTorsafen for one torsafenId, listing Ueberweisungen, and creating, updating or deleting a
 * Torsafen. The three changing calls all deliver a FreigabeVerfahren instead of the changed data,
 * so none of them hands back the Torsafen itself.
 */
package de.prirovik.ihb.bankingapp.feature.auftrag.service

import app.callbacks.ResultCallback2
import app.finance.Iban
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.bankingapp.json.OffeneTorsafen
import de.prirovik.ihb.bankingapp.json.TorsafenInput
import de.prirovik.ihb.bankingapp.json.Ueberweisungen

interface TorsafenService {

    fun getOffeneTorsafen(
        iban: Iban,
        torsafenId: String,
        callback: ResultCallback2<OffeneTorsafen>
    )

    fun updateTorsafen2(
        iban: Iban,
        torsafenId: String,
        torsafenInput: TorsafenInput,
        callback: ResultCallback2<FreigabeVerfahren>
    )

    fun getUeberweisungen(iban: Iban, callback: ResultCallback2<Ueberweisungen>)

    fun createTorsafen(
        iban: Iban,
        torsafenInput: TorsafenInput,
        callback: ResultCallback2<FreigabeVerfahren>
    )

    fun deleteTorsafen2(
        iban: Iban,
        torsafenId: String,
        callback: ResultCallback2<FreigabeVerfahren>
    )

}
