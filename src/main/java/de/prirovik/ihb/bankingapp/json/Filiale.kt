/*
 * @BackendJson value nesting FilialAdresse and WochenOeffnungszeiten; toString yields only name.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class Filiale(
    val id: String,
    val name: String,
    val adresse: FilialAdresse,
    val wochenOeffnungszeiten: WochenOeffnungszeiten
) {
    override fun toString() = name
}
