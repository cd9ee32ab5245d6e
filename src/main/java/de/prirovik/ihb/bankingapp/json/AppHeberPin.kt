/*
 * Backend JSON payload holding a single pin string.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class AppHeberPin(val pin: String)
