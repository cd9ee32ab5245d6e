/*
 * Payment fields that VimPayInputJson.decode builds with Gson; only vimpayCardId may be null.
 */
package de.prirovik.ihb.bankingapp.json

import java.math.BigDecimal

data class VimPayInput(
    val senderIban: String,
    val recipientIban: String,
    val approvalCode: String,
    val vimpayCardId: String?,
    val amount: BigDecimal,
    val usage: String
)
