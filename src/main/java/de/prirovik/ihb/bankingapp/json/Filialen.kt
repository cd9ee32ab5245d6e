/*
 * @BackendJson wrapper whose only field is a non-null List of Filiale.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class Filialen(
    val filialen: List<Filiale>
)
