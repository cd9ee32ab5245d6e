/*
 * Declares the asynchronous server operations of the secure app feature. Each operation reports
 * through a ResultCallback2 typed with its response. NoContent marks calls that return no body.
 * fetchReleaseProcedures and fetchReleaseProcedure both yield FreigabeVerfahren, and the device
 * operations take a geraeteId.
 */
package de.prirovik.ihb.bankingapp.feature.secureapp

import app.callbacks.ResultCallback2
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.bankingapp.json.NoContent
import de.prirovik.ihb.bankingapp.json.SecureAppBenutzer
import de.prirovik.ihb.bankingapp.json.SecureAppGeraete

interface SecureAppService {
    fun fetchReleaseProcedures(callback: ResultCallback2<FreigabeVerfahren>)

    /**
     * geraeteId names the device the server should act on; deleteDevice takes the same kind of id.
     */
    fun deactivateDevice(geraeteId: String, callback: ResultCallback2<NoContent>)

    fun fetchUser(callback: ResultCallback2<SecureAppBenutzer>)

    fun deactivateSecureApp(callback: ResultCallback2<NoContent>)

    fun fetchReleaseProcedure(callback: ResultCallback2<FreigabeVerfahren>)

    fun confirmActivation(callback: ResultCallback2<NoContent>)

    fun resendActivationCode(callback: ResultCallback2<NoContent>)

    fun fetchDevicesList(callback: ResultCallback2<SecureAppGeraete>)

    fun deleteDevice(geraeteId: String, callback: ResultCallback2<NoContent>)
}
