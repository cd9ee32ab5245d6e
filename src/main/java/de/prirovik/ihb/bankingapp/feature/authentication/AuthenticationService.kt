/*
 * Declares the session calls: login by PIN or by token, each delivering a FreigabeVerfahren; a
 * logout with no callback; and reading the current SessionLogin information.
 */
package de.prirovik.ihb.bankingapp.feature.authentication

import app.callbacks.ResultCallback2
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.bankingapp.json.SessionLogin
import de.prirovik.ihb.bankingapp.json.SessionLoginInputPin
import de.prirovik.ihb.bankingapp.json.SessionLoginInputToken

interface AuthenticationService {

    fun loginWithPin(login: SessionLoginInputPin, callback: ResultCallback2<FreigabeVerfahren>)

    fun loginWithToken(login: SessionLoginInputToken, callback: ResultCallback2<FreigabeVerfahren>)

    fun logout()

    fun getLoginInformation(callback: ResultCallback2<SessionLogin>)

}
