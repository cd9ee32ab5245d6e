/*
 * Holds a message form's subject, body and attachment list; data-class equality drives the change
 * check.
 */
package app.message.compose

data class NachrichtFormularEingabe(val betreff: String = "", val nachricht: String = "", val anhaenge: List<String> = emptyList())
