/*
 * Holds one string value, shaped the same as VimPayOutputJson.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class VimPayOutputEncrypted(
    val value: String
)
