/*
 * Holds a name and a vollmacht, both nullable, so either may be absent.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class Bevollmaechtigter(
    val name: String?,
    val vollmacht: String?
)
