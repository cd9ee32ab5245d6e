/*
 * Holds backend feature switches and a contact phone number; every switch defaults to false and
 * the phone number to null.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class Konfiguration(
    val peldatixAktiv: Boolean = false,
    val fotoueberweisungAktiv: Boolean = false,
    val kontaktTelefonnummer: String? = null,
    val solnonorAktiv: Boolean = false,
    val pushBenachrichtigungenAktiv: Boolean = false,
    val secureAppAktiv: Boolean = false,
    val secureAppAktivierungscodeOhneFreigabeverfahren: Boolean = false,
    val terminvereinbarungAktiv: Boolean = false,
)
