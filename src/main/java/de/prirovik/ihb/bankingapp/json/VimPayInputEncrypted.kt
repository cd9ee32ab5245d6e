/*
 * Wraps a single string value under BackendJson, shaped like VimPayInputJson.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class VimPayInputEncrypted(
    val value: String
)
