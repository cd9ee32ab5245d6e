/*
 * The entry point of an ATM search, passed to createSearchNavigation as einstieg.
 */
package de.prirovik.ihb.bankingapp.feature.geldautomaten

/**
 * Where the ATM search was opened: from the app-password screen without a session, from the cash
 * menu, or from the Peldatix screens to find partner ATMs.
 */
enum class CashType {
    Lanbevo,
    Bargeld,
    Partner
}
