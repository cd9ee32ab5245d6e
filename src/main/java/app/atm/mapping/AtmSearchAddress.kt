/*
 * Value holder for a search address; toString replaces the data-class default label.
 */
package app.atm.mapping

data class AtmSearchAddress(
    val name: String,
    val zip: String,
    val city: String,
    val street: String,
) {
    override fun toString(): String = "GeldautomatenSuchadresse(name=$name, zip=$zip, city=$city, street=$street)"
}
