/*
 * Declares callback-based operations on Empfaenger entries: listing them, reading details by id,
 * and creating, updating and deleting one. Create and update deliver a FreigabeVerfahren rather
 * than the stored entry, and delete delivers NoContent. Every result reaches the caller through a
 * ResultCallback2.
 */
package de.prirovik.ihb.bankingapp.feature.auftrag.service

import app.callbacks.ResultCallback2
import de.prirovik.ihb.bankingapp.json.EmpfaengerDetails
import de.prirovik.ihb.bankingapp.json.EmpfaengerInput
import de.prirovik.ihb.bankingapp.json.EmpfaengerList
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.bankingapp.json.NoContent

interface EmpfaengerService {

    fun getEmpfaengerList(callback: ResultCallback2<EmpfaengerList>)

    fun updateEmpfaenger2(id: String, empfaengerInput: EmpfaengerInput, callback: ResultCallback2<FreigabeVerfahren>)

    fun deleteEmpfaenger2(id: String, callback: ResultCallback2<NoContent>)

    fun createEmpfaenger(empfaengerInput: EmpfaengerInput, callback: ResultCallback2<FreigabeVerfahren>)

    fun getEmpfaengerDetails(id: String, callback: ResultCallback2<EmpfaengerDetails>)
}
