/*
 * Backend JSON body carrying the token returned by token generation.
 */
package de.prirovik.ihb.bankingapp.feature.token

import de.prirovik.ihb.bankingapp.json.BackendJson

@BackendJson
data class LoginToken(val token: String)
