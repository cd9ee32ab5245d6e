/*
 * Offers exactly two constants; by declaration order AUSZAHLUNG has ordinal 0 and EINZAHLUNG 1.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
enum class TransaktionsArtFuerPeldatix {
    AUSZAHLUNG,
    EINZAHLUNG,
}
