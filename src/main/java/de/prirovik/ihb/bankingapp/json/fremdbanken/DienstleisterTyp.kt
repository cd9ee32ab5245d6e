/*
 * Distinguishes the two service-provider kinds: bank and payment service.
 */
package de.prirovik.ihb.bankingapp.json.fremdbanken

import de.prirovik.ihb.bankingapp.json.BackendJson

/**
 * Art eines Dienstleisters.
 */
@BackendJson
enum class DienstleisterTyp {
    BANK, ZAHLUNGSDIENST,
}
