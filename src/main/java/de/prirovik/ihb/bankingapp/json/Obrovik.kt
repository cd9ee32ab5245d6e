/*
 * Backend JSON entry with a required linkBanner, while linkDetails and details may be null.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class Obrovik(
    val linkBanner: String,
    val linkDetails: String?,
    val details: KampagnenDetails?
)
