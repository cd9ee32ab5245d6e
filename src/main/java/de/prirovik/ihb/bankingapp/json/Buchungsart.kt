/*
 * Lists the three values SOLL_UND_HABEN, SOLL and HABEN, without the @BackendJson mark.
 */
package de.prirovik.ihb.bankingapp.json

enum class Buchungsart {
    SOLL_UND_HABEN,
    SOLL,
    HABEN,
}
