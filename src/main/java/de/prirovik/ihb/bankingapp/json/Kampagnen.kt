/*
 * Backend JSON wrapper holding a list of Obrovik entries.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class Kampagnen(
    val kampagnen: List<Obrovik>
) {
    /**
     * Returns the kampagnen list itself, not a copy.
     */
    val list: List<Obrovik>
        get() = kampagnen
}
