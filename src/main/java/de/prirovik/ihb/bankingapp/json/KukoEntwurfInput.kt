/*
 * Pairs a required KukoEntwurfsnachricht with an optional KukoBenachrichtigungInput, which may be
 * null.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class KukoEntwurfInput(
    val entwurf: KukoEntwurfsnachricht,
    val benachrichtigungskonfiguration: KukoBenachrichtigungInput?
)
