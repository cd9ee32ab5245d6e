package de.prirovik.ihb.bankingapp.json

/**
 * The TAN entered by the user, sent to complete an iTAN approval.
 */
@BackendJson
data class Tan(val tan: String)
