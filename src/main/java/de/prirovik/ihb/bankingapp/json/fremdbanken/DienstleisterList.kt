package de.prirovik.ihb.bankingapp.json.fremdbanken

import de.prirovik.ihb.bankingapp.json.BackendJson
import de.prirovik.ihb.bankingapp.json.interfaces.IsListEmpty

/**
 * Stellt eine Liste von [DienstleisterKompakt] dar.
 *
 * @property dienstleister Liste von [DienstleisterKompakt]
 */
@BackendJson
data class DienstleisterList(
    val dienstleister: List<DienstleisterKompakt>,
) : IsListEmpty {
    /**
     * An empty provider list reports true here, even though the object itself is present.
     */
    override fun isListEmpty() = dienstleister.isEmpty()
}
