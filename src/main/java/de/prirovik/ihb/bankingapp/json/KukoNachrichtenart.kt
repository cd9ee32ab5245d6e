/*
 * Lists the kinds that a KukoNachrichtId uses to tell messages apart.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
enum class KukoNachrichtenart {
    ANTWORT, ANFRAGE, ENTWURF
}
