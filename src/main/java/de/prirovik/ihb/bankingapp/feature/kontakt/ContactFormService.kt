/*
 * Both calls are asynchronous and report through the callback. A message returns the approval
 * procedure that still has to be completed, while an appointment request returns no content on
 * success.
 */
package de.prirovik.ihb.bankingapp.feature.kontakt

import app.callbacks.ResultCallback2
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.bankingapp.json.NachrichtenInput
import de.prirovik.ihb.bankingapp.json.NoContent
import de.prirovik.ihb.bankingapp.json.TerminanfrageInput

/**
 * Sends contact messages, which need an approval, and appointment requests to the bank.
 */
interface ContactFormService {
    fun sendMessage(input: NachrichtenInput, callback: ResultCallback2<FreigabeVerfahren>)

    fun requestAppointment(terminanfrageInput: TerminanfrageInput, callback: ResultCallback2<NoContent>)
}
