/*
 * @BackendJson wrapper whose only field is a non-null List of FreierTermin.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class FreieTermine(
    val freieTermine: List<FreierTermin>
)
