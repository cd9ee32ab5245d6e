/*
 * Pairs an order type with optional text blocks, printed as Auftrag.
 */
package app.transfer

import app.confirmation.TextBlockList

data class TransferOrder(val type: OrderType, val text: TextBlockList?) {
    override fun toString(): String = "Auftrag(type=$type, text=$text)"
}
