/*
 * Bundles SMS and email notification flags with a list of topic strings.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class KukoKonfiguration(
    val smsBenachrichtigungAktiv: Boolean,
    val emailBenachrichtigungAktiv: Boolean,
    val themen: List<String>,
)
