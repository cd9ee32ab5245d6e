/*
 * Wraps a message with a notification setting that may be null.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class KukoNachrichtInput(
    val nachricht: KukoNachricht,
    val benachrichtigungskonfiguration: KukoBenachrichtigungInput?
)
