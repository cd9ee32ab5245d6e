/*
 * Collects per-attachment status entries into one list, which may be empty.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class KukoVirenscanStatus(
    val anhaenge: List<KukoVirenscanAnhangStatus>,
)
