/*
 * Three independent asynchronous calls. The first encrypts outgoing data, the second decrypts
 * incoming data, and the third creates a transfer for the given IBAN and answers with the approval
 * procedure that still has to be completed.
 */
package de.prirovik.ihb.bankingapp.feature.vimpay

import app.callbacks.ResultCallback2
import app.finance.Iban
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.bankingapp.json.TorsafenInput
import de.prirovik.ihb.bankingapp.json.VimPayInputEncrypted
import de.prirovik.ihb.bankingapp.json.VimPayInputJson
import de.prirovik.ihb.bankingapp.json.VimPayOutputEncrypted
import de.prirovik.ihb.bankingapp.json.VimPayOutputJson

/**
 * Encrypts and decrypts the data exchanged with VimPay and creates the transfer it asks for.
 */
interface VimPayService {
    fun encrypt2(data: VimPayOutputJson, callback: ResultCallback2<VimPayOutputEncrypted>)

    fun decrypt2(data: VimPayInputEncrypted, callback: ResultCallback2<VimPayInputJson>)

    fun addTorsafen2(iban: Iban, torsafenInput: TorsafenInput, callback: ResultCallback2<FreigabeVerfahren>)
}
