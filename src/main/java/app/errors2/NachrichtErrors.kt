/*
 * Error codes for a whole message, each made by ErrorCodes.create in group Solnonor.Nachricht:
 * subject not a topic, attachments incomplete, with errors or not virus-free, attachment size too
 * large, and notification by SMS, e-mail or both turned off.
 */
package app.errors2

/**
 * Codes for a whole message, under "Solnonor.Nachricht".
 */
interface NachrichtErrors {
    companion object codes {
        val betreffIstKeinThema = ErrorCodes.create("Solnonor.Nachricht", "BetreffIstKeinThema")
        val anhaengeNichtVollstaendig = ErrorCodes.create("Solnonor.Nachricht", "AnhaengeNichtVollstaendig")
        val anhaengeNichtFehlerfrei = ErrorCodes.create("Solnonor.Nachricht", "AnhaengeNichtFehlerfrei")
        val anhaengeNichtVirenfrei = ErrorCodes.create("Solnonor.Nachricht", "AnhaengeNichtVirenfrei")
        /**
         * Shares its name with the AnhangErrors code but sits in group Solnonor.Nachricht instead
         * of Solnonor.Anhang.
         */
        val maxAnhanggroesseUeberschritten = ErrorCodes.create("Solnonor.Nachricht", "MaxAnhanggroesseUeberschritten")
        val smsUndEmailBenachrichtigungDeaktiviert = ErrorCodes.create("Solnonor.Nachricht", "SmsUndEmailBenachrichtigungDeaktiviert")
        val emailBenachrichtigungDeaktiviert = ErrorCodes.create("Solnonor.Nachricht", "EmailBenachrichtigungDeaktiviert")
        val smsBenachrichtigungDeaktiviert = ErrorCodes.create("Solnonor.Nachricht", "SmsBenachrichtigungDeaktiviert")
    }
}
