/*
 * Response fields; only accountHolderName is var, so it can change after construction.
 */
package de.prirovik.ihb.bankingapp.json

data class VimPayOutput(
    val approvalCode: String,
    val vimpayCardId: String?,
    val responseCode: String,
    var accountHolderName: String
)
