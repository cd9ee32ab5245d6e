/*
 * Holds one branch code, kept apart from the ATM operator codes in BranchSearchService.
 */
package de.prirovik.ihb.bankingapp.feature.geldautomaten

/**
 * Branch codes of the bank's own YellowMap entries that are no ATMs; the ATM lists drop address
 * items carrying one of them.
 */
enum class BankBranchType(val value: String) {
    Filiale("FILIALE_HAUSBANK")
}
