/*
 * Declares two search calls that share the operator set and the result type and differ only in how
 * the place is given.
 */
package de.prirovik.ihb.bankingapp.feature.geldautomaten

import app.callbacks.ResultCallback2
import de.prirovik.ihb.bankingapp.json.yellowmap.AddressSearchResult

/**
 * Searches YellowMap for ATMs of the given operators, either inside a map rectangle or around an
 * address. Coordinates are passed longitude (x) before latitude (y), north-west corner first.
 */
interface BranchSearchService {
    /**
     * x1, y1 is the north-west corner and x2, y2 the opposite one. For example, x1 8.5, y1 50.2,
     * x2 8.8, y2 49.9 spans one box.
     */
    fun searchByArea(
        branches: Set<BranchCode>,
        x1: Double,
        y1: Double,
        x2: Double,
        y2: Double,
        callback: ResultCallback2<AddressSearchResult>
    )

    /**
     * The address comes in three separate parts, none of them nullable in this signature.
     */
    fun searchByAddress(
        branches: Set<BranchCode>,
        zip: String,
        city: String,
        street: String,
        callback: ResultCallback2<AddressSearchResult>
    )

    /**
     * ATM operators; value is the YellowMap branch code sent in the search and looked for (as a
     * substring) in the BranchCode of the result's BranchListElements.
     */
    enum class BranchCode(val value: String) {
        // Matching is by substring, so a value that is part of another value would match both.
        Hausbank("GAA_HAUSBANK"),
        CashPool("GAA_CASHPOOL"),
        Andere("GAA_ANDERE"),
        Peldatix("GAA_BARGELD")
    }
}
