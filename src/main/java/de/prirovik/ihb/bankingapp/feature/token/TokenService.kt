/*
 * Declares the asynchronous backend token calls, generating a login token from session details and
 * deleting a token for an institute, each reporting through a ResultCallback2.
 */
package de.prirovik.ihb.bankingapp.feature.token

import app.callbacks.ResultCallback2
import de.prirovik.ihb.bankingapp.json.NoContent
import de.prirovik.ihb.bankingapp.json.SessionTokenDetails

interface TokenService {
    fun generateToken2(tokenDetails: SessionTokenDetails, callback: ResultCallback2<LoginToken>)

    fun deleteToken2(token: String, institutId: String, callback: ResultCallback2<NoContent>)
}
